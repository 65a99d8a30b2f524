/*
 * Mutable holder for one stored push message: a row id, the pushed url and a gallery id. The
 * constructor sets all three together, and each can then be read or replaced on its own; no field
 * is checked for null.
 */
package com.telvatro.everydaywallpaper.db;

/**
 * Row of PUSH_NOTIFICATION_DTO: a pushed message waiting for the provider chain.
 */
public class PushNotificationDTO {
    private Long id;
    private String url;
    private String gallaryId;

    public PushNotificationDTO(Long id, String url, String gallaryId) {
        this.id = id;
        this.url = url;
        this.gallaryId = gallaryId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGallaryId(String gallaryId) {
        this.gallaryId = gallaryId;
    }

    public String getGallaryId() {
        return gallaryId;
    }
}
