/*
 * Shows the training tab: a header with the user's avatar, name, score, count and two completion
 * rings, filled from RxBus user-change events, above a paged list of trainings loaded through the
 * presenter. A refresh from a pull, from onResume or from an AddTrain event resets pageno to 1 and
 * calls getJoinTraining. Load more raises pageno until it reaches pageTotal. The presenter answers
 * through getJoinTraining or getError, and both tell a first page from a further one only by
 * whether the swipe layout is refreshing, so setRefreshing(true) must come before any programmatic
 * onRefresh. Tapping a row asks for its training directory and opens TrainActivity, and the scan
 * icon goes through the permissions dispatcher to ScanActivity.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brirotix.xbb.MainActivity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseFragment;
import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.enties.TrainEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.tab1_exercise.adapter.TrainHomeAdapter;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseHomeContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ExerciseHomePresenter;
import com.brirotix.xbb.utils.GlideApp;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.brirotix.xbb.widget.CircleProgress;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 培训
 */
public class ExerciseFragment extends BaseFragment<ExerciseHomeContract.View, ExerciseHomeContract.Presenter> implements ExerciseHomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ivCover)
    ImageView mIvCover;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.tvNumber)
    TextView mTvNumber;
    @BindView(R.id.circleProgress1)
    CircleProgress mCircleProgress1;
    @BindView(R.id.circleProgress2)
    CircleProgress mCircleProgress2;
    @BindView(R.id.llyHead)
    LinearLayout mLlyHead;
    @BindView(R.id.tvProgress1)
    TextView mTvProgress1;
    @BindView(R.id.tvProgress2)
    TextView mTvProgress2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Formats a percentage with two decimals: a rate of 0.4567 becomes 45.67 and shows as
     * "45.67%".
     */
    private DecimalFormat df1 = new DecimalFormat("0.00");
    private TrainHomeAdapter mAdapter;

    /**
     * One-based number of the page last requested from the presenter.
     */
    private int pageno=1;
    /**
     * Page count from the last non-empty response; it starts at 1, so load more ends at once until
     * a response has arrived.
     */
    private int pageTotal = 1;
    /**
     * RxBus subscription made in initDatas and disposed in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Reused for the extras of each screen this fragment opens.
     */
    private Bundle mBundle;

    @Override
    public ExerciseHomeContract.Presenter createPresenter() {
        return new ExerciseHomePresenter(mContext);
    }

    @Override
    public ExerciseHomeContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab1_exercise;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        // The adapter starts empty; the first page arrives in getJoinTraining after the refresh
        // started in onResume.
        mAdapter = new TrainHomeAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Binds load more to this recycler view, so onLoadMoreRequested runs when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.constraintLayout:
                        // A training in state 1 or 3 shows a message and is not opened; any other
                        // state goes on to the check below.
                        if (mAdapter.getItem(position).getState()==3||mAdapter.getItem(position).getState()==1){
                            showToastMsg("该培训未开始或已结束，不能进行培训");
                        }else{
                            // Casts the host to MainActivity, and requests the directory only when
                            // toScanIdCard returns true.
                            if (((MainActivity)getActivity()).toScanIdCard())
                                mPresenter.getTrainDirectory(mAdapter.getItem(position).getId(),mAdapter.getItem(position).getName());
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void initDatas() {
        // One subscriber handles both event types for the fragment's whole life; other event types
        // are ignored.
        mDisposable = RxBus.get().toFlowable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Event.ChangeUserData){
                    UserEntity entity=((Event.ChangeUserData) o).entity;

                    // Loads the avatar as a circle, showing the default head icon while it loads
                    // and if it fails.
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(entity.getImage())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.mipmap.icon_head)
                            .error(R.mipmap.icon_head)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvCover);
                    mTvName.setText(entity.getName());
                    mTvScore.setText(""+entity.getScore());
                    mTvNumber.setText(""+entity.getQuestionSum());
                    // Rates are fractions scaled to percent: 0.5 sets the ring to 50.0 and the
                    // label below to "50.00%".
                    mCircleProgress1.setProgress((float) (entity.getCommonFinishingRate()*100.00));
                    mCircleProgress2.setProgress((float) (entity.getSpecialtyFinishingRate()*100.00));
                    mTvProgress1.setText(df1.format(entity.getCommonFinishingRate()*100.00)+"%");
                    mTvProgress2.setText(df1.format(entity.getSpecialtyFinishingRate()*100.00)+"%");

                    //开始扫描身份证
                    ((MainActivity)getActivity()).toScanIdCard();
                }
                if (o instanceof Event.AddTrain){
                    //刷新
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load more stays off while page 1 loads so a scroll cannot ask for page 2 at the same
        // time; getJoinTraining turns it back on.
        mAdapter.setEnableLoadMore(false);
        pageno=1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With pageTotal 3, pages 2 and 3 are requested in turn, and the next call at pageno 3
        // shows the end-of-list footer.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    private void initList() {
        // Every page request goes through here; the reply comes back in getJoinTraining or
        // getError.
        mPresenter.getJoinTraining(pageno);
    }

    @OnClick({R.id.circleProgress1, R.id.circleProgress2,R.id.ivScan,R.id.llyHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circleProgress1:
                // The first ring opens ExerciseActivity with type 1, the second with type 2.
                mBundle = new Bundle();
                mBundle.putInt("type",1);
                startActivity(ExerciseActivity.class,mBundle);
                break;
            case R.id.circleProgress2:
                mBundle = new Bundle();
                mBundle.putInt("type",2);
                startActivity(ExerciseActivity.class,mBundle);
                break;
            case R.id.ivScan:
                if (((MainActivity)getActivity()).toScanIdCard())
                    ExerciseFragmentPermissionsDispatcher.toScanWithPermissionCheck(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads page 1 with the spinner showing.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching the fragment's views after it is destroyed.
        if (mDisposable!=null)
            mDisposable.dispose();
    }

    @Override
    public void getJoinTraining(BaseListEntity<TrainHomeEntity> data) {
        List<TrainHomeEntity> mList = data.getData().getRecords();
        if (mList != null && mList.size() > 0) {
            // pageTotal changes only on a non-empty page; an empty reply keeps the old count.
            pageTotal = data.getData().getPages();
            // While refreshing, the page replaces the list, stops the spinner and re-enables load
            // more; otherwise it is appended and the footer reset.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefreshLayout.isRefreshing()) {
            // An empty further page ends load more and keeps the rows already shown.
            mAdapter.loadMoreEnd();
        } else {
            // An empty or null first page clears the list and shows the no-data view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void getTrainDirectory(long id, List<TrainEntity> mList, String title) {
        // A null list opens nothing, while an empty list still opens TrainActivity with the id and
        // title.
        if (mList==null){
            return;
        }
        mBundle = new Bundle();
        mBundle.putLong("id",id);
        mBundle.putString("title",title);
        startActivity(TrainActivity.class,mBundle);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its observables to this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // A further page that fails keeps the rows, marks load more failed and is asked for
        // again.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            // Undoes the increment from onLoadMoreRequested so a retry asks for the same page: a
            // failure on page 3 sets pageno back to 2, and the next load more raises it to 3
            // again.
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        // Error type 1 shows the error view; every other type shows the no-data view.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome on so the dispatcher can call toScan, onCameraDenied or
        // onCameraNeverAskAgain.
        ExerciseFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only through the dispatcher, once every scan permission is granted.
     */
    void toScan() {
        startActivity(ScanActivity.class);
    }

    void showRationaleForCamera(PermissionRequest request) {
        // The dialog's buttons proceed with or cancel the pending permission request.
        showRationaleDialog("扫描二维码需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        showToastMsg("你拒绝了权限，该功能不可用");
    }

    void onCameraNeverAskAgain() {
        // Reached when permission is refused and no rationale may be shown, so the user can only
        // grant it in system settings.
        AskForPermission();
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(mContext)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    private void AskForPermission() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        StringBuilder sb = new StringBuilder();
        sb.append("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n");
        sb.append("打开之后按两次返回键可回到该应用哦");
        builder.setTitle(sb.toString());
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancelling only closes the dialog and leaves the scan unavailable.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's own details page in system settings, addressed by a package:
                // URI built from the package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + mContext.getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // 显示
        builder.create().show();
    }
}
