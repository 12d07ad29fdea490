/*
 * Shows a user's avatar, name, phone and ID number on a screen with a toolbar. The overrides
 * supply the layout, a PersonalDetailsPresenter, and this activity as the presenter's view.
 * initData asks the presenter for user info, and the presenter answers by calling
 * userInfo(UserEntity), which fills the views. updateImage sends the same request again, so the
 * screen is redrawn from fresh data. bindLifecycle gives the presenter a transformer tied to this
 * activity's lifecycle.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.tab3_my.contract.PersonalDetailsContract;
import com.brirotix.xbb.main.tab3_my.presenter.PersonalDetailsPresenter;
import com.brirotix.xbb.utils.GlideApp;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.ObservableTransformer;

/**
 * 个人资料：the user's avatar, name, phone and ID number.
 */
public class PersonalDetailsActivity extends BaseActivity<PersonalDetailsContract.View, PersonalDetailsContract.Presenter> implements PersonalDetailsContract.View {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivCover)
    ImageView mIvCover;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.tvIdNumber)
    TextView mTvIdNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_personal_details;
    }

    @Override
    public PersonalDetailsContract.Presenter createPresenter() {
        return new PersonalDetailsPresenter(mContext);
    }

    @Override
    public PersonalDetailsContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar below the status bar and keeps the status-bar icons light
        // (statusBarDarkFont false). The navigation arrow only finishes this screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("个人资料");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // The views stay empty until the presenter's reply reaches userInfo.
        mPresenter.userInfo();
    }

    @Override
    public void userInfo(UserEntity userEntity) {
        // The image is cropped to a circle. icon_head shows while it loads and also when the load
        // fails, for example on an empty or broken image address.
        GlideApp.with(mContext).asBitmap().load(userEntity.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(mIvCover);
        // Each label is part of the text itself, so a null field shows as the word null after the
        // label.
        mTvName.setText("姓名：" + userEntity.getName());
        mTvPhone.setText("手机号：" + userEntity.getTelphone());
        mTvIdNumber.setText("身份证号：" + userEntity.getIdNumber());
    }

    @Override
    public void updateImage() {
        mPresenter.userInfo();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
    }
}
