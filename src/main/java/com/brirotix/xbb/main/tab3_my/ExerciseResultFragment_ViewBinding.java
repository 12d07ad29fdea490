/*
 * Binds mRecyclerView from the fragment's view and clears it on unbind.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class ExerciseResultFragment_ViewBinding implements Unbinder {

    private ExerciseResultFragment target;

    public ExerciseResultFragment_ViewBinding(ExerciseResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExerciseResultFragment target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
