/*
 * Loads the user's info and saves a new image string, building the same request shapes as the info
 * and image calls in MyModel.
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

public class PersonalDetailsModel<T> extends BaseModel {
    public void userInfo(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // No body is built here; the info request takes no arguments.
        subscribe(context, Api.getApiService().userInfo(), listener, transformer, false, true, "正在查询");
    }

    public void updateImage(Context context, String image, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Wrapping the string in a map makes Gson produce an object with a single image field
        // instead of a bare JSON string.
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscribe(context, Api.getApiService().updateImage(requestBody), listener, transformer, true, true, "正在上传");
    }

}
