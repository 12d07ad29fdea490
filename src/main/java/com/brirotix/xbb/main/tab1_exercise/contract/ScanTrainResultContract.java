/*
 * Pairs a view that is told when joining succeeded, and that supplies a lifecycle transformer,
 * with a presenter that starts the join for a scanned training entity.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ScanTrainResultEntity;

import io.reactivex.ObservableTransformer;

/**
 * Contract for joining a scanned training.
 */
public interface ScanTrainResultContract {
    interface View extends BaseView {
        void joinTraining();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void joinTraining(ScanTrainResultEntity entity);
    }
}
