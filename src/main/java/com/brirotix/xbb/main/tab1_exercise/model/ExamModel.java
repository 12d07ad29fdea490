/*
 * Wraps four exam requests for one screen: loading the exam directory by exam id, fetching the
 * current result by video record id, and abandoning or ending an exam by examine id. The two reads
 * pass their ids straight to the API service. Abandon and end first wrap the id in a one-key JSON
 * object. Every call goes through BaseModel.subscribe with a fixed message string and two boolean
 * flags. The directory, abandon and end calls pass false as the first flag, where getNowResult
 * passes true.
 */
package com.brirotix.xbb.main.tab1_exercise.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExamModel<T> extends BaseModel {

    /**
     * 获取内容目录
     */
    public void getExaminationDirectory(Context context, int examId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getExaminationDirectory(examId),
                listener,
                trans,
                false,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 获取成绩
     */
    public void getNowResult(Context context, int videoRecordId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getNowResult(videoRecordId),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 放弃考试
     */
    public void abandonExamination(Context context, int examineId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        // Builds a map with the single key examineId, so for examineId 7 the posted body is the
        // JSON text {"examineId":7}. endExamination below builds the same body for its own
        // endpoint.
        Map parameters = new HashMap();
        parameters.put("examineId", examineId);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(parameters));

        subscribe(context, Api.getApiService().abandonExamination(body),
                listener,
                trans,
                false,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 结束考试
     */
    public void endExamination(Context context, int examineId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        Map parameters = new HashMap();
        parameters.put("examineId", examineId);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(parameters));

        subscribe(context, Api.getApiService().endExamination(body),
                listener,
                trans,
                false,
                true,
                "\u6b63\u5728\u7ed3\u675f");
    }

}
