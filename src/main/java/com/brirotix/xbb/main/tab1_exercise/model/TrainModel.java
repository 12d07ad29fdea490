/*
 * Fetches the child directory entries under a parent training node id by handing the API call, the
 * caller's transformer and listener, both flags true and a fixed message string to
 * BaseModel.subscribe.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class TrainModel<T> extends BaseModel {

    /**
     * 查询目录，根据父级id查询子级
     */
    public void getTrainDirectory(Context context, long id, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getTrainDirectory(id),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

}
