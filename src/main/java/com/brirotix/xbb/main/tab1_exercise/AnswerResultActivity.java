/*
 * Shows the per-question results of a submitted answer set, passed as a SubmitResultEntity under
 * the "entity" extra, and reports back to the starting screen through result codes. initData reads
 * the entity's state to decide which buttons and score text are visible. It then fills the list
 * with one row per value in the entity's result map. The save button, back button, toolbar arrow
 * and system back all finish with code 1006, 1009 or 1010, chosen by the button and the state, so
 * the caller has to start this screen for a result.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.AnswerResultEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.adapter.AnswerResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题结果
 */
public class AnswerResultActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTip)
    TextView mTvTip;
    @BindView(R.id.tvResult)
    TextView mTvResult;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.viewLine)
    View mViewLine;
    @BindView(R.id.btnBack)
    Button mBtnBack;

    private AnswerResultAdapter mAdapter;
    /**
     * Copied from the entity in initData and read later by both click handling and onBackPressed;
     * until initData runs it holds the default 0.
     */
    private int state;
    private SubmitResultEntity mEntity;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTitle.setText("答题结果");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_answer_result;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no data; rows are supplied at the end of initData.
        mAdapter = new AnswerResultAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Requires the caller to put a SubmitResultEntity under "entity"; without it
        // getSerializable returns null and the next line throws.
        mEntity = (SubmitResultEntity) getBundle().getSerializable("entity");
        state = mEntity.getState();
        // States 0 and 1 show the back button with different labels and hide the score lines.
        // State 2 hides the button and shows the score lines only for a positive score. Any other
        // state leaves the layout's default visibility.
        switch (state) {
            case 0:
                mViewLine.setVisibility(View.VISIBLE);
                mBtnBack.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.GONE);
                mTvResult.setVisibility(View.GONE);
                mBtnBack.setText("返回继续");
                break;
            case 1:
                mViewLine.setVisibility(View.VISIBLE);
                mBtnBack.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.GONE);
                mTvResult.setVisibility(View.GONE);
                mBtnBack.setText("下个视频");
                break;
            case 2:
                mViewLine.setVisibility(View.GONE);
                mBtnBack.setVisibility(View.GONE);
                if (mEntity.getScore() > 0) {
                    mTvTip.setVisibility(View.VISIBLE);
                    mTvResult.setVisibility(View.VISIBLE);
                } else {
                    mTvTip.setVisibility(View.GONE);
                    mTvResult.setVisibility(View.GONE);
                }
                // The text is set even when hidden; for example, a score of 5 gives "积分+5分".
                mTvResult.setText("积分+" + mEntity.getScore() + "分");
                break;
        }
        List<AnswerResultEntity> list = new ArrayList<>();
        // Row order follows the result map's key iteration order, and each map value becomes one
        // row.
        for (String key : mEntity.getReturnMap().getResult().keySet()) {
            list.add(new AnswerResultEntity(mEntity.getReturnMap().getResult().get(key)));
        }
        mAdapter.setNewData(list);
    }

    @OnClick({R.id.btnSave, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                setResult(1006);
                finish();
                break;
            case R.id.btnBack:
                // State 0 returns 1010 and every other state returns 1009, although the button is
                // visible only in states 0 and 1.
                setResult(state == 0 ? 1010 : 1009);
                finish();
                break;
        }
    }

    /**
     * 重写返回键监听
     */
    @Override
    public void onBackPressed() {
        // States 0 and 2 return 1010 and state 1 returns 1009; for any other state, back does not
        // close the screen.
        switch (state) {
            case 0:
                setResult(1010);
                finish();
                break;
            case 1:
                setResult(1009);
                finish();
                break;
            case 2:
                setResult(1010);
                finish();
                break;
        }
    }
}
