/*
 * Pairs an exam view with its presenter: each presenter call takes an exam id and has a View
 * callback of the same name for its result, and getExaminationDirectory's callback also gets a flg
 * string. bindLifecycle supplies a transformer the presenter can compose into its RxJava streams.
 */
package com.brirotix.xbb.main.tab1_exercise.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.EndExamEntity;
import com.brirotix.xbb.enties.ExamEntity;

import io.reactivex.ObservableTransformer;

public interface ExamContract {
    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void getExaminationDirectory(ExamEntity Std, String flg);

        void endExamination(EndExamEntity endExamEntity);

        void getNowResult(EndExamEntity endExamEntity);

        void abandonExamination();
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getExaminationDirectory(int id);

        public abstract void endExamination(int id);

        public abstract void getNowResult(int id);

        public abstract void abandonExamination(int id);
    }
}
