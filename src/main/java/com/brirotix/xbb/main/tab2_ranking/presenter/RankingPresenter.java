/*
 * Requests a page of score rankings through RankingModel and turns the outcome into view calls:
 * the data on a "200" status, otherwise an error code for the view.
 */
package com.brirotix.xbb.main.tab2_ranking.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ScoreRankingEntity;
import com.brirotix.xbb.main.tab2_ranking.contract.RankingContract;
import com.brirotix.xbb.main.tab2_ranking.model.RankingModel;

public class RankingPresenter extends RankingContract.Presenter {
    private RankingModel model = new RankingModel();
    private Context context;

    public RankingPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void scoreRankings(int pageno) {
        // The lifecycle transformer comes from the view, so mView must be attached when this is
        // called.
        model.scoreRankings(context, pageno, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<ScoreRankingEntity>>() {
            @Override
            public void onNext(BaseEntity<ScoreRankingEntity> response) {
                // The view can be detached before the response arrives, hence the null check;
                // TextUtils.equals treats a null status as a mismatch, which gives code 2.
                if (mView != null) {
                    if (TextUtils.equals(response.getStatus(), "200")) {
                        mView.scoreRankings(response.getData());
                    } else {
                        mView.getError(2);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A response Gson cannot parse gets code 2, the same as a non-200 status; any
                    // other failure gets code 1.
                    if (e instanceof JsonSyntaxException)
                        mView.getError(2);
                    else
                        mView.getError(1);
                }
            }
        });
    }
}
