/*
 * Holds one favourite image row (id, photo id, title, category, url, thumbnail) for FavDTODao. The
 * id stays null until an insert assigns one. Category has a getter but no setter, so it is filled
 * only through the full constructor or by same-package code writing the field.
 */
package com.telvatro.everydaywallpaper.db;

public class FavDto {
    String category;
    private Long id;
    String photoId;
    String thumbnail;
    String title;
    String url;

    /**
     * Arguments run id, photoId, title, category, url, thumbnail, which differs from the field
     * order above.
     */
    public FavDto(Long id, String photoId, String title, String category, String url, String thumbnail) {
        this.id = id;
        this.photoId = photoId;
        this.title = title;
        this.category = category;
        this.url = url;
        this.thumbnail = thumbnail;
    }

    /**
     * Used by WallpaperDatabase.addFavImage, which fills every field except id and category
     * through setters.
     */
    public FavDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoId() {
        return this.photoId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return this.category;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
