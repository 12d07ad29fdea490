/*
 * Wraps four requests: user info, image save, multipart upload and upload token. Each one hands a
 * call from the shared API service, the caller's transformer and the listener to the inherited
 * subscribe. Only the image save builds its own JSON body; the upload forwards the caller's parts
 * unchanged.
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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyModel<T> extends BaseModel {
    public void userInfo(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().userInfo(), listener, transformer, false, true, "正在查询");
    }

    public void updateImage(Context context, String image, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        // The map holds only the image key, so the body is a one-field JSON object encoded as
        // UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscribe(context, Api.getApiService().updateImage(requestBody), listener, transformer, true, true, "正在上传");
    }
    public void upload(Context context, MultipartBody.Part img, RequestBody type, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // img and type go out exactly as given, so the caller sets the part name, the file and the
        // media type.
        subscribe(context, Api.getApiService().upload(img, type), listener, transformer, true, true, "正在上传...");
    }
    public void getUpToken(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getUpToken(), listener, transformer, false, true, "正在查询");
    }
}
