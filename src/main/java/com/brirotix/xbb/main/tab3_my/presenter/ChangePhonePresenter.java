/*
 * Sends two phone-change requests through ChangePhoneModel: asking for a verification code, then
 * submitting the new number with that code. Each callback toasts the server message and notifies
 * the view only for status "200". Failed requests do nothing.
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.main.tab3_my.contract.ChangePhoneContract;
import com.brirotix.xbb.main.tab3_my.model.ChangePhoneModel;

public class ChangePhonePresenter extends ChangePhoneContract.Presenter {
    private ChangePhoneModel model = new ChangePhoneModel();
    private Context context;

    public ChangePhonePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getVerificationCode(String phone) {
        // bindLifecycle() is called on mView without a null check, so a view must be attached when
        // this runs. The later check covers a view that is gone by the time the response arrives.
        model.getVerificationCode(context, phone, mView.bindLifecycle(), new ObserverResponseListener<BaseDataEntity>() {
            @Override
            public void onNext(BaseDataEntity data) {
                showToastMsg(data.getMessage());
                if (mView != null) {
                    // TextUtils.equals is null-safe. A missing status compares unequal, so it is
                    // handled like any non-"200" status and only the toast appears.
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        mView.getVerificationCode();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void updateTelphone(String telphone, String code) {
        model.updateTelphone(context, telphone, code, mView.bindLifecycle(), new ObserverResponseListener<BaseDataEntity>() {
            @Override
            public void onNext(BaseDataEntity data) {
                showToastMsg(data.getMessage());
                if (mView != null) {
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        mView.updateTelphone();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
