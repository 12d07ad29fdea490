/*
 * Pairs a view and presenter for paged exam grades: the presenter requests by status and page, and
 * the view receives the grades wrapped in a list entity.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ExamResultEntity;

import io.reactivex.ObservableTransformer;

public interface ExamResultContract {
    interface View extends BaseView {
        void examinationGrade(BaseListEntity<ExamResultEntity> entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void examinationGrade(int status, int page);
    }
}
