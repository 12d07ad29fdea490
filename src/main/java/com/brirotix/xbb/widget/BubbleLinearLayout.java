/*
 * A LinearLayout with no behaviour of its own, with the two constructors used when it is built in
 * code and when it is inflated from XML.
 */
package com.brirotix.xbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The popup menu's box.
 */
public class BubbleLinearLayout extends LinearLayout {
    public BubbleLinearLayout(Context context) {
        super(context);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
