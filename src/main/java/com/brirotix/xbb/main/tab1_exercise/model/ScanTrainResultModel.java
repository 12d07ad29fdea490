/*
 * Serializes the whole ScanTrainResultEntity with Gson into a JSON request body and posts it
 * through the API's joinTraining call, handing the reply to the listener and applying the caller's
 * transformer to the request.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ScanTrainResultEntity;
import com.google.gson.Gson;

import io.reactivex.ObservableTransformer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the scanned training's QR fields to join it.
 */
public class ScanTrainResultModel<T> extends BaseModel {
    public void joinTraining(Context context, ScanTrainResultEntity entity, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        // The body is declared as JSON encoded in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(entity));
        subscribe(context, Api.getApiService().joinTraining(body), listener, trans, true, true, "正在提交");
    }
}
