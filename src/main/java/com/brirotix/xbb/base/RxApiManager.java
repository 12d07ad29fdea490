/*
 * Holds one process-wide set of Disposable handles behind synchronized methods; callers register a
 * handle with add, then dispose and drop it with cancelByDisposable.
 */
package com.brirotix.xbb.base;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * Keeps running requests so that they can be cancelled by reference.
 */
public class RxApiManager {
    private static final RxApiManager INSTANCE = new RxApiManager();
    private final Set<Disposable> disposables = new HashSet<>();

    public static RxApiManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Disposable d) {
        disposables.add(d);
    }

    /**
     * Disposes even a handle that was never added; null is ignored.
     */
    public synchronized void cancelByDisposable(Disposable d) {
        if (d != null) {
            d.dispose();
            disposables.remove(d);
        }
    }
}
