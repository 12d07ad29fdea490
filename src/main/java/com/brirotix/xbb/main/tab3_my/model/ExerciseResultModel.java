/*
 * Requests the results for one examination id and passes the call, the caller's transformer and
 * the listener straight to the inherited subscribe; unlike the grade and message queries, the
 * first flag here is true.
 */
package com.brirotix.xbb.main.tab3_my.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class ExerciseResultModel<T> extends BaseModel {

    public void resultsList(Context context, int examinationId, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().resultsList(examinationId), listener, transformer, true, true, "正在查询");
    }

}
