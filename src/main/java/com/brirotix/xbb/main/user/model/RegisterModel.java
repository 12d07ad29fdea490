/*
 * Builds the JSON bodies for the registration screen: a code request marked with its type value,
 * and a registration request whose credentials sit in a nested user object. Both go through
 * Api.getApiService() and BaseModel.subscribe with the caller's transformer and listener.
 */
package com.brirotix.xbb.main.user.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.RegisterEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterModel<T> extends BaseModel {
    public void getVerificationCode(Context context,
                                    String telphone,
                                    ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener<BaseDataEntity> listener) {
        // This differs from the recovery screen's code request only in the type value, so both
        // screens hit the same getVerificationCode endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        // 1为注册 2为找回密码
        map.put("type", 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<BaseDataEntity> observable = Api.getApiService().getVerificationCode(body);
        subscribe(context, observable, listener, transformer, true, true, "正在发送");
    }

    public void register(Context context,
                         String telphone,
                         String verificationCode,
                         String password,
                         ObservableTransformer<T, T> transformer,
                         ObserverResponseListener<BaseDataEntity> listener) {
        // Unlike the other calls, this body is nested: verificationCode sits at the top level,
        // while phone and password go inside a RegisterEntity under "user", which Gson serializes
        // from its fields, e.g. {"verificationCode":"...","user":{...}}.
        Map<String, Object> map = new HashMap<>();
        RegisterEntity user = new RegisterEntity();
        user.setTelphone(telphone);
        user.setPassword(password);
        map.put("verificationCode", verificationCode);
        map.put("user", user);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<BaseDataEntity> observable = Api.getApiService().register(body);
        subscribe(context, observable, listener, transformer, true, true, "正在注册");
    }
}
