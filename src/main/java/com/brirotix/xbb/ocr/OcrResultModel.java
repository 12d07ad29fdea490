/*
 * Builds a JSON request body from the five confirmed ID card fields and sends it through the API
 * service's userAttestation call.
 */
package com.brirotix.xbb.ocr;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableTransformer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the confirmed ID card fields as one JSON object.
 */
public class OcrResultModel<T> extends BaseModel {
    public void userAttestation(Context context, String name, String idNumber, String sex, String nativePlace, String nation,
                                ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idNumber", idNumber);
        map.put("sex", sex);
        map.put("nativePlace", nativePlace);
        map.put("nation", nation);
        // Gson turns the map into one JSON object whose keys are the strings above. The body is
        // sent with the UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // BaseModel.subscribe runs the request with the caller's lifecycle transformer and reports
        // to listener, with 正在提交 passed as its message.
        subscribe(context, Api.getApiService().userAttestation(body), listener, transformer, true, true, "正在提交");
    }
}
