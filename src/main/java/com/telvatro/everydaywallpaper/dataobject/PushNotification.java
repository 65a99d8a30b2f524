/*
 * Plain mutable holder for a push notification's title, body and id. The id is a boxed Long and
 * stays null until setId is called.
 */
package com.telvatro.everydaywallpaper.dataobject;

public class PushNotification {

    private String title;
    private Long id;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
