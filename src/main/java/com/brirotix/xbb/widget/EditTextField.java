/*
 * An AppCompatEditText with no behaviour of its own, with constructors for creation in code and
 * from XML.
 */
package com.brirotix.xbb.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field.
 */
public class EditTextField extends AppCompatEditText {
    public EditTextField(Context context) {
        super(context);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
