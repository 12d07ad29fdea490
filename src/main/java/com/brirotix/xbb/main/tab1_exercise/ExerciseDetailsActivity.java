/*
 * Runs one video-exercise session: a horizontal tab strip on top and a snapping pager below show
 * one page per video, each page with its questions. The page list arrives through
 * getVideoAndQuestion, which restores recorded answers, decides how many pages are unlocked
 * (number) and where to start (pageIndex), and gives only the unlocked prefix to the pager. Submit
 * sends the chosen option ids of the current page to the presenter, and its reply opens
 * AnswerResultActivity. The result code that screen returns either only marks the current
 * questions, unlocks and moves to the next page, or closes this screen. Tab taps and page swipes
 * both keep pageIndex and the tab selection in step.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.AnswerResultEntity;
import com.brirotix.xbb.enties.ExerciseAnswerEntity;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.ExerciseNumberEntity;
import com.brirotix.xbb.enties.ExerciseQuestionEntity;
import com.brirotix.xbb.enties.ExerciseTopEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseBottomAdapter;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseTopAdapter;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ExerciseDetailsPresenter;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.brirotix.xbb.widget.InfoDialog;
import com.brirotix.xbb.widget.ParentRecyclerView;
import com.brirotix.xbb.widget.RecyclerViewPageChangeListenerHelper;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <p>desc:视频习题</p><br>
 */
