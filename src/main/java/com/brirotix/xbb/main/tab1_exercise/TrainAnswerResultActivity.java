/*
 * Shows the result of a submitted training quiz. It reads a serialized result entity from the
 * launching bundle, sets the tip text and button label from its pass/fail state, and fills a list
 * with one row per submitted answer. The same state later decides which result code goes back to
 * the caller, whether the user leaves by the bottom button, the toolbar arrow or system back.
 * initData uses mAdapter, so initViews has to run before it.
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
import com.brirotix.xbb.enties.TrainSubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.adapter.AnswerResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 答题结果
 */

public class TrainAnswerResultActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    Button mBtnBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TrainSubmitResultEntity mEntity;
    private AnswerResultAdapter mAdapter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewLine)
    View mViewLine;
    @BindView(R.id.tvTip)
    TextView mTvTip;
    /**
     * Copy of mEntity.getResult(). The code's own comments treat 0 as failed and 1 as passed. It
     * is read again when the screen closes to pick the result code.
     */
    private int state;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        // The toolbar arrow goes through onBackPressed, so it returns the same result code as the
        // system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTitle.setText("答题结果");
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_train_answer_result;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no data. initData supplies the rows through setNewData.
        mAdapter = new AnswerResultAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // The caller must put a TrainSubmitResultEntity under the key "entity". Without it, the
        // next line throws a NullPointerException.
        mEntity = (TrainSubmitResultEntity) getBundle().getSerializable("entity");
        state = mEntity.getResult();
        // For any state other than 0 or 1, the line, button and tip keep whatever the layout gives
        // them.
        switch (state) {
            case 0:
                //未通过,返回从第几个继续
                mViewLine.setVisibility(View.VISIBLE);
                mBtnBack.setVisibility(View.VISIBLE);
                mTvTip.setText("未通过本节培训，请返回继续");
                mBtnBack.setText("返回继续");

                break;
            case 1:
                //通过本节培训
                mViewLine.setVisibility(View.VISIBLE);
                mBtnBack.setVisibility(View.VISIBLE);
                mTvTip.setText("恭喜您已通过本节培训");
                mBtnBack.setText("下个视频");
                break;
        }
        // Wraps each submitted answer in an AnswerResultEntity, keeping the order of
        // getSubmitResult().
        List<AnswerResultEntity> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getSubmitResult().size(); i++) {
            list.add(new AnswerResultEntity(mEntity.getSubmitResult().get(i)));
        }
        mAdapter.setNewData(list);
    }

    /**
     * No presenter or view contract, since this screen only displays data passed in.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * btnSave always returns 1006. btnBack maps state 0 to 1010 and every other state to 1009, so
     * a state of 2 gives 1009 here but 1010 from onBackPressed.
     */
    @OnClick({R.id.btnSave, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                setResult(1006);
                finish();
                break;
            case R.id.btnBack:
                setResult(state == 0 ? 1010 : 1009);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // States 0 and 2 both return 1010 and state 1 returns 1009. For any other state the
        // activity neither sets a result nor finishes.
        switch (state) {
            case 0:
                //未通过,返回从第几个继续
                setResult(1010);
                finish();
                break;
            case 1:
                //通过本节培训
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
