/*
 * Pairs a view and presenter for a paged message list: the presenter asks for a page number, and
 * the view receives the results wrapped in a list entity.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.SystemMessageEntity;

import io.reactivex.ObservableTransformer;

public interface SystemMessageContract {
    interface View extends BaseView {
        void messageList(BaseListEntity<SystemMessageEntity> entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void messageList(int page);
    }

}
