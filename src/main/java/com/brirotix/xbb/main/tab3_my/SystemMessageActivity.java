/*
 * Shows the system messages as a paged list with pull-to-refresh and load-more. Each refresh or
 * load-more request asks SystemMessagePresenter for one page by number, and the answer comes back
 * through messageList or getError. Both callbacks check whether the swipe layout is refreshing to
 * tell a first page from a further one. pageno and pageTotal are shared between the request side
 * and the callbacks.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.enties.SystemMessageEntity;
import com.brirotix.xbb.main.tab3_my.adapter.MessageAdapter;
import com.brirotix.xbb.main.tab3_my.contract.SystemMessageContract;
import com.brirotix.xbb.main.tab3_my.presenter.SystemMessagePresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SystemMessageActivity extends BaseActivity<SystemMessageContract.View, SystemMessageContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener, SystemMessageContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by SystemMessageActivity_ViewBinding from the ids below.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MessageAdapter mAdapter;

    /**
     * Counts from 1. onRefresh sets it back to 1, load more raises it, and a failed further page
     * lowers it again. For example, if page 3 fails, pageno returns to 2, and the next request
     * raises it back to 3.
     */
    private int pageno = 1;//当前页
    /**
     * Taken from the server's page count on every non-empty page. Load more ends once pageno
     * reaches it. It starts at 1, so before any answer only page 1 is assumed.
     */
    private int pageTotal = 1;//总页数

    @Override
    public void getError(int errorCode) {
        // A further page that fails keeps the rows, marks load more failed and is asked for
        // again. A failed refresh stops the spinner and shows the error view.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Emptying the data lets the error view set next take the place of the old rows.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mErrorView);
    }

    @Override
    public SystemMessageContract.View createView() {
        return this;
    }

    @Override
    public SystemMessageContract.Presenter createPresenter() {
        // The presenter answers through the view returned by createView, which is this activity.
        return new SystemMessagePresenter(mContext);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is padded to sit under the status bar, and the status bar keeps light icons.
        mImmersionBar.
                titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("通知中心");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_message;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//解决刷新闪烁问题

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        // Starts with no rows; messageList fills it.
        mAdapter = new MessageAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Passing mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    }

    @Override
    public void initData() {
        // Must come before onRefresh, because the callbacks read isRefreshing to choose between
        // replacing and appending. Without it, the first page would be added through addData as if
        // it were a further page.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pageno = 1;

        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off only while this method runs. The request sent by
        // initList is answered later through messageList or getError.
        mSwipeRefreshLayout.setEnabled(false);
        // With pageTotal 3, pages 2 and 3 are requested in turn, and the next call after page 3
        // only shows the end of the list.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefreshLayout.setEnabled(true);

    }

    private void initList() {
        mPresenter.messageList(pageno);
    }

    @Override
    public void messageList(BaseListEntity<SystemMessageEntity> entity) {
        // getData() is dereferenced here and again below, so it must not be null; only the records
        // list is checked for null or empty.
        List<SystemMessageEntity> data = entity.getData().getRecords();
        if (data != null && data.size() > 0) {
            pageTotal = entity.getData().getPages();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(data);
                mSwipeRefreshLayout.setRefreshing(false);
                // Load more, switched off by onRefresh, comes back only after a refresh returns
                // rows. An empty refresh leaves it off.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(data);
                // Marks this page done so the adapter can ask for the next one.
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefreshLayout.isRefreshing()) {
            // An empty further page ends load more and keeps the rows already shown.
            mAdapter.loadMoreEnd();
        } else {
            // An empty or null first page clears the list and shows mNoDataView. pageTotal keeps
            // its last value.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
