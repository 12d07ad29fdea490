/*
 * Loads a training's directory for the "id" extra through the presenter and shows it as a
 * four-level tree in TrainAdapter. The presenter answers with getTrainDirectory, which turns the
 * nested entities into row objects, or getError, which clears the list and shows an error or empty
 * view. An RxBus subscription asks for the same directory again whenever Event.RefreshTrainData is
 * posted, and it is disposed when the screen is destroyed.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.TrainEntity;
import com.brirotix.xbb.enties.TrainLevel0Entity;
import com.brirotix.xbb.enties.TrainLevel1Entity;
import com.brirotix.xbb.enties.TrainLevel2Entity;
import com.brirotix.xbb.enties.TrainLevel3Entity;
import com.brirotix.xbb.main.tab1_exercise.adapter.TrainAdapter;
import com.brirotix.xbb.main.tab1_exercise.contract.TrainContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.TrainPresenter;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训目录：a training's directory tree, reloaded when a lesson's progress changes.
 */
public class TrainActivity extends BaseActivity<TrainContract.View, TrainContract.Presenter> implements TrainContract.View {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts with no data; each load replaces its whole content.
     */
    private TrainAdapter mAdapter;
    /**
     * Set from the bundle in initData and reused for every reload, so bus refreshes always ask for
     * the same training.
     */
    private long trainId;
    /**
     * Held only to end the bus subscription in onDestroy.
     */
    private Disposable mDisposable;

    @Override
    public TrainContract.Presenter createPresenter() {
        return new TrainPresenter(mContext);
    }

    @Override
    public TrainContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_train;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Change animations are switched off so a changed row is redrawn in place instead of
     * cross-faded.
     */
    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new TrainAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        trainId = getBundle().getLong("id");
        mTvTitle.setText(getBundle().getString("title"));
        mPresenter.getTrainDirectory(trainId);
        // The subscription starts after the first request, and every other event type on the bus
        // is ignored.
        mDisposable = RxBus.get().toFlowable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Event.RefreshTrainData) {
                    mPresenter.getTrainDirectory(trainId);
                }
            }
        });
    }

    /**
     * Each node becomes the row of its depth (0 to 3), with its children as sub-items.
     */
    @Override
    public void getTrainDirectory(long trainId, List<TrainEntity> trainEntities) {
        // The adapter gets the id delivered with this callback, not the trainId field.
        mAdapter.setTrainId(trainId);
        // Only depth-0 rows go into this list; deeper rows are reached through their parent's
        // sub-items.
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (TrainEntity lv0 : trainEntities) {
            TrainLevel0Entity level0 = new TrainLevel0Entity(lv0);
            // Example: a root with two children, the first having one child with three children of
            // its own, yields one level0 holding two level1 items, the first holding one level2
            // with three level3 items.
            for (TrainEntity lv1 : children(lv0)) {
                TrainLevel1Entity level1 = new TrainLevel1Entity(lv1);
                for (TrainEntity lv2 : children(lv1)) {
                    TrainLevel2Entity level2 = new TrainLevel2Entity(lv2);
                    for (TrainEntity lv3 : children(lv2)) {
                        level2.addSubItem(new TrainLevel3Entity(lv3));
                    }
                    level1.addSubItem(level2);
                }
                level0.addSubItem(level1);
            }
            list.add(level0);
        }
        // Replaces the whole list, so each reload rebuilds the tree from new row objects.
        mAdapter.setNewData(list);
    }

    /**
     * Treats a null child list as empty so the nested loops need no null checks; when present, the
     * entity's own list is returned.
     */
    private static List<TrainEntity> children(TrainEntity entity) {
        return entity.getDirectoryVoList() == null ? new ArrayList<TrainEntity>() : entity.getDirectoryVoList();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        mAdapter.setNewData(null);
        // Code 1 shows the error view; any other code shows the no-data view.
        mAdapter.setEmptyView(code == 1 ? mErrorView : mNoDataView);
    }

    @Override
    public void onDestroy() {
        // Disposing ends the bus subscription so a later RefreshTrainData does not trigger a
        // request from this closed screen.
        super.onDestroy();
        if (mDisposable != null)
            mDisposable.dispose();
    }
}
