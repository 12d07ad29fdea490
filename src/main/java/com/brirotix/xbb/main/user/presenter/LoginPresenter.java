/*
 * Runs login through LoginModel and reacts to the reply. Each reply's message goes to showToastMsg
 * first. On status "200" the session details from the returned UserEntity are saved in
 * PreferencesManager before the view is told.
 */
package com.brirotix.xbb.main.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.user.contract.LoginContract;
import com.brirotix.xbb.main.user.model.LoginModel;
import com.brirotix.xbb.utils.PreferencesManager;

public class LoginPresenter extends LoginContract.Presenter {
    private Context context;

    /**
     * The model is raw-typed, so bindLifecycle's transformer passes unchecked.
     */
    private LoginModel model = new LoginModel();

    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void login(String telphone, String password) {
        // The view must be set before calling, since bindLifecycle is called on mView without a
        // null check.
        model.login(context,
                telphone,
                password,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<UserEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UserEntity> baseEntity) {
                        showToastMsg(baseEntity.getMessage());
                        if (mView != null && TextUtils.equals(baseEntity.getStatus(), "200")) {
                            UserEntity userEntity=baseEntity.getData();
                            // Each setter returns the manager, so one chain marks the user logged
                            // in and stores the ID number, token and three image URLs; all of this
                            // completes before mView.login() runs.
                            PreferencesManager.getInstance()
                                    .setLogin(true)
                                    .setIdNumber(userEntity.getIdNumber())
                                    .setToken(userEntity.getToken())
                                    .setFrontUrl(userEntity.getFrontUrl())
                                    .setReverseUrl(userEntity.getReverseUrl())
                            .setPhotoUrl(userEntity.getPhotoUrl());
                            mView.login();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
