package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.ScanTrainResultEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ScanTrainResultContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ScanTrainResultPresenter;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;

import io.reactivex.ObservableTransformer;

/**
 * 培训信息：shows the scanned training; confirming joins it and refreshes the training list.
 */
public class ScanTrainResultActivity extends BaseActivity<ScanTrainResultContract.View, ScanTrainResultContract.Presenter> implements ScanTrainResultContract.View {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;

    private ScanTrainResultEntity mEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public ScanTrainResultContract.Presenter createPresenter() {
        return new ScanTrainResultPresenter(mContext);
    }

    @Override
    public ScanTrainResultContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("培训信息");
    }

    @Override
    public void initViews() {
        mBtnSubmit.setText("加入培训");
    }

    @Override
    public void initListeners() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.joinTraining(mEntity);
            }
        });
    }

    @Override
    public void initData() {
        mEntity = (ScanTrainResultEntity) getBundle().getSerializable("entity");
        mTvContent.setText("培训：" + mEntity.getName() + "\n人员类型：" + mEntity.getPeopleType());
    }

    @Override
    public void joinTraining() {
        RxBus.get().post(new Event.AddTrain());
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
    }
}
