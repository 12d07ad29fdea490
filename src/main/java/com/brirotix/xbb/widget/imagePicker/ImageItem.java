/*
 * Holds only the file's path; it is Serializable so a list of items can travel in an Intent extra.
 */
package com.brirotix.xbb.widget.imagePicker;

import java.io.Serializable;

/**
 * A picked picture.
 */
public class ImageItem implements Serializable {
    public String path;
}
