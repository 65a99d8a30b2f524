/*
 * Tests the home screen from launch: the first-launch intro and the schedule setup dialog under
 * it, the photo list and its paging, each bottom-navigation tab, the settings switches, a received
 * push message and the rate dialog. launch builds HomeActivity from the launcher intent and clears
 * the first-launch flag unless the test asks for a first launch. The other helpers find or change
 * views, or wait with until from AppTest while content loads asynchronously. Scheduling is checked
 * through the state of the WorkManager unique work named apply.
 */
package com.telvatro.everydaywallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.app.IntroAppActivity;
import com.telvatro.everydaywallpaper.dataobject.PushNotification;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.pushnotification.MyMessagingService;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.RateAppDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeScreenTest extends AppTest {

    private HomeActivity launch(boolean firstLaunch) {
        // With firstLaunch true, the stored flag is left as a fresh install has it.
        if (!firstLaunch) {
            AppPreferences.setAppFirstLaunch(app, false);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so anything the activity starts on launch is
        // already recorded when this returns.
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    private static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.homeRecycler);
    }

    private void loaded(HomeActivity home, int atLeast) throws Exception {
        // The null checks come first because the list and its adapter may not exist until the
        // first load.
        until(() -> list(home) != null && list(home).getAdapter() != null
                && list(home).getAdapter().getItemCount() >= atLeast);
    }

    private void tab(HomeActivity home, int id) throws Exception {
        // Selecting the item runs the navigation listener; the pending fragment transaction is
        // then forced and the looper is turned 100 ms so that the new tab's views exist.
        home.<android.support.design.widget.BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(id);
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.shadowMainLooper().idleFor(100, TimeUnit.MILLISECONDS);
    }

    private static String firstText(View view) {
        // The walk is depth-first, and a TextView returns its text even when empty. Inside a
        // group, an empty or null result just moves on to the next child.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        // Returns null when no TextView with text is found anywhere under the view.
        return null;
    }

    @Test
    public void firstLaunchShowsTheIntroThenHome() throws Exception {
        HomeActivity home = launch(true);
        // On first launch the home activity starts the intro, which Robolectric only records.
        Intent introIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(IntroAppActivity.class.getName(), introIntent.getComponent().getClassName());
        IntroAppActivity intro = Robolectric.buildActivity(IntroAppActivity.class, introIntent).setup().get();
        // Four clicks on the first button found: the intro must not be finishing before any of
        // them, and it is finishing after the fourth.
        for (int slide = 0; slide < 4; slide++) {
            assertFalse(intro.isFinishing());
            firstButton(intro.getWindow().getDecorView()).performClick();
        }
        assertTrue(intro.isFinishing());
        // Home has loaded behind the intro, and finishing the intro has cleared the stored flag.
        loaded(home, 2);
        assertFalse(AppPreferences.isAppFirstLaunch(app));
        // The schedule setup waits under the intro: Save with a frequency schedules the changes.
        Dialog setup = setupDialog();
        assertTrue(setup.isShowing());
        // Spinner position 3 is stored as periodic time 3.
        setup.<Spinner>findViewById(R.id.timeSpinner).setSelection(3);
        setup.findViewById(R.id.bSave).performClick();
        assertEquals(3, AppPreferences.getPeriodicTime(app));
        // Saving enqueues the apply work, and until keeps polling until one entry of it is
        // ENQUEUED.
        until(this::applyEnqueued);
    }

    @Test
    public void cancellingTheFirstLaunchSetupTurnsChangesOff() {
        launch(true);
        Dialog setup = setupDialog();
        setup.findViewById(R.id.bCancel).performClick();
        assertFalse(setup.isShowing());
        // Cancel both dismisses the setup and leaves periodic changes off.
        assertFalse(AppPreferences.isPeriodicEnabled(app));
    }

    /**
     * The schedule setup, among the dialogs shown (the progress dialog shows too).
     */
    private static Dialog setupDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The setup dialog is the one that holds the time spinner; null is returned if no such
            // dialog was shown.
            if (dialog.findViewById(R.id.timeSpinner) != null) return dialog;
        }
        return null;
    }

    private boolean applyEnqueued() throws Exception {
        // get blocks on the work-info future, and any single ENQUEUED entry is enough.
        for (WorkInfo info : WorkManager.getInstance().getWorkInfosForUniqueWork("apply").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) return true;
        }
        return false;
    }

    private static View firstButton(View view) {
        // Uses the same depth-first walk as firstText, stopping at the first Button found.
        if (view instanceof android.widget.Button) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = firstButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeListsThePhotosOfTheDayAndPagesOnScroll() throws Exception {
        HomeActivity home = launch(false);
        // At least 10 items must be present before paging is tried.
        loaded(home, 10);
        RecyclerView photos = list(home);
        // The first child's first non-empty text must be this heading.
        until(() -> photos.getChildCount() > 0 && "Photo of the day".equals(firstText(photos.getChildAt(0))));
        // The item count before scrolling; loading the next page must raise it.
        int firstPage = photos.getAdapter().getItemCount();
        photos.scrollToPosition(firstPage - 1);
        // Scrolling by a very large offset after jumping to the last item pushes the list past its
        // end.
        photos.scrollBy(0, 100000);
        until(() -> photos.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void eachTabShowsItsContent() throws Exception {
        WallpaperDatabase database = WallpaperDatabase.getInstance();
        // The gallery is added before launch, so the My album tab has exactly one entry.
        database.addGallery("Holiday", Arrays.asList(Uri.parse("content://media/external/images/media/1")));
        HomeActivity home = launch(false);

        tab(home, R.id.navigation_dashboard);
        // The six fixed galleries and the stand-in's Flickr galleries but the featured one.
        loaded(home, 8);

        tab(home, R.id.navigation_fav);
        View empty = home.findViewById(R.id.no_album_layout);
        // With no favourites yet, the empty layout becomes visible.
        until(() -> empty.getVisibility() == View.VISIBLE);
        Photo liked = new Photo();
        liked.setId("u9");
        liked.setUrlH("https://images.unsplash.com/photo-u9?fm=png&w=1200");
        // The favourite is added while its tab is showing, so the tab is left and selected again
        // to reload it.
        database.addFavImage(liked);
        tab(home, R.id.navigation_home);
        tab(home, R.id.navigation_fav);
        // After one favourite is added, the list must report 2 items and the empty layout must be
        // gone.
        until(() -> list(home).getAdapter().getItemCount() == 2 && home.findViewById(R.id.no_album_layout).getVisibility() == View.GONE);

        tab(home, R.id.navigation_my_album);
        // The one gallery added at the start of this test.
        until(() -> list(home).getAdapter() != null && list(home).getAdapter().getItemCount() == 1);

        tab(home, R.id.navigation_more);
        AppPreferences.setRunOnWifi(app, false);
        SwitchCompat wifiOnly = home.findViewById(R.id.wifiOnly);
        assertFalse(wifiOnly.isChecked());
        // The pro label must show the pro_version string resource.
        assertEquals(home.getString(R.string.pro_version), home.<TextView>findViewById(R.id.tv_pro).getText().toString());
    }

    @Test
    public void settingsSwitchStoresItAndReschedules() throws Exception {
        HomeActivity home = launch(false);
        tab(home, R.id.navigation_more);
        SwitchCompat auto = home.findViewById(R.id.autoWallpaperSwitch);
        // The switch is turned off first, whatever its starting state, so the next click turns it
        // on.
        if (auto.isChecked()) {
            auto.performClick();
        }
        assertFalse(AppPreferences.isPeriodicEnabled(app));
        auto.performClick();
        // Turning the switch on stores periodic time 3 and enqueues the apply work.
        assertEquals(3, AppPreferences.getPeriodicTime(app));
        until(this::applyEnqueued);
        home.<SwitchCompat>findViewById(R.id.wifiOnly).performClick();
        // One click on the Wi-Fi switch turns the stored setting on.
        assertTrue(AppPreferences.isRunOnWifi(app));
    }

    @Test
    public void pushedLinkIsStoredAndNotified() {
        launch(false);
        Map<String, String> data = new HashMap<>();
        // The message carries only data keys, which the messaging service reads.
        data.put("everyNoti", "yes");
        data.put("url", "https://images.unsplash.com/photo-u11?fm=png&w=1200");
        data.put("gId", "pushed");
        data.put("noti", "1");
        data.put("message", "New wallpapers");
        // onMessageReceived is called directly, as the messaging library does when a message is
        // delivered.
        Robolectric.buildService(MyMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Popping the stored entry returns the pushed url as its body.
        PushNotification stored = WallpaperDatabase.getInstance().popPushNotification();
        assertEquals("https://images.unsplash.com/photo-u11?fm=png&w=1200", stored.getBody());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification must be posted under id 178.
        assertNotNull(shadowOf(notifications).getNotification(178));
    }

    @Test
    public void ratingWithNoStarsShowsItsErrorAndStays() throws Exception {
        // Five increments of the rate count come before launch, and the test then waits for the
        // rate dialog to appear.
        for (int i = 0; i < 5; i++) {
            AppPreferences.incrementRateCount(app);
        }
        HomeActivity home = launch(false);
        // The dialog fragment is added asynchronously, so it is polled for by its tag.
        until(() -> home.getSupportFragmentManager().findFragmentByTag("RateAppDialog") != null);
        RateAppDialogFragment rate = (RateAppDialogFragment) home.getSupportFragmentManager().findFragmentByTag("RateAppDialog");
        AlertDialog dialog = (AlertDialog) rate.getDialog();
        // Pressing the positive button with no stars chosen keeps the dialog open and shows its
        // error.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.select_error).getVisibility());
    }
}
