package com.telvatro.everydaywallpaper.db;

/**
 * History row. timestamp is a primitive long, so it reads 0 when never set, unlike the nullable
 * id.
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

    public HistoryEntry(Long id, String title, String url, long timestamp) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
    }

    private String title;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


}
