/*
 * Shows a training's pages of video and questions, with a horizontal tab strip on top and a
 * snapping list below that shows one page at a time, plus a submit button for the current page's
 * answers. Loading runs in a fixed order: initData reads the training id and asks the presenter
 * for training info. getTrainingInfo stores that info and then requests the page data.
 * getTrainData builds the tabs, restores recorded answers and decides how many pages are unlocked.
 * The fields number (pages unlocked) and pageIndex (current page) are shared by tab clicks, the
 * page-change listener, submission and goOnAnswer. A submit result either advances directly or
 * opens a result screen, whose result code decides whether to finish, retry or advance.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.AnswerResultEntity;
import com.brirotix.xbb.enties.ExerciseAnswerEntity;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.ExerciseNumberEntity;
import com.brirotix.xbb.enties.ExerciseQuestionEntity;
import com.brirotix.xbb.enties.ExerciseTopEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;
import com.brirotix.xbb.enties.TrainSubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseBottomAdapter;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseTopAdapter;
import com.brirotix.xbb.main.tab1_exercise.contract.TrainDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.TrainDetailsPresenter;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.brirotix.xbb.widget.InfoDialog;
import com.brirotix.xbb.widget.ParentRecyclerView;
import com.brirotix.xbb.widget.RecyclerViewPageChangeListenerHelper;
import com.brirotix.xbb.widget.jzVideo.JzvdStdListStatus;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：培训练习 --》详情
 */