public class ExerciseDetailsActivity extends BaseActivity<ExerciseDetailsContract.View, ExerciseDetailsContract.Presenter> implements ExerciseDetailsContract.View {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerViewTop)
    RecyclerView mRecyclerViewTop;
    @BindView(R.id.recyclerViewBottom)
    ParentRecyclerView mRecyclerViewBottom;
    @BindView(R.id.tvTip)
    TextView mTvTip;
    @BindView(R.id.constraintLayoutHave)
    ConstraintLayout mConstraintLayoutHave;

    /**
     * Holds one tab per page, including locked ones, so tab i matches pager page i.
     */
    private ExerciseTopAdapter mTopAdapter;
    private ExerciseBottomAdapter mBottomAdapter;
    /**
     * Snaps the bottom list to one page at a time and drives the page-change listener set in
     * initListeners.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private Bundle mBundle;
    /**
     * Last submit reply, read by goOnAnswer after the result screen returns; it is null until the
     * first submit.
     */
    private SubmitResultEntity mSubmitResultEntity;

    /**
     * Accelerometer listener used by the video player for auto fullscreen; it is registered only
     * between onResume and onPause.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;

    //是否展示已经做过的题
    private boolean isResult;
    //已解锁的页数
    private int number = 1;
    //位置
    private int pageIndex = 0;
    /**
     * Every page from the latest load, in order; submit indexes it with pageIndex.
     */
    private List<ExerciseBottomEntity> mBottomList = new ArrayList<>();
    /**
     * Prefix view of mBottomList holding the first number pages, which is all the pager shows; it
     * is taken again after each change to number.
     */
    private List<ExerciseBottomEntity> mNewBottomList = new ArrayList<>();

    /**
     * Set when the load returned no pages, so back closes the screen without the confirm dialog.
     */
    private boolean isNotHaveVideo;
    /**
     * Set once any page has no questions; from then on the load ignores page states, back skips
     * the dialog and goOnAnswer does not advance.
     */
    private boolean isNotHaveQuestion;

    @Override
    public ExerciseDetailsContract.Presenter createPresenter() {
        return new ExerciseDetailsPresenter(mContext);
    }

    @Override
    public ExerciseDetailsContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_exercise_details;
    }

    @Override
    public void getError(int code) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        mTvTitle.setText("视频答题");
        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is loaded yet, so there is nothing to submit.
                if (mBottomList == null || mBottomList.size() <= 0 || mBottomList.get(pageIndex) == null) {
                    return;
                }

                //点击
                List<List<Integer>> list = new ArrayList<>();
                // Builds one inner list per question, in question order, of the ids of its
                // selected options; an unanswered question yields an empty list, so positions
                // still line up with questions.
                for (int i = 0; i < mBottomList.get(pageIndex).getQuestionVoList().size(); i++) {
                    List<ExerciseAnswerEntity> resultVoList = mBottomList.get(pageIndex).getQuestionVoList().get(i).getResultVoList();
                    List<Integer> result = new ArrayList<>();
                    for (int j = 0; j < resultVoList.size(); j++) {
                        if (resultVoList.get(j).isSelect()) {
                            result.add(resultVoList.get(j).getId());
                        }
                    }
                    list.add(result);
                }
                mPresenter.submitResult(mBottomList.get(pageIndex).getVideoRecordId(), list);
            }
        });
    }

    /**
     * Sets up both horizontal lists with change animations turned off, so the frequent notify
     * calls redraw rows in place instead of cross-fading, and makes the bottom list snap page by
     * page.
     */
    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerViewTop.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerViewBottom.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManagerTop = new LinearLayoutManager(mContext);
        linearLayoutManagerTop.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewTop.setLayoutManager(linearLayoutManagerTop);
        // Both adapters start empty; their data arrives in getVideoAndQuestion.
        mTopAdapter = new ExerciseTopAdapter(null);
        mRecyclerViewTop.setAdapter(mTopAdapter);

        LinearLayoutManager linearLayoutManagerBottom = new LinearLayoutManager(mContext);
        linearLayoutManagerBottom.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewBottom.setLayoutManager(linearLayoutManagerBottom);
        mBottomAdapter = new ExerciseBottomAdapter(null);
        mRecyclerViewBottom.setAdapter(mBottomAdapter);

        mPagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the list already
        // has a fling listener, so any existing one is cleared first.
        mRecyclerViewBottom.setOnFlingListener(null);
        mPagerSnapHelper.attachToRecyclerView(mRecyclerViewBottom);

        // onResume and onPause use both of these, so they must exist before the activity resumes.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
    }

    @Override
    public void initListeners() {
        mTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tab's row layout count. Locked tabs are ignored; for example,
                // with number 2 only tabs 0 and 1 respond.
                if (view.getId() == R.id.linearLayout) {
                    if (position >= number) {//未完成的题目不可以做
                        return;
                    }
                    pageIndex = position;
                    List<ExerciseTopEntity> data = mTopAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(i == position);
                    }
                    mTopAdapter.notifyDataSetChanged();
                    // Moves the pager to the matching page, which exists because position is
                    // inside the unlocked prefix.
                    mRecyclerViewBottom.smoothScrollToPosition(position);
                }
            }
        });
        // Page changes from the snap helper keep pageIndex, the submit button and the tab
        // selection in step.
        mRecyclerViewBottom.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(mPagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Submit is shown only on pages that have questions, and never in review.
                mTvRight.setVisibility(!isResult && mBottomAdapter.getItem(position).getQuestionVoList().size() > 0 ? View.VISIBLE : View.GONE);
                pageIndex = position;
                // Stops any playing video so the page just left does not keep playing.
                JzvdStd.releaseAllVideos();
                List<ExerciseTopEntity> data = mTopAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                mTopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        }));
    }

    @Override
    public void initData() {
        // Expects an int "id" and a boolean "result"; in review mode (result true) submit is
        // hidden and the presenter loads recorded results instead of a fresh session.
        mBundle = getBundle();
        int id = mBundle.getInt("id");
        isResult = mBundle.getBoolean("result");
        mTvRight.setVisibility(isResult ? View.GONE : View.VISIBLE);
        if (isResult) {
            mPresenter.resultsInfo(id);
        } else {
            mPresenter.getVideoAndQuestion(id);
        }
    }

    @Override
    public void getVideoAndQuestion(List<ExerciseBottomEntity> list) {
        //列表
        if (list == null || list.isEmpty()) {
            // A null or empty list means there is nothing to show. Only the tip remains, and back leaves
            // without asking.
            isNotHaveVideo = true;
            mConstraintLayoutHave.setVisibility(View.GONE);
            mTvTip.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
            return;
        }
        List<ExerciseTopEntity> listTop = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ExerciseTopEntity exerciseTopEntity = new ExerciseTopEntity();
            // Only the first tab starts flagged complete; pages with state 1 are flagged below.
            exerciseTopEntity.setComplete(i == 0);
            if (!isNotHaveQuestion) {//存在习题
                // A page with state 1 unlocks the page after it, which becomes the start page, and
                // because the loop runs forward the last such page wins. Example with 4 pages and
                // states 1,1,0,0: i=0 gives number 2 and pageIndex 1; i=1 gives number 3 and
                // pageIndex 2, so pages 0–2 are reachable and page 2 opens. If the last page has
                // state 1, every page unlocks and the view starts on the last page.
                if (list.get(i).getState() == 1) {
                    exerciseTopEntity.setComplete(true);
                    if (i == list.size() - 1) {
                        number = list.size();
                        pageIndex = i;
                    } else {
                        number = i + 2;
                        pageIndex = i + 1;
                    }
                }
            }
            listTop.add(exerciseTopEntity);

            ExerciseBottomEntity entity = list.get(i);
            List<ExerciseNumberEntity> numberEntities = new ArrayList<>();

            //没有习题
            if (entity.getQuestionVoList().size() <= 0) {
                // A page with no questions sends the start back to page 0, unlocks the page after
                // it in the same way, and switches off state handling for the rest of the loop.
                // Example: 3 pages with page 0 empty gives number 2 and pageIndex 0.
                pageIndex = 0;
                isNotHaveQuestion = true;
                if (i == list.size() - 1) {
                    number = list.size();
                } else {
                    number = i + 2;
                }
            }

            for (int k = 0; k < entity.getQuestionVoList().size(); k++) {
                ExerciseQuestionEntity questionVo = list.get(i).getQuestionVoList().get(k);
                ExerciseNumberEntity exerciseNumberEntity = new ExerciseNumberEntity();
                // Question markers start with the first one selected and copy the stored state and
                // correctness.
                exerciseNumberEntity.setSelect((k == 0) ? true : false);
                exerciseNumberEntity.setState(questionVo.getState());
                //  1：正确；0:错误
                exerciseNumberEntity.setOk(questionVo.getIsCorrect() == 1 ? true : false);
                numberEntities.add(exerciseNumberEntity);
                // Re-selects every option whose id appears in the recorded answers, so earlier
                // choices show again and are sent if the page is submitted; null entries in the
                // record are skipped.
                for (int j = 0; j < questionVo.getResultVoList().size(); j++) {
                    if (questionVo.getRecordResultVoList() != null) {
                        for (int r = 0; r < questionVo.getRecordResultVoList().size(); r++) {
                            Integer recordedId = questionVo.getRecordResultVoList().get(r);
                            if (recordedId != null) {
                                if (questionVo.getResultVoList().get(j).getId() == recordedId) {
                                    questionVo.getResultVoList().get(j).setSelect(true);
                                }
                            }
                        }
                    }
                }
            }
            list.get(i).setNumberList(numberEntities);
        }
        // The tab strip gets every page but the pager only the first number of them; for example,
        // 5 pages with number 2 leave pages 2–4 unreachable until goOnAnswer raises number.
        mBottomList = list;
        mNewBottomList = mBottomList.subList(0, number);
        mTopAdapter.setNewData(listTop);
        mBottomAdapter.setNewData(mNewBottomList);
        // Selection is set after setNewData, hence the extra notifyDataSetChanged.
        for (int i = 0; i < listTop.size(); i++) {
            listTop.get(i).setSelect((i == pageIndex) ? true : false);
        }
        mTopAdapter.notifyDataSetChanged();
        mRecyclerViewBottom.smoothScrollToPosition(pageIndex);

        mTvRight.setVisibility(!isResult && mBottomAdapter.getItem(pageIndex).getQuestionVoList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the reply for goOnAnswer and opens the result screen with request code 1005; the code
     * that screen returns is handled in onActivityResult.
     */
    @Override
    public void submitResult(SubmitResultEntity submitResultEntity) {
        mSubmitResultEntity = submitResultEntity;
        mBundle = new Bundle();
        mBundle.putSerializable("entity", submitResultEntity);
        startActivityForResult(AnswerResultActivity.class, 1005, mBundle);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code only, not the request code; any other code, including a
        // plain back from the result screen, leaves the page as it is.
        switch (resultCode) {
            case 1010: //允许继续答题
                goOnAnswer(true);
                break;
            case 1009://本页视频继续答题
                goOnAnswer(false);
                break;
            case 1006://退出
                // Announces RefreshParagraph on the bus before closing.
                RxBus.get().post(new Event.RefreshParagraph());
                finish();
                break;
        }
    }

    /**
     * Applies the last submit reply to the current page's question markers. With isAllow false it
     * also unlocks the next page and moves to it; with isAllow true, or on the last page, it stops
     * after marking.
     */
    private void goOnAnswer(boolean isAllow) {
        List<AnswerResultEntity> answerResultEntities = new ArrayList<>();
        // Results are paired with questions by position in the key set's iteration order, so
        // question i takes the i-th value; a question past the end of the results, or with a null
        // result, is reset to unanswered.
        Set<String> strings = mSubmitResultEntity.getReturnMap().getResult().keySet();
        for (String s : strings) {
            AnswerResultEntity answerResultEntity = new AnswerResultEntity(mSubmitResultEntity.getReturnMap().getResult().get(s));
            answerResultEntities.add(answerResultEntity);
        }

        List<ExerciseNumberEntity> list = mBottomAdapter.getItem(pageIndex).getNumberList();
        for (int i = 0; i < list.size(); i++) {
            ExerciseNumberEntity bean = list.get(i);
            if (answerResultEntities.size() - 1 < i || answerResultEntities.get(i) == null) {
                bean.setState(0);
                bean.setPastAnswer(false);
                continue;
            }
            // Result state 1 or 0 marks the question as answered right or wrong; -1 resets it to
            // unanswered; any other value leaves the marker unchanged.
            switch (answerResultEntities.get(i).getState()) {
                case 1:
                    bean.setState(1);
                    bean.setOk(true);
                    bean.setPastAnswer(true);
                    break;
                case 0:
                    bean.setState(1);
                    bean.setOk(false);
                    bean.setPastAnswer(true);
                    break;
                case -1:
                    bean.setState(0);
                    bean.setPastAnswer(false);
                    break;
                default:
                    break;
            }
        }
        mBottomAdapter.notifyItemChanged(pageIndex);

        //判断是否允许继续答题
        if (isAllow) {
            return;
        }
        if (pageIndex >= mTopAdapter.getData().size() - 1) {//如果是最后一页
            return;
        }
        // Unlocks the page past the current one and keeps later pages already unlocked. Example:
        // pageIndex 1 gives at least number 3, so pages 0–2 are reachable.
        number = Math.max(number, pageIndex + 2);
        //顶部
        List<ExerciseTopEntity> topEntities = mTopAdapter.getData();
        // Every tab before number is flagged complete, which also flags tabs the load unlocked but
        // never flagged.
        for (int i = 0; i < topEntities.size(); i++) {
            topEntities.get(i).setComplete(i < number ? true : false);
        }
        mTopAdapter.notifyDataSetChanged();

        //底部
        mNewBottomList = mBottomList.subList(0, number);
        mBottomAdapter.setNewData(mNewBottomList);
        // When the session has a question-free page, the view stays on the current page instead of
        // advancing.
        if (isNotHaveQuestion) {
            return;
        }
        // Moves to the page just unlocked.
        pageIndex++;
        mRecyclerViewBottom.smoothScrollToPosition(pageIndex);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes back itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        showExitDialog();
    }

    /**
     * Review, question-free and empty sessions close at once; otherwise the user must confirm
     * leaving with unsubmitted answers.
     */
    private void showExitDialog() {
        if (isResult || isNotHaveQuestion || isNotHaveVideo) {//之前做过
            finish();
            return;
        }
        //回到上一页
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

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the auto-fullscreen listener on the accelerometer while the screen is in the
        // foreground; onPause removes it.
        Sensor accelerometerSensor =
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        // Lets the player resume the video it paused in onPause.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.goOnPlayOnPause();


    }

    @Override
    public void finish() {
        super.finish();
        // Releases every player after closing so no video keeps playing behind the next screen.
        JzvdStd.releaseAllVideos();

    }
}
