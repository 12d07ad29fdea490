/*
 * Issues the score ranking request through the shared API service and the base model's subscribe,
 * which reports back to the given listener.
 */
package com.brirotix.xbb.main.tab2_ranking.model;

import android.content.Context;

import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseModel;
import com.brirotix.xbb.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class RankingModel<T> extends BaseModel {


    /**
     * 获取积分排行榜
     * @param context
     * @param pageno
     * @param transformer
     * @param responseListener
     */
    public void scoreRankings(Context context, int pageno, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        // The page number goes with a fixed 10, and the transformer passed in lets the caller tie
        // the request to its lifecycle.
        subscribe(context, Api.getApiService().scoreRankings(pageno, 10),
                responseListener, transformer, false, true, "正在查询");
    }
}
