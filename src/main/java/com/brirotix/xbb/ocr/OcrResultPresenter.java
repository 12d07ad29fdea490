/*
 * Passes the form values to OcrResultModel. On each reply it shows the reply's message as a toast,
 * and it tells the view only when the status is "200".
 */
package com.brirotix.xbb.ocr;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.ObserverResponseListener;

/**
 * Saves the attestation; the view hears of it only on "200".
 */
public class OcrResultPresenter extends OcrResultContract.Presenter {
    private Context context;

    private OcrResultModel model = new OcrResultModel();

    public OcrResultPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void userAttestation(String name, String idNumber, String sex, String nativePlace, String nation) {
        // mView.bindLifecycle() is called as the request starts, so a view must be attached before
        // userAttestation runs.
        model.userAttestation(context, name, idNumber, sex, nativePlace, nation, mView.bindLifecycle(),
                new ObserverResponseListener<BaseDataEntity>() {
                    @Override
                    public void onNext(BaseDataEntity data) {
                        // The message is shown as a toast for every reply, whatever its status.
                        showToastMsg(data.getMessage());
                        // mView is checked because the reply can arrive after the view has been
                        // released.
                        if (mView != null && TextUtils.equals(data.getStatus(), "200")) {
                            mView.userAttestation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
