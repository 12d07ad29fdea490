/*
 * Binds the activity's seven view fields to the views with matching ids in its layout, and sets
 * them back to null on unbind.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.ParentRecyclerView;

/**
 * <p>desc:视频习题</p><br>
 */
public class ExerciseDetailsActivity_ViewBinding implements Unbinder {
    private ExerciseDetailsActivity target;

    @UiThread
    public ExerciseDetailsActivity_ViewBinding(ExerciseDetailsActivity target) {
        // Without an explicit root, views are looked up under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseDetailsActivity_ViewBinding(ExerciseDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // the layout or the view has another type.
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
        ExerciseDetailsActivity target = this.target;
        // A binding can be cleared only once, and a second unbind throws; the reference to the
        // activity is dropped along with every view field.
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
