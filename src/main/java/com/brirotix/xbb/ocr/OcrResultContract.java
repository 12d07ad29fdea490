package com.brirotix.xbb.ocr;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Contract for confirming the recognised ID card and saving the attestation.
 */
public interface OcrResultContract {
    interface View extends BaseView {
        void userAttestation();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void userAttestation(String name, String idNumber, String sex, String nativePlace, String nation);
    }
}
