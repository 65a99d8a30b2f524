/*
 * Stores a saved image's title, URL, author and caption, together with favorite and used flags, as
 * a mutable record keyed by a nullable Long id.
 */
package com.telvatro.everydaywallpaper.db;

public class SavedImage {
    /**
     * The id stays null until one is assigned, which the boxed type allows.
     */
    private Long id;
    private String title;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isUsed() {

        return used;
    }

    public String getTitle() {

        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public Long getId() {

        return id;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFavorite() {

        return favorite;
    }

    public String getAuthor() {

        return author;
    }

    public String getCaption() {

        return caption;
    }

    public String getUrl() {

        return url;
    }

    private String url;
    private String author;
    private String caption;
    private boolean favorite;
    private boolean used;
    /**
     * The argument order differs from the field order: caption comes last, after the two booleans,
     * so positional callers must follow it.
     */
    public SavedImage(Long id, String title, String url, String author,
            boolean favorite, boolean used, String caption) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.author = author;
        this.favorite = favorite;
        this.used = used;
        this.caption = caption;
    }
    /**
     * Leaves both flags false and every reference field null until the setters are called.
     */
    public SavedImage() {
    }
}
