/*
 * Posts the phone and password as a JSON body to the login endpoint and hands the typed observable
 * to BaseModel.subscribe. Its listener therefore receives a BaseEntity wrapping a UserEntity, not
 * the plain BaseDataEntity the other user calls use.
 */
package com.brirotix.xbb.main.user.model;

import android.content.Context;

import com.google.gson.Gson;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel<T> extends BaseModel {
    public void login(Context context,
                      String telphone,
                      String password,
                      ObservableTransformer<T, T> transformer,
                      ObserverResponseListener<BaseEntity<UserEntity>> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        map.put("password", password);
        // This produces e.g. {"password":"...","telphone":"..."}, with key order set by the
        // HashMap, not by put order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<BaseEntity<UserEntity>> observable = Api.getApiService().login(body);
        subscribe(context, observable, listener, transformer, true, true, "正在登录");
    }
}
