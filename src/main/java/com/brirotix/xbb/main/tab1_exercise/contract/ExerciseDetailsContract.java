/*
 * Pairs an exercise-details view and presenter: getVideoAndQuestion and submitResult have View
 * callbacks of the same name, which take the question list and a SubmitResultEntity. resultsInfo
 * has no View callback of its own in this contract.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ExerciseDetailsContract {
    interface View extends BaseView {

        void getVideoAndQuestion(List<ExerciseBottomEntity> exerciseBottomEntities);

        void submitResult(SubmitResultEntity videoAndQuestionEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getVideoAndQuestion(int id);

        public abstract void submitResult(int id, List answers);

        public abstract void resultsInfo(int id);
    }
}
