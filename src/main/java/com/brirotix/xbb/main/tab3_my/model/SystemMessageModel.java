/*
 * Requests one page of messages and hands the call to the inherited subscribe; the literal 10 goes
 * out with every page number.
 */
package com.brirotix.xbb.main.tab3_my.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class SystemMessageModel<T> extends BaseModel {

    public void messageList(Context context, int page, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().messageList(page, 10), listener, transformer, false, true, "正在查询");
    }

}
