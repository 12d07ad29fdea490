/*
 * Shows a tabbed screen of exercise results with one page per entry in TAB_TITLES. initViews
 * builds an ExerciseResultFragment for each title and passes it a "type" argument equal to the
 * title's index plus one. It feeds these fragments to a ViewPager whose tabs take their labels
 * from TAB_TITLES. The activity has no presenter or view of its own, since each page loads its own
 * data. Closing the screen, whether by the toolbar back icon or any other finish call, posts a
 * ChangeMyFragment event on RxBus.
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
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ExerciseResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private final String[] TAB_TITLES = {"通识类", "专业类"};
    private Bundle mBundle;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar under the status bar with light status-bar text, and lets the layout
        // react to the soft keyboard.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("练习成绩");
    }

    @Override
    public BasePresenter createPresenter() {
        // A null presenter here means data loading happens only inside the page fragments.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_exercise_result;
    }

    @Override
    public void initViews() {
        // Clearing first keeps a repeated initViews call from appending a second set of pages.
        mFragmentList.clear();
        for (int i = 0; i < TAB_TITLES.length; i++) {
              ExerciseResultFragment fragment = new ExerciseResultFragment();
              // Each fragment needs its own Bundle. Reusing one would let the second putInt
              // overwrite the first, so both pages would read type 2.
              mBundle = new Bundle();
              // The first title maps to type 1 and the second to type 2, the values the fragment
              // passes to its presenter.
              mBundle.putInt("type", i+1);
              fragment.setArguments(mBundle);
              mFragmentList.add(fragment);

        }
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
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // destroy a fragment and reload its results.
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // getTabAt is safe for every index here, because setupWithViewPager creates one tab
            // per adapter page and getCount equals TAB_TITLES.length.
            mTabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        // The event is posted after super.finish, so listeners elsewhere are told each time this
        // screen closes.
        RxBus.get().post(new Event.ChangeMyFragment());
    }
}
