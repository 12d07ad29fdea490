/*
 * Submits feedback and fetches an upload token, each by handing a call from the shared API
 * service, the transformer and the listener to the inherited subscribe.
 */
package com.brirotix.xbb.main.tab3_my.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.FeedbackEntity;

import io.reactivex.ObservableTransformer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackModel<T> extends BaseModel {

    public void feedback(Context context, FeedbackEntity entity, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Gson serializes the whole entity, so the JSON field names follow that class's fields and
        // any Gson annotations on them.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(entity));
        subscribe(context, Api.getApiService().feedback(requestBody), listener, transformer, true, true, "正在提交");
    }

    public void getUpToken(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The token request has no body and passes false as the first flag, whereas the feedback
        // submit passes true.
        subscribe(context, Api.getApiService().getUpToken(), listener, transformer, false, true, "正在查询");
    }

}
