/*
 * Issues the exercise detail requests: fetching a video with its questions by document id,
 * fetching the results of a past attempt by video record id, and posting answers as JSON. All
 * three go through BaseModel.subscribe with both boolean flags set to true and a fixed message
 * string. The caller's transformer and listener are passed on unchanged.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExerciseDetailsModel<T> extends BaseModel {

    /**
     * 获取视频和题目
     */
    public void getVideoAndQuestion(Context context, int documentId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getVideoAndQuestion(documentId),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 获取练习结果
     */
    public void resultsInfo(Context context, int videoRecordId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().resultsInfo(videoRecordId),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 提交练习题
     */
    public void submitResult(Context context, int examId, List questionAnswers, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        Map parameters = new HashMap();
        // The examId argument is stored under the key videoRecordId, so the server receives it as
        // a video record id. For examId 4 the body carries videoRecordId 4 next to the answer
        // list.
        parameters.put("videoRecordId", examId);
        parameters.put("list", questionAnswers);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(parameters));

        subscribe(context, Api.getApiService().submitResult(body),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u63d0\u4ea4");
    }

}