public class TrainDetailsActivity extends BaseActivity<TrainDetailsContract.View, TrainDetailsContract.Presenter> implements TrainDetailsContract.View, JzvdStdListStatus {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.recyclerViewTop)
    RecyclerView mRecyclerViewTop;
    @BindView(R.id.recyclerViewBottom)
    ParentRecyclerView mRecyclerViewBottom;
    @BindView(R.id.tvTip)
    TextView mTvTip;
    @BindView(R.id.constraintLayoutHave)
    ConstraintLayout mConstraintLayoutHave;
    private Bundle mBundle;
    private ExerciseTopAdapter mTopAdapter;
    private ExerciseBottomAdapter mBottomAdapter;

    /**
     * Full page list from the presenter; mNewBottomList is the prefix of the first number pages
     * that the bottom adapter shows.
     */
    private List<ExerciseBottomEntity> mBottomList = new ArrayList<>();
    private List<ExerciseBottomEntity> mNewBottomList = new ArrayList<>();
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Count of pages, from the start, that are shown and reachable from the tabs; starts at one
     * page.
     */
    private int number = 1;
    private int pageIndex = 0;//当前view
    private TrainSubmitResultEntity mSubmitResultEntity;
    public TrainHomeEntity trainHomeEntity;
    /**
     * Set by getTrainData when a page has no questions and passType is not 2; back then exits
     * without a dialog, and goOnAnswer stops scrolling forward.
     */
    private boolean isNotHaveQuestion;
    /**
     * Set only when the page data is null or empty, so back exits at once.
     */
    private boolean isNotHaveVideo = false;
    /**
     * Becomes true when a submit result arrives, so finish posts a refresh event.
     */
    private boolean isWork = false;

    private long trainingId;

    @Override
    public TrainDetailsContract.Presenter createPresenter() {
        return new TrainDetailsPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();

        //setToolbar
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        mTvTitle.setText("视频答题");

        //提交
        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否回答完成
                if (mBottomList != null && mBottomList.size() > 0 && mBottomList.get(pageIndex) != null) {
                    // One answer item is built per question of the current page, holding the ids
                    // of its selected options. The first question with nothing selected shows a
                    // toast and returns, so no submit is sent with an unanswered question.
                    List<TrainAnswerItemBean> list = new ArrayList<>();
                    for (int j = 0; j < mBottomList.get(pageIndex).getQuestionVoList().size(); j++) {
                        List<ExerciseAnswerEntity> resultVoList = mBottomList.get(pageIndex).getQuestionVoList().get(j).getResultVoList();
                        List<Integer> selectList = new ArrayList<>();
                        for (int k = 0; k < resultVoList.size(); k++) {
                            if (resultVoList.get(k).isSelect()) {
                                selectList.add(resultVoList.get(k).getId());
                            }
                        }
                        int[] selectArr = new int[selectList.size()];
                        for (int k = 0; k < selectList.size(); k++) {
                            selectArr[k] = selectList.get(k);
                        }
                        if (selectArr.length <= 0) {
                            showToastMsg("请回答所有的问题");
                            return;
                        }
                        // The question id is sent as a string, paired with the selected option
                        // ids.
                        list.add(new TrainAnswerItemBean(mBottomList.get(pageIndex).getQuestionVoList().get(j).getId() + "", selectArr));
                    }
                    // The reply arrives in trainSubmitResult.
                    mPresenter.trainSubmitResult(trainingId, mBottomList.get(pageIndex).getId(), list);
                }
            }
        });

    }


    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerViewTop.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerViewBottom.getItemAnimator()).setSupportsChangeAnimations(false);
        //top
        LinearLayoutManager linearLayoutManager_top = new LinearLayoutManager(mContext);
        linearLayoutManager_top.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTop.setLayoutManager(linearLayoutManager_top);
        mTopAdapter = new ExerciseTopAdapter(null);
        mRecyclerViewTop.setAdapter(mTopAdapter);
        //bottom
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewBottom.setLayoutManager(linearLayoutManager);
        mBottomAdapter = new ExerciseBottomAdapter(null);
        mRecyclerViewBottom.setAdapter(mBottomAdapter);

        mPagerSnapHelper = new PagerSnapHelper();
        // Clearing the fling listener first matters because PagerSnapHelper.attachToRecyclerView
        // throws if the RecyclerView already has an OnFlingListener.
        mRecyclerViewBottom.setOnFlingListener(null);
        mPagerSnapHelper.attachToRecyclerView(mRecyclerViewBottom);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The listener is registered in onResume and unregistered in onPause.
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();

    }

    @Override
    public void initListeners() {
        mTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linearLayout:
                        // Tabs at or beyond number are locked: with number 2, only positions 0 and
                        // 1 respond.
                        if (position >= number) return;
                        pageIndex = position;
                        List<ExerciseTopEntity> dataList = mTopAdapter.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setSelect(i == position ? true : false);
                        }
                        mTopAdapter.notifyDataSetChanged();
                        mRecyclerViewBottom.smoothScrollToPosition(position);
                        break;
                }
            }
        });
        //底部滚动监听
        mRecyclerViewBottom.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(mPagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The submit button stays hidden when passType is known and not 1; otherwise it
                // shows only if the page has questions.
                if (trainHomeEntity != null && trainHomeEntity.getPassType() != 1) {
                    mTvRight.setVisibility(View.GONE);
                } else {
                    mTvRight.setVisibility(mBottomAdapter.getItem(position).getQuestionVoList().size() > 0 ? View.VISIBLE : View.GONE);
                }
                pageIndex = position;
                // Stops any video left playing on the page that was scrolled away from.
                Jzvd.releaseAllVideos();
                List<ExerciseTopEntity> dataList = mTopAdapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(i == position ? true : false);
                }
                mTopAdapter.notifyDataSetChanged();
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));
    }

    @Override
    public void initData() {
        mBundle = getBundle();
        // Before getTrainingInfo stores the info, trainHomeEntity is null, so this takes the
        // second branch and shows the button.
        if (trainHomeEntity != null && trainHomeEntity.getPassType() != 1) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
        }
        trainingId = mBundle.getLong("id");
        // Starts the loading chain; the page data is requested only after the training info
        // arrives.
        mPresenter.getTrainingInfo(trainingId);
    }

    @Override
    public void getTrainData(List<ExerciseBottomEntity> bottomEntities) {
        if (bottomEntities != null && bottomEntities.size() > 0) {
            List<ExerciseTopEntity> topEntityList = new ArrayList<>();
            for (int i = 0; i < bottomEntities.size(); i++) {
                ExerciseTopEntity topEntity = new ExerciseTopEntity();
                // The first tab is always marked complete, so page 0 is reachable.
                topEntity.setComplete(i == 0 ? true : false);
                // A page with state 1 unlocks the following page and points pageIndex at it, and
                // later matches overwrite earlier ones. With five pages where pages 0 and 1 have
                // state 1, number ends at 3 and pageIndex at 2. A match on the last page gives
                // number = size and pageIndex = last.
                if (!isNotHaveQuestion && bottomEntities.get(i).getState() == 1) {  //继续学习，定位到哪一下
                    topEntity.setComplete(true);
                    if (i == bottomEntities.size() - 1) {
                        number = bottomEntities.size();//有未完成的进行中，number是所有的数量
                        pageIndex = i;
                    } else {
                        number = i + 2;
                        pageIndex = i + 1;
                    }
                }
                topEntityList.add(topEntity);

                //题目
                ExerciseBottomEntity bottomEntity = bottomEntities.get(i);
                List<ExerciseNumberEntity> numberEntityList = new ArrayList<>();

                //没有问题-视频的时候，没有问题
                if ((trainHomeEntity != null && trainHomeEntity.getPassType() == 2) || bottomEntity.getQuestionVoList().size() > 0) {

                } else {
                    pageIndex = 0;
                    isNotHaveQuestion = true;
                    //继续学习
                    if (i == bottomEntities.size() - 1) {
                        number = bottomEntities.size();
                    } else {
                        number = i + 2;
                    }
                }
                for (int j = 0; j < bottomEntity.getQuestionVoList().size(); j++) {
                    ExerciseQuestionEntity questionEntity = bottomEntities.get(i).getQuestionVoList().get(j);

                    ExerciseNumberEntity numberEntity = new ExerciseNumberEntity();
                    // The first question's marker starts selected; state and correctness come from
                    // the server's question.
                    numberEntity.setSelect(j == 0 ? true : false);
                    numberEntity.setState(questionEntity.getState());// 0-未作答 1-已作答
                    numberEntity.setOk(questionEntity.getIsCorrect() == 1);
                    numberEntityList.add(numberEntity);
                    // Restores earlier answers: an option is selected when its id equals any
                    // non-null recorded id.
                    for (int k = 0; k < questionEntity.getResultVoList().size(); k++) {
                        //设置选中背景
                        if (questionEntity.getRecordResultVoList() != null) {
                            for (int l = 0; l < questionEntity.getRecordResultVoList().size(); l++) {
                                Integer recordedId = questionEntity.getRecordResultVoList().get(l);
                                if (recordedId != null && questionEntity.getResultVoList().get(k).getId() == recordedId) {
                                    questionEntity.getResultVoList().get(k).setSelect(true);
                                }
                            }
                        }
                    }
                }
                bottomEntities.get(i).setNumberList(numberEntityList);
            }
            mBottomList = bottomEntities;
            // number never exceeds the list size here, because i + 2 is used only when i is before
            // the last index. For example, size 4 and i = 2 gives 4.
            mNewBottomList = mBottomList.subList(0, number);
            mTopAdapter.setNewData(topEntityList);
            mBottomAdapter.setNewData(mNewBottomList);
            // Tab selection is set after setNewData and then redrawn, so the tab at pageIndex is
            // highlighted.
            for (int i = 0; i < topEntityList.size(); i++) {
                topEntityList.get(i).setSelect(i == pageIndex ? true : false);
            }
            mTopAdapter.notifyDataSetChanged();
            mRecyclerViewBottom.smoothScrollToPosition(pageIndex);

            if (trainHomeEntity != null && trainHomeEntity.getPassType() != 1) {
                mTvRight.setVisibility(View.GONE);
            } else {
                // pageIndex is below number, so this item exists in the shown prefix.
                mTvRight.setVisibility(mBottomAdapter.getItem(pageIndex).getQuestionVoList().size() > 0 ? View.VISIBLE : View.GONE);
            }

        } else {
            //暂无数据
            isNotHaveVideo = true;
            mConstraintLayoutHave.setVisibility(View.GONE);
            mTvTip.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTrainingInfo(TrainHomeEntity trainHomeEntity) {
        this.trainHomeEntity = trainHomeEntity;
        if (this.trainHomeEntity != null && this.trainHomeEntity.getPassType() == 2) {
            mTvTitle.setText("观看视频");
        }
        // The second id comes from the "idS" extra. Page data is fetched only now, so getTrainData
        // can read passType.
        mPresenter.getTrainData(trainingId, mBundle.getLong("idS"));
    }

    @Override
    public void trainSubmitResult(TrainSubmitResultEntity trainSubmitResultEntity) {
        // Set before branching, so any later finish posts the refresh event.
        isWork = true;
        mSubmitResultEntity = trainSubmitResultEntity;
        // For passType 2 no result screen opens: the last page finishes the activity, and any
        // other page advances through goOnAnswer(false).
        if (trainHomeEntity != null && trainHomeEntity.getPassType() == 2) {
            //是最后一题 最后一个视频
            if (pageIndex >= mTopAdapter.getData().size() - 1) {
                finish();
            } else {
                goOnAnswer(false);
            }
        } else {
            mBundle = new Bundle();
            mBundle.putSerializable("entity", trainSubmitResultEntity);
            // The result screen's reply is handled in onActivityResult by its result code.
            startActivityForResult(TrainAnswerResultActivity.class, 1005, mBundle);
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public TrainDetailsContract.View createView() {
        return this;
    }

    @Override
    public void getError(int error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_exercise_details;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. 1006 finishes; 1009 updates markers and
        // advances; 1010 updates markers and stays on the page so answers can be chosen again.
        switch (resultCode) {
            case 1006:
                finish();
                break;
            case 1009:
            case 1010:
                goOnAnswer(resultCode == 1010);
                break;
        }
    }

    /**
     * 提交成功之后：1->继续下一题  2->重新选择答案
     */
    private void goOnAnswer(boolean isAllow) {
        List<AnswerResultEntity> answerResultList = new ArrayList<>();

        // Each submit result is wrapped in order, so result i belongs to question marker i on the
        // current page.
        for (int i = 0; i < mSubmitResultEntity.getSubmitResult().size(); i++) {
            answerResultList.add(new AnswerResultEntity(mSubmitResultEntity.getSubmitResult().get(i)));
        }
        //通过answerResult 设置number
        List<ExerciseNumberEntity> numberList = mBottomAdapter.getItem(pageIndex).getNumberList();
        for (int i = 0; i < numberList.size(); i++) {
            ExerciseNumberEntity numberEntity = numberList.get(i);
            // Markers with no matching result, or a null one, are reset to unanswered.
            if (answerResultList.size() - 1 < i || answerResultList.get(i) == null) {
                numberEntity.setState(0);
                numberEntity.setPastAnswer(false);
                continue;
            }

            // State -1 is treated as unanswered, 0 as answered and wrong, 1 as answered and right;
            // any other state leaves the marker unchanged.
            switch (answerResultList.get(i).getState()) {
                case -1:
                    numberEntity.setState(0);
                    numberEntity.setPastAnswer(false);
                    //待提交
                    break;
                case 0:
                    numberEntity.setState(1);
                    numberEntity.setOk(false);
                    numberEntity.setPastAnswer(true);
                    break;
                case 1:
                    numberEntity.setState(1);
                    numberEntity.setOk(true);
                    numberEntity.setPastAnswer(true);
                    break;
            }
        }
        // Only the current page is redrawn to show the new marker states.
        mBottomAdapter.notifyItemChanged(pageIndex);
        //判断是否是最后一题
        if (isAllow || pageIndex >= mTopAdapter.getData().size() - 1) return;
        // Unlocks the next page and keeps later pages already unlocked. On page 1, number becomes
        // at least 3, so pages 0 to 2 show.
        number = Math.max(number, pageIndex + 2);
        // Tabs below number are marked complete, so they match the unlocked pages.
        List<ExerciseTopEntity> dataList = mTopAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setComplete(i < number ? true : false);
        }
        mTopAdapter.notifyDataSetChanged();
        // The shown prefix is sliced again so the newly unlocked page appears in the bottom list.
        mNewBottomList = mBottomList.subList(0, number);
        mBottomAdapter.setNewData(mNewBottomList);
        //如果是视频题目
        if (trainHomeEntity != null && trainHomeEntity.getPassType() == 2) {
            pageIndex++;
            mRecyclerViewBottom.smoothScrollToPosition(pageIndex);
        } else {//试题答题 是否一进来就没数据
            // When the data had a page without questions, pages are still unlocked but the view
            // stays put.
            if (!isNotHaveQuestion) {
                pageIndex++;
                mRecyclerViewBottom.smoothScrollToPosition(pageIndex);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first when it consumes it; only otherwise is the exit
        // dialog shown.
        if (Jzvd.backPress()) {
            return;
        }
        showExitDialog();
    }

    private void showExitDialog() {
        // A training without questions or without data exits without asking.
        if (isNotHaveQuestion || isNotHaveVideo) {
            finish();
            return;
        }
        //视频列表
        if (trainHomeEntity != null && trainHomeEntity.getPassType() == 2) {
            InfoDialog infoDialog = new InfoDialog(mContext, "您的学习正在进行", "您的学习正在进行，是否返回上一页?");
            infoDialog.setCancelButtonText("留在这里");
            infoDialog.setConfirmButtonText("返回");
            infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            infoDialog.show();
        } else { //试题列表
            InfoDialog infoDialog = new InfoDialog(mContext, "您的回答还未进行提交", "您的回答还未进行提交，是否返回上一页?");
            infoDialog.setCancelButtonText("留在这里");
            infoDialog.setConfirmButtonText("返回");
            infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            infoDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The accelerometer feeds the player's auto-fullscreen listener while the activity is in
        // front.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here balances the registration in onResume.
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void finish() {
        //只要提交就刷新列表哈
        if(isWork){
            // Posted before the activity closes, so RxBus subscribers can reload the training
            // list.
            RxBus.get().post(new Event.RefreshTrainData());
        }
        super.finish();
        // Releases players after finishing so no video keeps playing.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStateAutoComplete(Jzvd jzvd) {
        //视频的自动播放结束
        Log.e(getClass().getName(), jzvd.getClass().getName());
        // For passType 2, the end of a video submits an empty answer list for the current page.
        // trainSubmitResult then advances to the next page or finishes on the last one.
        if (trainHomeEntity != null && trainHomeEntity.getPassType() == 2) {
            //视频-传空选中数组
            mPresenter.trainSubmitResult(trainingId, mBottomList.get(pageIndex).getId(), new ArrayList<>());
        }
    }

}
