/*
 * Runs an exam session for the ScanResultEntity passed under "entity". initData saves it as JSON
 * in preferences, asks the presenter for the exam's directory tree, and requests it again whenever
 * a RefreshParagraph event arrives on the RxBus. The presenter answers through
 * getExaminationDirectory, getNowResult, abandonExamination, endExamination and getError. Leaving
 * goes through dialogs: abandoning asks the presenter to abandon and then finishes, while saving
 * shows the current result and can end the exam, opening the result screen. finish clears the
 * saved exam, and onDestroy disposes the bus subscription.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.EndExamEntity;
import com.brirotix.xbb.enties.ExamEntity;
import com.brirotix.xbb.enties.ExerciseLevel0Entity;
import com.brirotix.xbb.enties.ExerciseLevel1Entity;
import com.brirotix.xbb.enties.ExerciseLevel2Entity;
import com.brirotix.xbb.enties.ScanResultEntity;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExamAdapter;
import com.brirotix.xbb.main.tab1_exercise.contract.ExamContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ExamPresenter;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.brirotix.xbb.widget.InfoDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 考试界面
 */
public class ExamActivity extends BaseActivity<ExamContract.View, ExamContract.Presenter> implements ExamContract.View {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ExamAdapter mAdapter;
    private ScanResultEntity mEntity;
    /**
     * Bus subscription created in initData and released in onDestroy.
     */
    private Disposable mDisposable;

    @Override
    public ExamContract.Presenter createPresenter() {
        return new ExamPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mTvLeft.setText("放弃");
        mTvLeft.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public ExamContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_exam;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts empty; the directory callback fills it.
        mAdapter = new ExamAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mEntity = (ScanResultEntity) getBundle().getSerializable("entity");
        // Stored while the exam screen is open; finish overwrites it with an empty string.
        PreferencesManager.getInstance().setExam(new Gson().toJson(mEntity));//存起来
        mTvTitle.setText(mEntity.getTheme());
        // The adapter receives the exam id before any directory data arrives.
        mAdapter.setExamineId(mEntity.getId());
        mPresenter.getExaminationDirectory(mEntity.getId());//获取目录
        // Listens until onDestroy. Each RefreshParagraph event reloads the whole directory, and
        // other event types are ignored.
        mDisposable = RxBus.get().toFlowable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Event.RefreshParagraph) {//刷新页面
                    mPresenter.getExaminationDirectory(mEntity.getId());//获取目录
                }
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                showAbandonExamDialog();
                break;
            case R.id.tvRight:
                // Save asks only for the current result; the reply opens the result dialog, where
                // the user may choose to end the exam.
                mPresenter.getNowResult(mEntity.getId());
                break;
        }
    }

    @Override
    public void getExaminationDirectory(ExamEntity entity, String message) {
        // A null entity means the request failed. The list is emptied, and a dialog shows the
        // message; both of its buttons dismiss it and finish the activity, so the user cannot stay
        // on this screen.
        if (entity == null) {//获取目录失败
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
            InfoDialog dialog = new InfoDialog(mContext, "", message);
            dialog.setCancelButtonText("关闭");
            dialog.setConfirmButtonText("返回");
            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {//获取目录成功
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            // Builds a three-level tree. Each level-0 node receives its level-1 nodes, and each of
            // those receives its paragraph items. Only level-0 nodes go into the list; the deeper
            // levels are reachable as sub-items.
            for (int i = 0; i < entity.getDirectoryVoList().size(); i++) {//一级目录
                ExamEntity.DirectoryVoListBean0 bean0 = entity.getDirectoryVoList().get(i);
                ExerciseLevel0Entity entity0 = new ExerciseLevel0Entity(bean0.getId(), bean0.getFatherId(), bean0.getSum(), bean0.getAchieveSum(), bean0.getDirectoryName(), bean0.getType(), bean0.getIsDelete());
                for (int j = 0; j < bean0.getDirectoryVoList().size(); j++) {//二级目录
                    ExamEntity.DirectoryVoListBean1 bean1 = bean0.getDirectoryVoList().get(j);
                    ExerciseLevel1Entity entity1 = new ExerciseLevel1Entity(bean1.getId(), bean1.getFatherId(), bean1.getSum(), bean1.getAchieveSum(), bean1.getDirectoryName(), bean1.getType(), bean1.getIsDelete());
                    for (int k = 0; k < bean1.getDirectoryVoList().size(); k++) {//段落
                        ExamEntity.DirectoryVoListBean2 bean2 = bean1.getDirectoryVoList().get(k);
                        ExerciseLevel2Entity entity2 = new ExerciseLevel2Entity(bean2.getId(), 0, bean2.getFatherId(), bean2.getDirectoryName(), bean2.getType(), bean2.getState(), bean2.getIsDelete(), bean2.getScore(), bean2.getUpdateTime());
                        entity1.addSubItem(entity2);
                    }
                    entity0.addSubItem(entity1);
                }
                list.add(entity0);
            }
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void getNowResult(EndExamEntity entity) {
        showExamResultDialog(entity);
    }

    @Override
    public void abandonExamination() {
        finish();
    }

    @Override
    public void endExamination(EndExamEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        startActivity(EndExamResultActivity.class, bundle);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its observables to this activity's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        // The list is cleared on every error, and errorType decides the empty view: 1 shows the
        // error view, any other value the no-data view.
        mAdapter.setNewData(null);
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * 重写返回键监听
     */
    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the abandon dialog instead.
        showAbandonExamDialog();//中断考试
    }

    /**
     * 放弃考试
     */
    public void showAbandonExamDialog() {
        AbandonExamDialog dialog = new AbandonExamDialog(mContext);
        dialog.setConfirmButtonClickListener(new AbandonExamDialog.ConfirmListener() {
            @Override
            public void click(boolean isChecked) {
                // The dialog closes on every confirm, but the abandon request is sent only when
                // the checkbox is ticked; otherwise the exam continues.
                dialog.dismiss();
                if (isChecked)//放弃考试
                    mPresenter.abandonExamination(mEntity.getId());
            }
        });
        dialog.show();
    }

    /**
     * 考试结果提示
     */
    public void showExamResultDialog(EndExamEntity examEntity) {
        ExamResultDialog dialog = new ExamResultDialog(mContext, examEntity);
        dialog.setConfirmButtonClickListener(new ExamResultDialog.ConfirmListener() {
            @Override
            public void click(boolean isChecked) {
                dialog.dismiss();
                // As with abandoning, the exam ends only when the box is ticked; the presenter
                // then calls endExamination, which opens the result screen.
                if (isChecked)//结束考试
                    mPresenter.endExamination(mEntity.getId());
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData never ran, so no subscription exists.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs on every exit path, including abandon, end and a failed directory load, so the
        // saved exam is always blanked when the screen closes.
        PreferencesManager.getInstance().setExam("");//清空考试数据
    }
}
