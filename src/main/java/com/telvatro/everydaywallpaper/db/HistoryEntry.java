package com.telvatro.everydaywallpaper.db;

/**
 * Image row of a local gallery. gallaryId is a primitive long, so it reads 0 when never set,
 * unlike the nullable id.
 */
public class HistoryEntry {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {

        return url;
    }

    public String getTitle() {

        return title;
    }

    private String url;

    public HistoryEntry() {
    }

    public HistoryEntry(Long id, String title, String url, long gallaryId) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.gallaryId = gallaryId;
    }

    private String title;
    private long gallaryId;

    public long getGallaryId() {
        return gallaryId;
    }

    public void setGallaryId(long gallaryId) {
        this.gallaryId = gallaryId;
    }


}
