/*
 * Pairs the training home view and presenter: getJoinTraining takes a page number, and its View
 * callback gets a BaseListEntity of TrainHomeEntity. getTrainDirectory's callback receives a
 * trainId and a flg alongside the TrainEntity list.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.TrainEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ExerciseHomeContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void getJoinTraining(BaseListEntity<TrainHomeEntity> baseListEntity);

        void getTrainDirectory(long trainId, List<TrainEntity> trainEntities, String flg);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getJoinTraining(int page);

        public abstract void getTrainDirectory(long trainId, String flg);
    }
}
