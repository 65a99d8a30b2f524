package com.telvatro.everydaywallpaper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.telvatro.everydaywallpaper.pro.R;

/**
 * Implementation of App Widget functionality.
 */
public class OneTapWidget extends AppWidgetProvider {

    /**
     * Rebuilds one widget's views so its button sends a broadcast to WallpaperChangeBroadcast.
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        CharSequence widgetText = context.getString(R.string.appwidget_text);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.one_tap_widget);
        final Intent iv = new Intent(context, WallpaperChangeBroadcast.class);
        // The receiver shown here never reads this extra; every broadcast it gets changes the
        // wallpaper the same way.
        iv.putExtra("onetap", "onetap");

        // Instruct the widget manager to update the widget
        final PendingIntent pi = PendingIntent.getBroadcast(context, 0, iv, 0);

        // Tapping the widget button fires the broadcast built above.
        views.setOnClickPendingIntent(R.id.button, pi);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Every widget shares the same request code and intent, so they all end up holding the same
     * PendingIntent.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
