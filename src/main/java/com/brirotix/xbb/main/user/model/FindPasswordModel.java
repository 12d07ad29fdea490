/*
 * Builds JSON request bodies for the password-recovery calls and hands the resulting observables
 * to BaseModel.subscribe. Each method puts its fields in a map and serializes it with Gson as a
 * UTF-8 JSON body. It then takes the call from Api.getApiService() and passes the caller's
 * transformer and listener through unchanged.
 */
package com.brirotix.xbb.main.user.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FindPasswordModel<T> extends BaseModel {
    public void updatePassword(Context context,
                               String telphone,
                               String password,
                               String verificationCode,
                               ObservableTransformer<T, T> transformer,
                               ObserverResponseListener<BaseDataEntity> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        map.put("password", password);
        map.put("verificationCode", verificationCode);
        // The map becomes a flat string such as
        // {"telphone":"...","password":"...","verificationCode":"..."}, with key order set by the
        // HashMap rather than by put order, and is sent with a JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<BaseDataEntity> observable = Api.getApiService().updatePassword(body);
        subscribe(context, observable, listener, transformer, true, true, "正在提交");
    }

    public void getVerificationCode(Context context,
                                    String telphone,
                                    ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener<BaseDataEntity> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        // 1为注册 2为找回密码
        map.put("type", 2);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<BaseDataEntity> observable = Api.getApiService().getVerificationCode(body);
        // This is the same subscribe call as updatePassword apart from the status text, so both
        // requests get whatever handling BaseModel.subscribe applies.
        subscribe(context, observable, listener, transformer, true, true,"正在发送");
    }
}
