/*
 * Lists the exercise directories of one category as a three-level expandable tree. initData reads
 * the "type" extra, sets the title and asks the presenter for the directory. The presenter answers
 * through getDirectory, which builds the nested entities and replaces the adapter data, or through
 * getError, which clears the list and shows an empty view. A RefreshParagraph bus event reloads
 * the same type, and the bus subscription is disposed in onDestroy. Leaving by any route through
 * finish posts ChangeMyFragment on the bus.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.ExerciseEntity;
import com.brirotix.xbb.enties.ExerciseLevel0Entity;
import com.brirotix.xbb.enties.ExerciseLevel1Entity;
import com.brirotix.xbb.enties.ExerciseLevel2Entity;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseAdapter;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ExercisePresenter;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ExerciseActivity extends BaseActivity<ExerciseContract.View, ExerciseContract.Presenter> implements ExerciseContract.View {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Bundle mBundle;
    private int type;//1 通识类   其他 专业类
    /**
     * The bus subscription made in initData, kept only so onDestroy can dispose it.
     */
    private Disposable mDisposable;
    private ExerciseAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        // Back navigation goes through the overridden finish, so it also posts ChangeMyFragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts empty; rows arrive later through setNewData in getDirectory or
        // getError.
        mAdapter = new ExerciseAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public ExerciseContract.Presenter createPresenter() {
        return new ExercisePresenter(mContext);
    }

    @Override
    public ExerciseContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        mBundle = getBundle();
        // Bundle.getInt returns 0 when the key is absent, and any value other than 1 selects the
        // specialist title.
        type = mBundle.getInt("type");
        mTvTitle.setText(type == 1 ? "通识类练习":"专业类练习");
        // The reply arrives asynchronously through getDirectory on success or getError on failure.
        mPresenter.getDirectory(type);
        //刷新列表
        mDisposable = RxBus.get().toFlowable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Event.RefreshParagraph) {
                    mPresenter.getDirectory(type);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_exercise;
    }

    @Override
    public void getDirectory(ExerciseEntity entity) {
        // Only level-0 nodes go into this list; level-1 and level-2 nodes hang beneath them as sub
        // items for the adapter to expand. For example, two top directories, the first with three
        // children of four leaves each, give a list of size 2 whose first node holds 3 sub items,
        // each holding 4.
        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        //一级
        for (int i = 0; i < entity.getDirectoryVo().getDirectoryVoList().size(); i++) {
            ExerciseLevel0Entity level0Entity = new ExerciseLevel0Entity(
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getId(),
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getFatherId(),
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getSum(),
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getAchieveSum(),
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryName(),
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getType(),
                    entity.getDirectoryVo().getDirectoryVoList().get(i).getIsDelete());
            //二级
            for (int j = 0; j < entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().size(); j++) {
                ExerciseLevel1Entity level1Entity = new ExerciseLevel1Entity(entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getId(),
                        entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getFatherId(),
                        entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getSum(),
                        entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getAchieveSum(),
                        entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryName(),
                        entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getType(),
                        entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getIsDelete());
                for (int k = 0; k < entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().size(); k++) {
                    // Leaf entries carry recordGroupId, score and updateTime instead of sum and
                    // achieveSum; the sixth argument is the constant 0, not a value from the
                    // response.
                    level1Entity.addSubItem(new ExerciseLevel2Entity(entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getId(),
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getRecordGroupId(),
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getFatherId(),
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getDirectoryName(),
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getType(),
                            0,
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getIsDelete(),
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getScore(),
                            entity.getDirectoryVo().getDirectoryVoList().get(i).getDirectoryVoList().get(j).getDirectoryVoList().get(k).getUpdateTime()));
                }
                // The level-1 node is attached only after all its leaves are added, so it is
                // complete when the parent receives it.
                level0Entity.addSubItem(level1Entity);
            }
            arrayList.add(level0Entity);
        }
        // setNewData replaces the whole list, so a reload after RefreshParagraph rebuilds the tree
        // rather than merging into it.
        mAdapter.setNewData(arrayList);//设置数据
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its streams to this activity's lifecycle through the base class's
        // bindToLifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // The old rows are dropped first so the empty view can show; the parameter type shadows
        // the category field and only picks the view: 1 gives the error view, anything else the
        // no-data view.
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish on every call, including the toolbar's back arrow.
        RxBus.get().post(new Event.ChangeMyFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is only set in initData, so it stays null if the activity is destroyed
        // before that runs.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
