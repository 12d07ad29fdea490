/*
 * Shows one category of exam results as a paged list with pull-to-refresh and load-more. The
 * category comes from the "type" argument; refresh and load-more both set pageno and call the
 * presenter, and examinationGrade decides from the refreshing indicator whether a response
 * replaces the list or appends to it. getError clears the list and shows the error or no-data
 * view.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseFragment;
import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.enties.ExamResultEntity;
import com.brirotix.xbb.main.tab3_my.adapter.ExamAdapter;
import com.brirotix.xbb.main.tab3_my.contract.ExamResultContract;
import com.brirotix.xbb.main.tab3_my.presenter.ExamResultPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class ExamFragment extends BaseFragment<ExamResultContract.View, ExamResultContract.Presenter> implements ExamResultContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ExamAdapter mAdapter;

    /**
     * Page currently requested, starting at 1; pageTotal is updated from each non-empty response
     * and caps load-more.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Exam category from the fragment arguments, set in initDatas.
     */
    private int type = 1;

    @Override
    public ExamResultContract.Presenter createPresenter() {
        return new ExamResultPresenter(mContext);
    }

    @Override
    public ExamResultContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab3_exam;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        //适配器
        mAdapter = new ExamAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initDatas() {

        type = getArguments().getInt("type");

        // The indicator is turned on before the first load because examinationGrade treats a
        // refreshing layout as page 1 and replaces the list.
        mSwipeRefreshLayout.setRefreshing(true);

        onRefresh();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Load-more stays off while page 1 loads, so a scroll cannot request page 2 at the same
        // time; it is enabled again once a non-empty page 1 arrives.
        mAdapter.setEnableLoadMore(false);
        pageno = 1;
        initList();
    }

    //上拉加载更多
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With pageTotal 3 the list loads pages 2 and 3 in turn, and the next request at pageno 3
        // ends load-more without a call.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    private void initList() {
        mPresenter.examinationGrade(type, pageno);
    }

    //考试成绩列表
    @Override
    public void examinationGrade(BaseListEntity<ExamResultEntity> response) {
        List<ExamResultEntity> list = response.getData().getRecords();
        if (list != null && list.size() > 0) {
            pageTotal = response.getData().getPages();
            // Refreshing means this is page 1: replace the rows and re-enable load-more; otherwise
            // append and let the adapter take the next load-more request.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefreshLayout.isRefreshing()) {
            // An empty further page ends load more and keeps the rows already shown.
            mAdapter.loadMoreEnd();
        } else {
            // An empty first page clears the whole list and shows the no-data view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // Any error, including one on a later page, clears all rows; code 1 shows the error view
        // and other codes the no-data view.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);
    }


}
