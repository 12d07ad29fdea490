package com.brirotix.xbb.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The inner horizontal pager (one page per question). It keeps horizontal swipes from its parent
 * pager while it can still scroll that way, and hands them on at its edge.
 */
public class ChildRecyclerView extends RecyclerView {
    private float downX;

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int direction = downX - e.getX() > 0 ? 1 : -1;
            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(direction));
        }
        return super.dispatchTouchEvent(e);
    }
}
