/*
 * Pairs the ranking screen's view and presenter: the presenter is asked for a page of score
 * rankings and answers through the view's scoreRankings or its getError.
 */
package com.brirotix.xbb.main.tab2_ranking.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ScoreRankingEntity;

import io.reactivex.ObservableTransformer;

public interface RankingContract {
    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        //获取积分排行榜
        void scoreRankings(ScoreRankingEntity response);
    }

    abstract class Presenter extends BasePresenter<View> {

        //积分排行榜
        public abstract void scoreRankings(int pageno);
    }
}
