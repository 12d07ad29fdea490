/*
 * Pairs a view and presenter that load the user's info and save a new image string; the image
 * callback takes no arguments, so the view gets no response data from it.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.UserEntity;

import io.reactivex.ObservableTransformer;

public interface PersonalDetailsContract {
    interface View extends BaseView {
        void userInfo(UserEntity userEntity);

        void updateImage();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void userInfo();

        public abstract void updateImage(String image);
    }

}
