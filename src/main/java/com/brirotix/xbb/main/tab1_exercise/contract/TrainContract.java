/*
 * Pairs a training directory view and presenter: getTrainDirectory takes a training id, and the
 * View's getTrainDirectory receives a trainId together with the TrainEntity list.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.TrainEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface TrainContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void getTrainDirectory(long trainId, List<TrainEntity> trainEntities);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTrainDirectory(long id);
    }
}
