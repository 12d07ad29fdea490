/*
 * Fills the four view fields of ExerciseResultActivity by looking up their ids in a source view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that source. Each lookup is required, so a missing view or one of another type fails binding.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class ExerciseResultActivity_ViewBinding implements Unbinder {

    private ExerciseResultActivity target;

    public ExerciseResultActivity_ViewBinding(ExerciseResultActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public ExerciseResultActivity_ViewBinding(ExerciseResultActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExerciseResultActivity target = this.target;
        // Unbind works only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the activity is no longer
        // held by this binding.
        this.target = null;

        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
