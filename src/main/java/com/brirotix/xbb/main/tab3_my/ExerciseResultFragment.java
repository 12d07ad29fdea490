/*
 * Shows one page of exercise results for the category given by the "type" argument. initViews
 * creates the RecyclerView adapter and a score header, and initDatas then reads type and asks the
 * presenter for results. The presenter answers through resultsList, which builds a three-level
 * tree, or through getError, which empties the list and shows a status view. Both callbacks use
 * mAdapter, so initViews must have run before either one arrives.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseFragment;
import com.brirotix.xbb.enties.ExerciseEntity;
import com.brirotix.xbb.enties.ExerciseLevel0Entity;
import com.brirotix.xbb.enties.ExerciseLevel1Entity;
import com.brirotix.xbb.enties.ExerciseLevel2Entity;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseAdapter;
import com.brirotix.xbb.main.tab3_my.contract.ExerciseResultContract;
import com.brirotix.xbb.main.tab3_my.presenter.ExerciseResultPresenter;

import io.reactivex.ObservableTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ExerciseResultFragment extends BaseFragment<ExerciseResultContract.View, ExerciseResultContract.Presenter>
        implements ExerciseResultContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TextView mTvScore;

    private ExerciseAdapter mAdapter;
    private int type = 1;
    /**
     * The pattern "0" prints a whole number with no decimals.
     */
    private DecimalFormat df1 = new DecimalFormat("0");

    @Override
    public ExerciseResultContract.Presenter createPresenter() {
        return new ExerciseResultPresenter(mContext);
    }

    @Override
    public ExerciseResultContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab3_exercise;
    }

    @Override
    public void initViews() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_tab3_exercise_result, null, false);
        mTvScore = headerView.findViewById(R.id.tvScore);

        // The cast relies on the RecyclerView's default item animator being a SimpleItemAnimator.
        // Turning off change animations stops rows from flashing when an item is updated in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // The adapter starts empty and receives its rows later through setNewData.
        mAdapter = new ExerciseAdapter(null);
        mAdapter.setResult(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headerView);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initDatas() {
        // The activity always sets this argument. A fragment created without arguments would fail
        // here on a null Bundle.
        type = getArguments().getInt("type");
        mPresenter.resultsList(type);
    }

    @Override
    public void resultsList(ExerciseEntity bean) {
        // grossScore is scaled by 100 and rounded to a whole number before the unit suffix is
        // added. For example, 0.857 becomes 85.7 and prints as "86".
        mTvScore.setText(df1.format(bean.getGrossScore() * 100.0) + "分");
        ArrayList<MultiItemEntity> mLists = new ArrayList<>();
        // Builds level 0 → level 1 → level 2 entities from the nested lists. An empty list at any
        // level just leaves that node with no children.
        for (int i = 0; i < bean.getDirectoryVo().getDirectoryVoList().size(); i++) {
            ExerciseEntity.DirectoryVoListBean0 bean0 = bean.getDirectoryVo().getDirectoryVoList().get(i);
            ExerciseLevel0Entity mLevel0Entity = new ExerciseLevel0Entity(
                    bean0.getId(), bean0.getFatherId(), bean0.getSum(), bean0.getAchieveSum(), bean0.getDirectoryName(),
                    bean0.getType(), bean0.getIsDelete());
            for (int i1 = 0; i1 < bean0.getDirectoryVoList().size(); i1++) {
                ExerciseEntity.DirectoryVoListBean1 bean1 = bean0.getDirectoryVoList().get(i1);
                ExerciseLevel1Entity mLevel1Entity = new ExerciseLevel1Entity(
                        bean1.getId(), bean1.getFatherId(), bean1.getSum(), bean1.getAchieveSum(), bean1.getDirectoryName(),
                        bean1.getType(), bean1.getIsDelete());
                for (int i2 = 0; i2 < bean1.getDirectoryVoList().size(); i2++) {
                    ExerciseEntity.DirectoryVoListBean2 bean2 = bean1.getDirectoryVoList().get(i2);
                    // The sixth constructor argument is fixed at 0 rather than taken from bean2.
                    ExerciseLevel2Entity mLevel2Entity = new ExerciseLevel2Entity(
                            bean2.getId(),bean2.getRecordGroupId(), bean2.getFatherId(),bean2.getDirectoryName(),bean2.getType(),
                            0,bean2.getIsDelete(),bean2.getScore(), bean2.getUpdateTime());
                    mLevel1Entity.addSubItem(mLevel2Entity);
                }
                mLevel0Entity.addSubItem(mLevel1Entity);
            }
            mLists.add(mLevel0Entity);
        }
        // Replaces the whole list, so the adapter shows only the latest result.
        mAdapter.setNewData(mLists);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its Rx streams to this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        // Clearing the data lets the chosen empty view appear in place of stale rows.
        mAdapter.setNewData(null);
        // Error code 1 shows the error view, and any other code shows the no-data view.
        if (error == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


}
