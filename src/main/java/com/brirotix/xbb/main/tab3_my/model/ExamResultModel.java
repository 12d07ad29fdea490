/*
 * Requests one page of exam grades by status and hands the call, transformer and listener to the
 * inherited subscribe.
 */
package com.brirotix.xbb.main.tab3_my.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class ExamResultModel<T> extends BaseModel {

    public void examinationGrade(Context context, int status, int page, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Every call sends the literal 10 beside page, so callers can vary only status and page.
        subscribe(context, Api.getApiService().examinationGrade(status, page, 10), listener, transformer, false, true, "正在查询");
    }

}
