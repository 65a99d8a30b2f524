/*
 * Static helpers for dialogs (settings, donations, social links), for scheduling the apply,
 * find-next and download workers, for analytics events, and for feedback, share and store intents.
 * The settings dialog shows a spinner position, and rescheduleIfEnabled later uses that same saved
 * number as an index into DELAY_SECONDS, so the label and seconds arrays must keep matching order.
 * Scheduling periodic work also queues a one-time chain of the same workers. Every caller shares
 * two pieces of static state: a Random created on first use and an image list set from outside.
 */
package com.telvatro.everydaywallpaper.utils;

import com.google.android.gms.analytics.HitBuilders;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.TimeModel;
import com.telvatro.everydaywallpaper.jobSchduler.WallpaperJob;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.work.ApplyImageWallpaper;
import com.telvatro.everydaywallpaper.work.DownloadImageWorker;
import com.telvatro.everydaywallpaper.work.NextWallpapers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WallpaperHelper {

    /**
     * Static fields initialize in textual order, so these two must stay above DELAY_SECONDS; if
     * they moved below it, the delays would be computed from zero.
     */
    private static long ONE_MINUTE_SECONDS = 60;
    private static long ONE_HOUR_SECONDS = 60 * ONE_MINUTE_SECONDS;

    /**
     * Same order as DELAY_LABELS_WITH_OFF minus the OFF entry, so position i here matches
     * DELAY_SECONDS[i + 1].
     */
    public static final String[] DELAY_LABELS = {
            "5 Minutes",
            "15 Minutes",
            "30 Minutes",
            "1 Hour",
            "2 Hours",
            "6 Hours",
            "12 Hours",
            "24 Hours"
    };

    /**
     * Shown by the settings spinner; the saved periodic time is read back as a position in this
     * array, so 0 means OFF.
     */
    public static final String[] DELAY_LABELS_WITH_OFF = {
            "OFF",
            "5 Minutes",
            "15 Minutes",
            "30 Minutes",
            "1 Hour",
            "2 Hours",
            "6 Hours",
            "12 Hours",
            "24 Hours"
    };

    /**
     * Seconds for each DELAY_LABELS_WITH_OFF entry. For example, index 4, "1 Hour", is 3600, and
     * index 1, "5 Minutes", is 300, which scheduleWallpaperWork handles specially.
     */
    public static long[] DELAY_SECONDS = {
            0, // OFF
            5 * ONE_MINUTE_SECONDS,
            15 * ONE_MINUTE_SECONDS,
            30 * ONE_MINUTE_SECONDS,
            ONE_HOUR_SECONDS,
            2 * ONE_HOUR_SECONDS,
            6 * ONE_HOUR_SECONDS,
            12 * ONE_HOUR_SECONDS,
            24 * ONE_HOUR_SECONDS
    };

    /**
     * Any exception from the wallpaper manager is swallowed and returned as null, so callers must
     * handle a null drawable.
     */
    public static Drawable getCurrentWallpaper() {

        try {
            return WallpaperManager.getInstance(AppController.getInstance()).getDrawable();
        } catch (Exception e){
            return null;
        }
    }

    private static Random random;

    /**
     * Get a pseudo random integer from range [0..bound)
     */
    public static int nextRandomInt(int bound) {
        // Created on first use and then reused for every call.
        if (random == null) {
            random = new Random();
        }

        // bound must be positive, or Random.nextInt throws IllegalArgumentException.
        return random.nextInt(bound);
    }

    /**
     * Fills 0..boundary-1, shuffles it, and returns the entry at position, which must be below
     * boundary; for example, boundary 3 and position 0 give 0, 1 or 2. Each call reshuffles, so
     * calls with different positions may return the same value.
     */
    public static int pickRandomIndex(int boundary, int position) {

        List<Integer> x = new ArrayList<Integer>();
        for (int i = 0; i < boundary; i++) {
            x.add(new Integer(i));
        }
        Collections.shuffle(x);
        return x.get(position);
    }

    public static String formatTime(long timeStamp) {
        Date date = new Date(timeStamp);
        // A fresh formatter per call is never shared between threads, which matters because
        // SimpleDateFormat is not thread-safe. timeStamp is in epoch milliseconds and is shown in
        // the default time zone as 12-hour time, so 14:05 gives 02:05 PM.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        return format.format(date);
    }

    public static String emptyIfNull(String s) {
        // TextUtils.isEmpty is true for both null and "", so either one returns an empty string.
        return (TextUtils.isEmpty(s) ? "" : s);
    }

    /**
     * Each Uri becomes a Photo already marked selected, with the Uri text as its path and the last
     * path segment as its title, which is null for a Uri without path segments; getLocalUris turns
     * such a list back into Uris.
     */
    public static List<EverydayImage> toEverydayImages(List<Uri> TestList) {
        List<EverydayImage> everydayImages = new ArrayList<>();

        for(Uri l:TestList) {
            String l1 =l.toString();

            Photo p = new Photo();
            p.setPath(l1);
            p.setSelected(true);
            p.setTitle(l.getLastPathSegment());

            everydayImages.add(p);
        }

        return everydayImages;
    }

    public static void showDonateDialog(final Activity context){
        LayoutInflater inflater = context.getLayoutInflater();
        View layoutDonateUs = inflater.inflate(R.layout.donate_us_dialogue, null);

        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
        builder.customView(layoutDonateUs, true);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);

        final com.afollestad.materialdialogs.MaterialDialog d = builder.build();
        // The transparent window background lets only the custom layout's own background show.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button bAdFree = (Button) layoutDonateUs.findViewById(R.id.donate_us);
        ImageView bCancel = (ImageView) layoutDonateUs.findViewById(R.id.btn_cancel);

        // With cancelable and outside-touch dismissal both off, the close image's
        // DismissClickListener is the only dismissal set up here.
        bCancel.setOnClickListener(new DismissClickListener(d));
        bAdFree.setOnClickListener(new AdFreeClickListener(context));

        // Any exception thrown while showing is ignored, so this method does not throw from show.
        try {
            d.show();
        } catch (Exception e){

        }
    }

    /**
     * setup is handed to CancelClickListener as its clear flag, so cancelling the dialog during
     * setup stores periodic time 0, the OFF position.
     */
    public static void showSettingsDialog(final Activity activity, final boolean setup) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialogue_selection, null);

        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        builder.customView(layout, true);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);

        final com.afollestad.materialdialogs.MaterialDialog d = builder.build();
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button bSave = (Button) layout.findViewById(R.id.bSave);
        Button bCancel = (Button) layout.findViewById(R.id.bCancel);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, DELAY_LABELS_WITH_OFF);
        final Spinner timeSpinner = (Spinner) layout.findViewById(R.id.timeSpinner);
        timeSpinner.setAdapter(adapter);
        // The saved value must be a valid position, 0 to 8, in DELAY_LABELS_WITH_OFF.
        timeSpinner.setSelection(AppPreferences.getPeriodicTime(activity)); // default selection to match previous run with "OFF" option

        final CheckBox wifiOptionCb = (CheckBox) layout.findViewById(R.id.checkboxWifi);
        wifiOptionCb.setChecked(AppPreferences.isRunOnWifi(activity));

        // When the schedule is OFF the Wi-Fi option is not used, so the checkbox starts disabled;
        // later selections go to SpinnerItemListener, which receives the checkbox.
        if(timeSpinner.getSelectedItemPosition() == 0) {
            wifiOptionCb.setEnabled(false);
        }

        timeSpinner.setOnItemSelectedListener(new SpinnerItemListener(wifiOptionCb, activity));

        bSave.setOnClickListener(new SaveSettingsClickListener(activity, wifiOptionCb, timeSpinner, d));
        bCancel.setOnClickListener(new CancelClickListener(d, setup, activity));

        try {
            d.show();
        } catch (Exception e){

        }
    }

    public static void sendFeedback(final Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO); // it's not ACTION_SEND

        // The resource string plus " Pro" forms the data Uri that ACTION_SENDTO targets, and the
        // device details from buildDebugInfo become the message body.
        intent.setData(Uri
                .parse(context.getString(R.string.feedbackURL) + " Pro"));
        final String feedbackText = buildDebugInfo();
        intent.putExtra(Intent.EXTRA_TEXT, feedbackText);
        // startActivity throws ActivityNotFoundException if no installed app handles the intent.
        context.startActivity(intent);
    }

    public static void scheduleWallpaperWork(Context context, long delay, boolean runCondition) {
        // The 5-minute choice (300 seconds) goes to WallpaperJob.scheduleEveryday, and the
        // periodic work falls back to the 15-minute value, because WorkManager does not run
        // periodic work more often than every 15 minutes.
        if(delay == DELAY_SECONDS[1]){
            WallpaperJob.scheduleEveryday();
            delay = DELAY_SECONDS[2];
        }
        androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
        // runCondition true requires an unmetered network and false accepts any connected one; the
        // apply request below gets no constraint at all.
        constraintsBuilder.setRequiredNetworkType(runCondition ? androidx.work.NetworkType.UNMETERED : androidx.work.NetworkType.CONNECTED);
        androidx.work.Constraints constraints = constraintsBuilder.build();

        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance();
        androidx.work.PeriodicWorkRequest myWorkRequest = new androidx.work.PeriodicWorkRequest.Builder(ApplyImageWallpaper.class, delay, TimeUnit.SECONDS).build();

        androidx.work.PeriodicWorkRequest onDownloadRequest = new androidx.work.PeriodicWorkRequest.Builder(DownloadImageWorker.class, delay, TimeUnit.SECONDS)
                .setConstraints(constraints).build();

        androidx.work.PeriodicWorkRequest onFindAndDownloadRequest = new androidx.work.PeriodicWorkRequest.Builder(NextWallpapers.class, delay, TimeUnit.SECONDS).
                setConstraints(constraints).build();

        // Unique names with REPLACE cancel any earlier periodic work of the same name, so calling
        // this again changes the interval instead of stacking duplicates.
        workManager.enqueueUniquePeriodicWork("apply", androidx.work.ExistingPeriodicWorkPolicy.REPLACE, myWorkRequest);
        workManager.enqueueUniquePeriodicWork("DOWNLOADS", androidx.work.ExistingPeriodicWorkPolicy.REPLACE, onDownloadRequest);
        workManager.enqueueUniquePeriodicWork("nextWallpapers", androidx.work.ExistingPeriodicWorkPolicy.REPLACE, onFindAndDownloadRequest);

        // Also queues a one-time apply request and a find-then-download chain.
        scheduleWorkChain();
    }

    public static void hideKeyboard(View view) {
        if(view==null) return;
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public static void trackEvent(String category, String action) {
        com.google.android.gms.analytics.Tracker mTracker = AppController.getInstance().getDefaultTracker();

        HitBuilders.EventBuilder bu = new HitBuilders.EventBuilder();
        bu.setCategory(category);
        bu.setAction(action);
        mTracker.send(bu.build());
    }

    public static Uri parseUri(String path) {
        return Uri.parse(path);
    }

    private static String buildDebugInfo() {
        // The blank lines at the start leave room above the device details for the user's own
        // text; Build.TIME is the build time in epoch milliseconds.
        return ("\n\n\n\n\nPlease Don't remove the below text it help us to debug.\n\n\n" +
                "App version : 2.8.11") +
                "\nBRAND : " + Build.BRAND +
                "\nAndroid version : " + Build.VERSION.SDK_INT +
                "\nHARDWARE : " + Build.HARDWARE +
                "\nPro Version : true" +
                "\nMANUFACTURER : " + Build.MANUFACTURER +
                "\nMODEL : " + Build.MODEL +
                "\nPRODUCT : " + Build.PRODUCT +
                "\nTIME : " + Build.TIME +
                "\nTYPE : " + Build.TYPE +
                "\nUSER : " + Build.USER;
    }

    public static void openProStore(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        intent.setData(Uri
                .parse(context.getString(R.string.playStoreURL) + "com.telvatro.everydaywallpaper.pro"));
        context.startActivity(intent);
    }

    /**
     * Queues the apply worker alone under "applyWallpaper", and NextWallpapers followed by
     * DownloadImageWorker under "findAnddownload". The download starts only after NextWallpapers
     * succeeds, and both wait for a network connection. REPLACE cancels a pending run under the
     * same name.
     */
    public static void scheduleWorkChain() {
        androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        androidx.work.Constraints constraints = constraintsBuilder.build();
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance();
        androidx.work.OneTimeWorkRequest onApplyRequest = new androidx.work.OneTimeWorkRequest.Builder(ApplyImageWallpaper.class).build();

        androidx.work.OneTimeWorkRequest onDownloadRequest = new androidx.work.OneTimeWorkRequest.Builder(DownloadImageWorker.class).setConstraints(constraints).build();
        androidx.work.OneTimeWorkRequest onFindAndDownloadRequest = new androidx.work.OneTimeWorkRequest.Builder(NextWallpapers.class).setConstraints(constraints).build();

        workManager.enqueueUniqueWork("applyWallpaper", androidx.work.ExistingWorkPolicy.REPLACE, onApplyRequest);
        workManager.beginUniqueWork("findAnddownload", androidx.work.ExistingWorkPolicy.REPLACE, onFindAndDownloadRequest).then(onDownloadRequest).enqueue();
    }

    public static void rescheduleIfEnabled(Context context) {
        // Cancelling comes first: all work and jobs are cleared and then rebuilt, so when the
        // setting is OFF (0) nothing stays scheduled.
        cancelJobs(context);
        int delaySelected = AppPreferences.getPeriodicTime(context);
        if (delaySelected != 0) {
            // The saved position indexes DELAY_SECONDS directly; for example, position 6 schedules
            // every 21600 seconds.
            scheduleWallpaperWork(context, DELAY_SECONDS[delaySelected], AppPreferences.isRunOnWifi(context));
            updateAllTimeModelJobIds();
        }
    }

    public static void cancelJobs(Context context) {
        // Clears every JobManager job and every WorkManager request of the app, including the
        // exact TimeModel jobs and any work not scheduled by this class.
        com.evernote.android.job.JobManager.instance().cancelAll();
        androidx.work.WorkManager.getInstance().cancelAllWork();
    }

    /**
     * The old job ids are stale after cancelJobs, so each saved time gets a fresh exact job, and
     * the new ids are persisted once after the loop.
     */
    private static void updateAllTimeModelJobIds() {
        List<TimeModel> timeModels = TimeDataCache.getTimeData().getTimes();
        for (TimeModel timeModel : timeModels) {
            timeModel.setJobId(WallpaperJob.scheduleExactJob(timeModel.getTime()));
        }
        TimeDataCache.persist();
    }

    public static void shareApp(Context context) {
        // The package id is appended to share_body to form the shared text, and the chooser title
        // comes from share_using.
        final String shareText= context.getString(R.string.share_body) +
                "com.telvatro.everydaywallpaper.pro";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "It's a Awesome App!");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_using)));
    }

    public static void trackFavorite(String imageId) {
        com.google.android.gms.analytics.Tracker mTracker = AppController.getInstance().getDefaultTracker();
        HitBuilders.EventBuilder bu = new HitBuilders.EventBuilder();
        bu.setCategory("Fav wallpaper");
        // The image id becomes part of the action, for example "fav 42".
        bu.setAction("fav " + imageId);
        mTracker.send(bu.build());
    }

    public static void showSocialDialog(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_social, null);

        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        builder.customView(layout, true);
        // Unlike the other dialogs, this one closes on a back press or an outside touch.
        builder.cancelable(true);
        builder.canceledOnTouchOutside(true);
        final com.afollestad.materialdialogs.MaterialDialog d = builder.build();
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View instagram = layout.findViewById(R.id.instagram);
        View facebook = layout.findViewById(R.id.facebook);
        View everydayWallPaper = layout.findViewById(R.id.everyday_wallpaper);
        // One listener instance serves all three views and receives both the activity and the
        // dialog.
        FollowUsClickListener onClickListener = new FollowUsClickListener(activity, d);
        instagram.setOnClickListener(onClickListener);
        facebook.setOnClickListener(onClickListener);
        everydayWallPaper.setOnClickListener(onClickListener);

        try {
            d.show();
        } catch (Exception e){

        }
    }

    /**
     * Only selected images are kept, in list order, each path parsed into a Uri; an empty input
     * gives an empty list.
     */
    public static ArrayList<Uri> getLocalUris(List<EverydayImage> allImages) {
        ArrayList<Uri> onlyLocalImags = new ArrayList<>();
        for(EverydayImage everydayImage: allImages) {
            if(everydayImage.isSelected()) {
                onlyLocalImags.add(Uri.parse(everydayImage.getPath()));
            }
        }
        return onlyLocalImags;
    }

    /**
     * Shared static list, null until setImages is called; set and get pass the same list object
     * without copying it.
     */
    private static List<EverydayImage> images;

    public static List<EverydayImage> getImages() {
        return images;
    }

    public static void setImages(List<EverydayImage> images) {
        WallpaperHelper.images = images;
    }

    /**
     * The same find-then-download chain as scheduleWorkChain under the same unique name, so either
     * call replaces a pending run started by the other.
     */
    public static void scheduleDownloadChain() {
        androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        androidx.work.Constraints constraints = constraintsBuilder.build();
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance();

        androidx.work.OneTimeWorkRequest onDownloadRequest = new androidx.work.OneTimeWorkRequest.Builder(DownloadImageWorker.class).setConstraints(constraints).build();
        androidx.work.OneTimeWorkRequest onFindAndDownloadRequest = new androidx.work.OneTimeWorkRequest.Builder(NextWallpapers.class).setConstraints(constraints).build();
        workManager.beginUniqueWork("findAnddownload", androidx.work.ExistingWorkPolicy.REPLACE, onFindAndDownloadRequest).then(onDownloadRequest).enqueue();
    }
}
