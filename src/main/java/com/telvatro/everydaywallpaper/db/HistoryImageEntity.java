/*
 * Records one image the app has shown as a plain mutable record with the same fields and accessors
 * as the favorite image record: a nullable Long id, a title, an author, thumbnail and full URLs, a
 * source with its sourceId, and a seen flag.
 */
package com.telvatro.everydaywallpaper.db;

public class HistoryImageEntity {
    public HistoryImageEntity() {
    }

    public String getThumbnail() {

        return thumbnail;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores all eight arguments unchecked; seen is false by default only when the no-argument
     * constructor is used instead.
     */
    public HistoryImageEntity(Long id, String title, String author, String thumbnail, String fullUrl,
            String source, String sourceId, boolean seen) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.thumbnail = thumbnail;
        this.fullUrl = fullUrl;
        this.source = source;
        this.sourceId = sourceId;
        this.seen = seen;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public Long getId() {

        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isSeen() {

        return seen;
    }

    public String getSourceId() {

        return sourceId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {

        return title;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getSource() {

        return source;
    }

    public String getAuthor() {

        return author;
    }

    public String getFullUrl() {

        return fullUrl;
    }

    private Long id;
    String title;
    String author;
    /**
     * Only the constructor or same-package code can set thumbnail, because no setter is declared
     * for it.
     */
    String thumbnail;
    String fullUrl;
    String source;
    private String sourceId;
    private boolean seen;
}
