// Stand-in for Umeng share's UMVideo (com.umeng.socialize.media), a closed SDK not served here.
package com.umeng.socialize.media;

public class UMVideo {
    private String title;
    private String description;

    public UMVideo(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
