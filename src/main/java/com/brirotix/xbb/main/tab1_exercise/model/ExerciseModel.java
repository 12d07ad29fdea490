/*
 * Loads one level of the exercise content directory for a given parent id by handing the API call,
 * the caller's transformer and listener, both flags true and a fixed message string to
 * BaseModel.subscribe.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class ExerciseModel<T> extends BaseModel {

    /**
     * 获取内容目录
     */
    public void getDirectory(Context context, int parentId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getDirectory(parentId),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

}
