/*
 * Sends the two phone-change requests as JSON bodies. Each method puts its fields in a map,
 * serializes the map with Gson into a UTF-8 JSON request body, and hands the resulting API call,
 * the caller's transformer and the listener to the inherited subscribe.
 */
package com.brirotix.xbb.main.tab3_my.model;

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

public class ChangePhoneModel<T> extends BaseModel {

    public void getVerificationCode(Context context, String telphone, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        // Every code request carries the fixed type value 3, and callers have no way to change it.
        map.put("type", 3);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Passes true for both flags along with a status string; the inherited subscribe decides
        // what these do.
        subscribe(context, Api.getApiService().getVerificationCode(requestBody), listener, transformer, true, true, "正在发送");
    }

    public void updateTelphone(Context context, String telphone, String verificationCode, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        map.put("verificationCode", verificationCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscribe(context, Api.getApiService().updateTelphone(requestBody), listener, transformer, true, true, "正在修改");
    }

}
