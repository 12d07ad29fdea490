/*
 * Pairs a training-details view and presenter, with each presenter call having a View callback of
 * the same name. getTrainData and trainSubmitResult take a long id and idS, the same names
 * TrainAdapter uses as bundle keys for TrainDetailsActivity. The submit call carries
 * TrainAnswerItemBean answers and is answered with a TrainSubmitResultEntity, while
 * getTrainingInfo yields a TrainHomeEntity.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;
import com.brirotix.xbb.enties.TrainSubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.TrainAnswerItemBean;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface TrainDetailsContract {
    interface View extends BaseView {

        void getTrainData(List<ExerciseBottomEntity> exerciseBottomEntities);

        void trainSubmitResult(TrainSubmitResultEntity trainSubmitResultEntity);

        void getTrainingInfo(TrainHomeEntity trainHomeEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTrainData(long id, long idS);

        public abstract void trainSubmitResult(long id, long idS, List<TrainAnswerItemBean> answer);

        public abstract void getTrainingInfo(long id);
    }
}
