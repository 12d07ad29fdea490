/*
 * A process-wide singleton of picker settings. Callers set the values before opening
 * ImageGridActivity, which reads the loader, the crop flag, the focus size and the output size
 * when a picture is chosen. The two constants are the result code and the extra key under which
 * ImageGridActivity returns its list.
 */
package com.brirotix.xbb.widget.imagePicker;

/**
 * The picker's settings, read by ImageGridActivity.
 */
public class ImagePicker {
    /**
     * Paired with EXTRA_RESULT_ITEMS: a caller reading the result must match this code and that
     * key.
     */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /**
     * Created lazily inside the synchronized getInstance. Its settings last for the life of the
     * process, so a value set for one screen still applies to the next.
     */
    private static ImagePicker sInstance;

    /**
     * Null until setImageLoader is called; the grid then shows no thumbnails.
     */
    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean multiMode = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * The focus size is in pixels of the decoded picture, and crop clamps it to the picture's own
     * size.
     */
    private int focusWidth = 280;
    private int focusHeight = 280;
    /**
     * crop scales its cut to exactly outPutX × outPutY, which is 800 × 800 unless changed.
     */
    private int outPutX = 800;
    private int outPutY = 800;

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
