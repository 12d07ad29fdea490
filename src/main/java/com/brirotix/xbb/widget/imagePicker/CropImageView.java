package com.brirotix.xbb.widget.imagePicker;

/**
 * The crop box's shapes.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
