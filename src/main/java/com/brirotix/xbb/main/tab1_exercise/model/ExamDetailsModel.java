/*
 * Sends the two network requests of an exam detail screen through the shared subscribe helper of
 * BaseModel. One looks up the exam directory by exam and section ids. The other packs the answers
 * into a JSON body and submits them. Each call passes the caller's transformer and listener to
 * subscribe unchanged, together with both boolean flags set to true and a fixed message string.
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

public class ExamDetailsModel<T> extends BaseModel {

    /**
     * 获取内容目录
     */
    public void getExaminationDirectory(Context context, int examId, int sectionId, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getExaminationDirectory(examId, sectionId),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u67e5\u8be2");
    }

    /**
     * 提交考试题
     */
    public void submitExaminationResult(Context context, int videoRectordId, List questionAnswers, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        // The key is spelled videoRecordId although the parameter is videoRectordId. For id 12 and
        // two answers, Gson writes an object holding videoRecordId 12 and a list with the two
        // answers.
        Map parameters = new HashMap();
        parameters.put("videoRecordId", videoRectordId);
        parameters.put("list", questionAnswers);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(parameters));

        subscribe(context, Api.getApiService().submitExaminationResult(body),
                listener,
                trans,
                true,
                true,
                "\u6b63\u5728\u63d0\u4ea4");
    }

}
