/*
 * Supplies the exercise home screen with two requests through BaseModel.subscribe: a paged list of
 * recent training, and the child directory of a training node by id.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class ExerciseHomeModel<T> extends BaseModel {

    /**
     * 最近练习，每页 10 条
     */
    public void getJoinTraining(Context context, int page, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        // The page size is fixed at 10 here and only the page index comes from the caller. Unlike
        // getTrainDirectory, this call passes false as the first flag.
        subscribe(context, Api.getApiService().getJoinTraining(page, 10),
                listener,
                trans,
                false,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 查询目录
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
