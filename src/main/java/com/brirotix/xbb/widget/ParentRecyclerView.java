/*
 * On touch down, walks the view tree to the first ChildRecyclerView under the finger. On later
 * moves it leaves the gesture to that child while the child can still scroll horizontally in the
 * finger's direction. Otherwise it intercepts like a normal RecyclerView.
 */
package com.brirotix.xbb.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The outer horizontal pager (one page per video). A horizontal swipe that starts over an inner
 * ChildRecyclerView stays with the child until the child is at its edge in that direction.
 */
public class ParentRecyclerView extends RecyclerView {
    private float downX;
    private ChildRecyclerView touchedChild;

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            // Raw screen coordinates are used because findChild compares them with
            // getLocationOnScreen. touchedChild is reset on every down, and becomes null if no
            // child is hit.
            touchedChild = findChild(this, e.getRawX(), e.getRawY());
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touchedChild != null) {
            // A finger moving left (downX greater than x) gives 1, which asks whether the child
            // can scroll toward its end. A move with no change counts as -1.
            int direction = downX - e.getX() > 0 ? 1 : -1;
            if (touchedChild.canScrollHorizontally(direction)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private static ChildRecyclerView findChild(ViewGroup group, float rawX, float rawY) {
        int[] location = new int[2];
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.getLocationOnScreen(location);
            // Example: for a child at screen x 100 with width 300, raw x from 100 up to but not
            // including 400 counts as inside.
            boolean inside = rawX >= location[0] && rawX < location[0] + child.getWidth()
                    && rawY >= location[1] && rawY < location[1] + child.getHeight();
            if (!inside) {
                continue;
            }
            // The first ChildRecyclerView on the path is returned without searching inside it.
            if (child instanceof ChildRecyclerView) {
                return (ChildRecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                ChildRecyclerView found = findChild((ViewGroup) child, rawX, rawY);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
