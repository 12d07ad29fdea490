/*
 * Displays the final exam summary passed as an EndExamEntity under the "entity" extra: total
 * questions, correct count, wrong count and correct rate. There is no presenter and no listener;
 * initData formats the four values once, and back uses the base activity's default behavior.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.Toolbar;
import android.view.View;

import java.text.DecimalFormat;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.EndExamEntity;

/**
 * 考试结算页
 */
public class EndExamResultActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvSum)
    TextView mTvSum;
    @BindView(R.id.tvCorrect)
    TextView mTvCorrect;
    @BindView(R.id.tvError)
    TextView mTvError;
    @BindView(R.id.tvRate)
    TextView mTvRate;

    private EndExamEntity mEntity;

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
        mTvTitle.setText("考试结果");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_end_exam_result;
    }

    @Override
    public void initViews() {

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
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Requires an EndExamEntity under "entity"; a missing extra gives null and the lines below
        // throw.
        mEntity = (EndExamEntity) getBundle().getSerializable("entity");
        mTvSum.setText("总题数：" + mEntity.getSum());
        mTvCorrect.setText("答对：" + mEntity.getCorrect());
        mTvError.setText("答错：" + mEntity.getError());
        // The rate is handled as a fraction; for example, 0.756 becomes 75.6, and the "0" pattern
        // formats it with no decimals as "76%".
        mTvRate.setText("正确率：" + new DecimalFormat("0").format(mEntity.getRate() * 100) + "%");

    }
}
