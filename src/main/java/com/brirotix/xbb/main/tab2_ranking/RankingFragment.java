/*
 * Shows a paged ranking list with pull-to-refresh, load more and a header row for the current
 * user. onRefresh resets to page 1 and onLoadMoreRequested moves to the next page until pageTotal
 * is reached. Both call the presenter's scoreRankings, and the replies are handled by
 * scoreRankings(result) and getError(code). Whether the refresh spinner is showing decides how a
 * reply is used. While it shows, the reply is the first page and replaces the list; otherwise it
 * is a further page and is appended. So a refresh started from code must turn the spinner on
 * before calling onRefresh.
 */
package com.brirotix.xbb.main.tab2_ranking;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseFragment;
import com.brirotix.xbb.enties.ScoreRankingEntity;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.tab2_ranking.adapter.RankingAdapter;
import com.brirotix.xbb.main.tab2_ranking.contract.RankingContract;
import com.brirotix.xbb.main.tab2_ranking.presenter.RankingPresenter;
import com.brirotix.xbb.utils.GlideApp;
import com.brirotix.xbb.widget.BubbleLinearLayout;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class RankingFragment extends BaseFragment<RankingContract.View, RankingContract.Presenter> implements RankingContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private Drawable drawableDown, drawableUp;
    private PopupWindow mPopupWindow;
    private BubbleLinearLayout mBubbleLinearLayout;

    private View mHeadView;
    private ImageView mIvRanking, mIvCover;
    private TextView mTvNumber, mTvName, mTvScore;
    /**
     * Reset to 1 by onRefresh and raised by load more. getError lowers it again after a further
     * page fails, so the next load more asks for the same page.
     */
    private int pageno = 1;//当前页
    /**
     * Taken from the reply's page count only when a page has rows. For example, with 3 pages, once
     * page 3 has loaded pageno is 3, which is >= 3, so the next load more ends the list without a
     * request.
     */
    private int pageTotal = 1;//总页数
    private RankingAdapter mAdapter;//积分排行榜数据

    @Override
    public RankingContract.View createView() {
        return this;
    }

    @Override
    public RankingContract.Presenter createPresenter() {
        return new RankingPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab2_ranking;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.title_bg)
                .init();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        mTvTitle.setText("积分排行");
        drawableDown = getResources().getDrawable(R.mipmap.icon_ranking_down);
        drawableUp = getResources().getDrawable(R.mipmap.icon_ranking_up);
        // Inflated once without a parent and reused: scoreRankings removes it and adds it again on
        // each first page.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.head_tab2_my_ranking, null);
        mIvRanking = mHeadView.findViewById(R.id.ivRanking);
        mIvCover = mHeadView.findViewById(R.id.ivCover);
        mTvNumber = mHeadView.findViewById(R.id.tvNumber);
        mTvName = mHeadView.findViewById(R.id.tvName);
        mTvScore = mHeadView.findViewById(R.id.tvScore);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        // The adapter starts with no data; rows arrive with the first reply.
        mAdapter = new RankingAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }


    private void showMenu(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (mPopupWindow == null) {
            LinearLayout popView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_ranking_menu, null, false);
            LinearLayout popupwindow = popView.findViewById(R.id.popupwindow);
            popupwindow.setOnClickListener(new View.OnClickListener() {//点击空白处隐藏弹框
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            mBubbleLinearLayout = popupwindow.findViewById(R.id.bubbleLinearLayout);
            View itemExercise = popView.findViewById(R.id.tvExercise);
            itemExercise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvTitle.setText("练习排行");
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                    mPopupWindow.dismiss();
                }
            });
            View itemExam = popView.findViewById(R.id.tvExam);
            itemExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvTitle.setText("考试排行");
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopupWindow.setClippingEnabled(false);//弹窗超出屏幕范围时,可越过
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            }
        });
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBubbleLinearLayout.getLayoutParams();
        layoutParams.topMargin = location[1] + v.getMeasuredHeight();
        mBubbleLinearLayout.setLayoutParams(layoutParams);
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
        mPopupWindow.update();
    }

    @Override
    public void initDatas() {
        // The spinner has to be on before onRefresh, because scoreRankings and getError read
        // isRefreshing to treat the reply as the first page.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load more stays off while page 1 is loading. It is turned back on only when a refresh
        // returns rows.
        mAdapter.setEnableLoadMore(false);
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // No request is sent once the last known page is loaded. For example, with pageno 2 and
        // pageTotal 2, the list is marked as ended.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefreshLayout.setEnabled(true);

    }

    /**
     * 获取积分排行榜
     */
    private void initList() {
        // Requests the current pageno; the result is handled by scoreRankings and getError below.
        mPresenter.scoreRankings(pageno);
    }

    @Override
    public void scoreRankings(ScoreRankingEntity result) {
        List<UserEntity> data = result.getList().getRecords();
        // The header is rebuilt only for the first page. It is always removed, and added back only
        // when the reply carries a user, so a reply without one leaves no header.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mAdapter.removeAllHeaderView();
            if (result.getUser() != null) {
                UserEntity user = result.getUser();
                mAdapter.addHeaderView(mHeadView);
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(user.getImage())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.icon_head)
                        .error(R.mipmap.icon_head)
                        .into(mIvCover);
                mTvName.setText(user.getName());
                mTvScore.setText(user.getScore() + "分");
                // Ranks 1 to 3 show a badge image that matches the rank. Higher ranks hide it with
                // INVISIBLE, which keeps its space. The number is always shown: for example, rank
                // 5 gives a hidden badge and the text "5".
                mIvRanking.setVisibility(user.getRankings() > 3 ? View.INVISIBLE : View.VISIBLE);
                mTvNumber.setText(user.getRankings() + "");
                if (user.getRankings() == 1) {
                    mIvRanking.setImageResource(R.mipmap.icon_ranking_1);
                } else if (user.getRankings() == 2) {
                    mIvRanking.setImageResource(R.mipmap.icon_ranking_2);
                } else if (user.getRankings() == 3) {
                    mIvRanking.setImageResource(R.mipmap.icon_ranking_3);
                }
            }
        }

        if (data != null && data.size() > 0) {
            // pageTotal is updated only from pages that have rows.
            pageTotal = result.getList().getPages();
            if (mSwipeRefreshLayout.isRefreshing()) {
                // The first page replaces every row. The spinner is turned off only after this,
                // and load more is turned on again.
                mAdapter.setNewData(data);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                // A further page is appended. loadMoreComplete lets the adapter ask for the next
                // page when the end is reached again.
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefreshLayout.isRefreshing()) {
            // An empty further page ends load more and keeps the rows already shown.
            mAdapter.loadMoreEnd();
        } else {
            // An empty or missing first page clears every row and shows the no-data view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the fragment's bindToLifecycle transformer through the view
        // contract.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // A further page that fails keeps the rows, marks load more failed and is asked for
        // again. A failed refresh clears the list. Code 1 shows the error view, and every other
        // code shows the no-data view.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            // For example, if page 3 fails, pageno goes back to 2, and the next load more raises
            // it to 3 again.
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

}
