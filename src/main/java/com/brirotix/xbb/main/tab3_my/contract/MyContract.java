/*
 * Pairs a view and presenter for loading user info, uploading a multipart image, fetching an
 * upload token and saving an image string; the view receives the upload result as a single string
 * key.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.UserEntity;

import io.reactivex.ObservableTransformer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MyContract {
    interface View extends BaseView {
        void userInfo(UserEntity userEntity);

        void upload(String key);

        void getUpToken(String upToken);

        void updateImage();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void userInfo();

        /**
         * The caller must build both multipart arguments, because the model sends them on
         * unchanged.
         */
        public abstract void upload(MultipartBody.Part img, RequestBody type);

        public abstract void getUpToken();

        public abstract void updateImage(String image);
    }

}
