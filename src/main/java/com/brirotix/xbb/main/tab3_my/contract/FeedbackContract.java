/*
 * Pairs a view and presenter for sending feedback and fetching an upload token; the token reaches
 * the view as a plain string, and the feedback callback carries no data.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.FeedbackEntity;

import io.reactivex.ObservableTransformer;

public interface FeedbackContract {
    interface View extends BaseView {
        void feedback();

        void getUpToken(String upToken);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void feedback(FeedbackEntity entity);

        public abstract void getUpToken();
    }

}
