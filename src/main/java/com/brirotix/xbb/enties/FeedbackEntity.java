package com.brirotix.xbb.enties;

import java.util.List;

/**
 * A feedback: its text and the keys of its uploaded pictures.
 */
public class FeedbackEntity {
    private String content;
    private List<String> images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
