/*
 * Hosts exam results in two tabs, one ExamFragment per category, each given a "type" argument of 1
 * or 2 by tab position. TAB_TITLES drives the fragment count, the pager titles and the tab labels,
 * and the activity has no presenter of its own.
 */
package com.brirotix.xbb.main.tab3_my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ExamResultActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Index i gives type i + 1, so adding a title adds a tab with the next type number.
     */
    private final String[] TAB_TITLES = new String[]{"通识类", "专业类"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Bundle mBundle;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamResultActivity.this.finish();
            }
        });

        mTvTitle.setText("考试成绩");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_exam_result;
    }

    @Override
    public void initViews() {
        mFragmentList.clear();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            ExamFragment mFragment = new ExamFragment();
            // A fresh Bundle per fragment is needed: one shared Bundle would leave every fragment
            // with the last type written.
            mBundle = new Bundle();
            //附加数据
            mBundle.putInt("type", i + 1);
            mFragment.setArguments(mBundle);
            mFragmentList.add(mFragment);
        }
        // The pager serves the instances built above instead of creating new ones, so getItem and
        // getCount must stay in step with mFragmentList.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        // 缓存的Fragment数量与总Fragment数量一样大
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length);
        // TabLayout与ViewPager关联
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Labels are set again after setupWithViewPager, with the same TAB_TITLES text the
            // adapter returns.
            mTabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }
}
