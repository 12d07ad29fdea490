/*
 * Forwards each raw scroll callback to the listener. When scrolling comes to rest, it asks the
 * SnapHelper for the snapped child and maps that child to an adapter position through the layout
 * manager. The last reported position is the only state kept, so a page is announced once per
 * change.
 */
package com.brirotix.xbb.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Turns a snapping RecyclerView's scrolling into page changes: onPageSelected is called when the
 * snapped page differs from the last one.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final OnPageChangeListener listener;
    /**
     * -1 never equals an adapter position, so the first settled page is reported, even when it is
     * position 0.
     */
    private int oldPosition = -1;

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
        // The position is read only once the list is idle, because during a drag or a settle the
        // snap target is still moving.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // Null when nothing is snapped, for example on an empty list; the last position is then
        // kept unchanged.
        if (snapView == null) {
            return;
        }
        int position = recyclerView.getLayoutManager().getPosition(snapView);
        // A swipe that snaps back to the same page gives the same position and is not reported
        // again.
        if (position != oldPosition) {
            oldPosition = position;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }
}
