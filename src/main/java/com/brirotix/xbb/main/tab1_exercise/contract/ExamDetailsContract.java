/*
 * Pairs a view and presenter for exam questions: getExaminationDirectory takes a time and an id,
 * and its View callback receives the question list; submitExaminationResult takes the exam id and
 * answers, and its callback receives a SubmitResultEntity.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ExamDetailsContract {
    interface View extends BaseView {

        void getExaminationDirectory(List<ExerciseBottomEntity> exerciseBottomEntities);

        void submitExaminationResult(SubmitResultEntity submitResultEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getExaminationDirectory(int time, int id);

        /**
         * The answer list is a raw List, so its element type is not checked by this signature.
         */
        public abstract void submitExaminationResult(int examId, List answer);
    }
}
