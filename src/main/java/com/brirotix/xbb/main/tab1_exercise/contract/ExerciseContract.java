/*
 * Pairs an exercise view and presenter: getDirectory takes an id, and the View's getDirectory
 * receives an ExerciseEntity; bindLifecycle supplies a transformer for RxJava streams.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ExerciseEntity;

import io.reactivex.ObservableTransformer;

public interface ExerciseContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void getDirectory(ExerciseEntity Std);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getDirectory(int id);

    }
}
