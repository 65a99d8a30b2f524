/*
 * An IntentService whose worker thread, named "wallpaper change", ignores every intent it
 * receives.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.app.IntentService;
import android.content.Intent;

public class FbAdIntertialService extends IntentService {
    public FbAdIntertialService() {
        super("wallpaper change");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
