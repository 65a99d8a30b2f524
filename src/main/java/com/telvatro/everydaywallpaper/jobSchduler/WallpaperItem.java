package com.telvatro.everydaywallpaper.jobSchduler;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

/**
 * Holds one wallpaper queued for download together with the action to run on it, whether it
 * shows notifications and the id of its notification.
 */
public class WallpaperItem {
    private EverydayImage image;
    private boolean notificationsEnabled;
    private boolean greyMode;
    private int notificationId;
    private int action;


    public WallpaperItem(EverydayImage image, boolean notificationsEnabled, boolean greyMode, int notificationId, int action) {
        this.notificationsEnabled = notificationsEnabled;
        this.greyMode = greyMode;
        this.notificationId = notificationId;
        this.image = image;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public EverydayImage getImage() {
        return image;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }
}
