/*
 * Pairs a view and presenter that fetch the results for one examination id and hand them to the
 * view as a single entity.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ExerciseEntity;

import io.reactivex.ObservableTransformer;

public interface ExerciseResultContract {
    interface View extends BaseView {
        void resultsList(ExerciseEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void resultsList(int examinationId);
    }

}
