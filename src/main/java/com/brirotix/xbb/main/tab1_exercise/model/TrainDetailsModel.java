/*
 * Gathers the training detail requests: loading a training's questions for one video, loading
 * training info, posting answers, and listing child directory entries under a parent id. The reads
 * hand their ids straight to the API service. The submit call first builds a JSON object from the
 * training id, video id and typed answer list. All four go through BaseModel.subscribe, and
 * getTrainingInfo is the only one that passes false as the first flag.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.main.tab1_exercise.TrainAnswerItemBean;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainDetailsModel<T> extends BaseModel {

    /**
     * 查询练习
     */
    public void getTrainData(Context context, long id, long videoId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getTrainData(id, videoId),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 获取练习详情
     */
    public void getTrainingInfo(Context context, long id, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getTrainingInfo(id),
                listener,
                trans,
                false,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 提交训练题
     */
    public void trainSubmitResult(Context context, long id, long videoId, List<TrainAnswerItemBean> questionAnswers, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        // Gson writes the long ids as JSON numbers and each TrainAnswerItemBean as a nested object
        // under submitResultBos. For id 3, videoId 9 and one answer, the body is an object with
        // trainingId 3, videoId 9 and a one-element submitResultBos array.
        Map parameters = new HashMap();
        parameters.put("trainingId", id);
        parameters.put("videoId", videoId);
        parameters.put("submitResultBos", questionAnswers);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(parameters));

        subscribe(context, Api.getApiService().trainSubmitResult(body),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u63d0\u4ea4");
    }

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
