/*
 * One app-wide bus: post pushes an event to every current subscriber of toFlowable.
 */
package com.brirotix.xbb.utils.bus;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * The app's event bus. Events are delivered on the posting thread.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * It is serialized, so posts from several threads are delivered one at a time. A
     * PublishProcessor keeps no history, so a subscriber receives only events posted after it
     * subscribes.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Flowable<Object> toFlowable() {
        return bus;
    }
}
