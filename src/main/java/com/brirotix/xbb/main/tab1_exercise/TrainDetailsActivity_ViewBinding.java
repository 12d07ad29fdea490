/*
 * Butter Knife binder that fills the activity's seven view fields from a root view and sets them
 * back to null on unbind.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.ParentRecyclerView;

public class TrainDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private TrainDetailsActivity target;

    public TrainDetailsActivity_ViewBinding(TrainDetailsActivity target) {
        // With no root given, views are looked up under the window's decor view, so this must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public TrainDetailsActivity_ViewBinding(TrainDetailsActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to be present with the stated type; otherwise Butter Knife
        // throws, naming the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'mRecyclerViewTop'", RecyclerView.class);
        target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'mRecyclerViewBottom'", ParentRecyclerView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
        target.mConstraintLayoutHave = Utils.findRequiredViewAsType(source, R.id.constraintLayoutHave, "field 'mConstraintLayoutHave'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TrainDetailsActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mToolbar = null;
        target.mRecyclerViewTop = null;
        target.mRecyclerViewBottom = null;
        target.mTvTip = null;
        target.mConstraintLayoutHave = null;
    }
}
