/*
 * Drives the home screen's bottom tabs and the screens they open, checking each flow against the
 * shared WallpaperDatabase, TimeDataCache and JobManager. Each test starts from the HomeActivity
 * built in launch. tab switches the bottom navigation and lets the new fragment settle. follow
 * takes the Intent the previous click started and builds that activity, so later screens are
 * reached only by clicking, in the order a user would. confirm presses the positive button of the
 * newest MaterialDialog, so it must come right after the action that opened the dialog.
 */
package com.telvatro.everydaywallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.job.JobManager;
import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.TimeDataCache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MoreScreensTest extends AppTest {
    /**
     * Rebuilt before every test, so no test sees another test's screen.
     */
    private HomeActivity home;

    @Before
    public void launch() throws Exception {
        // Cleared before the activity is built, so the activity is created with the flag already
        // off.
        AppPreferences.setAppFirstLaunch(app, false);
        // Started with the package's launcher intent, the same one a launcher would send; setup()
        // takes the activity through create, start and resume, so its views exist on return.
        home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private void tab(int id) throws Exception {
        home.<BottomNavigationView>findViewById(id == 0 ? R.id.navigation : R.id.navigation).setSelectedItemId(id);
        // Tab changes commit fragment transactions asynchronously; running them here makes the new
        // tab's views findable right away, and the short idle lets work posted to the main looper
        // run.
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.shadowMainLooper().idleFor(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts the activity that the last tap asked for.
     */
    private <A extends Activity> A follow(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed once; if nothing was started it returns null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The recorded intent is reused so the new activity receives the same extras the app put
        // on it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A list whose adapter is not yet set counts as 0, so callers polling with until see an
        // empty list instead of an exception.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Casts the newest dialog, so this fails with a ClassCastException if the last dialog shown
     * was not a MaterialDialog.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aCategoryShowsItsPhotosAndPages() throws Exception {
        tab(R.id.navigation_dashboard);
        RecyclerView categories = home.findViewById(R.id.homeRecycler);
        // Waits for the categories to be loaded and laid out before tapping the first one.
        until(() -> categories.getAdapter() != null && categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        DetailedActivity category = follow(home, DetailedActivity.class);
        // The first page must hold at least 30 photos before the scroll; its size is kept to
        // detect the next page.
        until(() -> count(category, R.id.recycler) >= 30);
        int firstPage = count(category, R.id.recycler);
        // Scrolling by a huge amount lands on the list's end, and the test then waits for the item
        // count to grow past the first page.
        category.<RecyclerView>findViewById(R.id.recycler).scrollBy(0, 1000000);
        until(() -> count(category, R.id.recycler) > firstPage);
    }

    @Test
    public void historyListsAppliedWallpapersAndDeleteClearsIt() throws Exception {
        // Two entries are written straight into the history before the screen opens, so the list
        // must show exactly 2 rows.
        for (String id : new String[]{"u1", "u2"}) {
            Photo photo = new Photo();
            photo.setId(id);
            photo.setUrlH("https://images.unsplash.com/photo-" + id + "?fm=png&w=1200");
            WallpaperDatabase.getInstance().addHistory(photo);
        }
        tab(R.id.navigation_more);
        home.findViewById(R.id.wallpaper_history).performClick();
        DetailedActivity history = follow(home, DetailedActivity.class);
        assertEquals(2, count(history, R.id.recycler));
        // Deleting asks for confirmation first; only after confirm() is the history empty and the
        // screen finishing.
        shadowOf(history).clickMenuItem(R.id.action_delete);
        confirm();
        assertEquals(0, WallpaperDatabase.getInstance().getHistoryCount());
        assertTrue(history.isFinishing());
    }

    @Test
    public void personaliseNeedsTwoGalleries() throws Exception {
        tab(R.id.navigation_more);
        home.findViewById(R.id.personaliseLayout).performClick();
        CategoryActivity personalise = follow(home, CategoryActivity.class);
        RecyclerView galleries = personalise.findViewById(R.id.my_recycler_view);
        // More than three rows must be laid out so the rows at positions 1 and 2 exist to tap.
        until(() -> galleries.getChildCount() > 3);
        // With nothing saved every gallery is chosen; select all toggles them off.
        shadowOf(personalise).clickMenuItem(R.id.action_select_all);
        galleries.getChildAt(1).performClick();
        // With a single gallery chosen, OK shows the select_atleast snackbar and keeps the screen
        // open.
        shadowOf(personalise).clickMenuItem(R.id.action_ok);
        until(() -> personalise.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView snackbar = personalise.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(personalise.getString(R.string.select_atleast), snackbar.getText().toString());
        assertFalse(personalise.isFinishing());
        // A second chosen gallery makes two, so OK now saves them and finishes the screen.
        galleries.getChildAt(2).performClick();
        shadowOf(personalise).clickMenuItem(R.id.action_ok);
        assertEquals(2, WallpaperDatabase.getInstance().getFavGalleries().size());
        assertTrue(personalise.isFinishing());
    }

    @Test
    public void anAlbumIsCreatedShownEditedAndDeleted() throws Exception {
        tab(R.id.navigation_my_album);
        home.findViewById(R.id.btn_add).performClick();
        CreateGallary create = follow(home, CreateGallary.class);
        create.findViewById(R.id.btn_pick).performClick();
        // The pick button starts an activity for result; the test answers that exact intent with
        // three image URIs in ClipData, the form a multi-select picker returns.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // newRawUri makes the first item and each addItem adds one more, giving 3 items.
        ClipData clip = ClipData.newRawUri("images", Uri.parse("content://media/external/images/media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/external/images/media/2")));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/external/images/media/3")));
        picked.setClipData(clip);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, picked);
        RecyclerView pickedList = create.findViewById(R.id.recycler);
        until(() -> pickedList.getChildCount() == 3);
        // Takes the remove control of the third row and checks it is on screen before tapping it.
        View remove = pickedList.getChildAt(2).findViewById(R.id.removeLayout);
        assertTrue(remove.isShown());
        remove.performClick();
        // A second tap while the row goes away removes nothing more.
        remove.performClick();
        // Three picked images minus the one removed leaves 2 in the adapter, even though it was
        // tapped twice.
        assertEquals(2, count(create, R.id.recycler));
        create.<EditText>findViewById(R.id.album_name).setText("Holiday");
        create.findViewById(R.id.btn_save).performClick();
        assertTrue(create.isFinishing());

        // Leaving the album tab and coming back rebuilds it, so the newly saved album is listed.
        tab(R.id.navigation_home);
        tab(R.id.navigation_my_album);
        RecyclerView albums = home.findViewById(R.id.homeRecycler);
        until(() -> albums.getChildCount() == 1);
        albums.getChildAt(0).performClick();
        DetailedActivity detail = follow(home, DetailedActivity.class);
        // The album detail screen is titled with the saved album name and holds its 2 images.
        assertEquals("Holiday", detail.getTitle().toString());
        assertEquals(2, count(detail, R.id.recycler));
        detail.findViewById(R.id.fab_edit).performClick();
        CreateGallary edit = follow(detail, CreateGallary.class);
        edit.<EditText>findViewById(R.id.album_name).setText("Summer");
        edit.findViewById(R.id.btn_save).performClick();
        // get(0) names the only album, which now carries the edited name.
        assertEquals("Summer", WallpaperDatabase.getInstance().getGalleries().get(0).getName());

        // Deleting from the detail screen, once confirmed, leaves no galleries at all.
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        confirm();
        assertTrue(WallpaperDatabase.getInstance().getGalleries().isEmpty());
    }

    @Test
    public void aSpecificTimeSchedulesItsJobUntilDeleted() throws Exception {
        tab(R.id.navigation_more);
        home.findViewById(R.id.layout_specfic_time).performClick();
        TimeActivity times = follow(home, TimeActivity.class);
        times.findViewById(R.id.btn_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 7:30 before the positive button, so the saved time is that one.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The single saved time's job id is read back from the cache to check that the job exists.
        int jobId = TimeDataCache.getTimeData().getTimes().get(0).getJobId();
        assertNotNull(JobManager.instance().getJobRequest(jobId));

        RecyclerView list = times.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 1);
        // Deleting the row removes the cached time and cancels its job, so getJobRequest returns
        // null.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertTrue(TimeDataCache.getTimeData().getTimes().isEmpty());
        assertEquals(null, JobManager.instance().getJobRequest(jobId));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        tab(R.id.navigation_more);
        home.findViewById(R.id.aboutUsLayout).performClick();
        AboutActivity about = follow(home, AboutActivity.class);
        // The about screen shows the version text exactly as given here.
        assertEquals("Version 2.8.11", about.<TextView>findViewById(R.id.tvVersion).getText().toString());
        about.findViewById(R.id.facebook).performClick();
        // The social link opens as an ACTION_VIEW intent, checked only by its action and its host.
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("www.facebook.com", link.getData().getHost());
    }

    @Test
    public void theAdScreenFinishesOnItsFirstLaunches() {
        // Built directly instead of through follow; on the first launches it finishes itself at
        // once and raises the full-screen ad counter to 1.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, new Intent(home, AdActivity.class)).setup().get();
        assertTrue(ad.isFinishing());
        assertEquals(1, AppPreferences.getFullScreenAdCount(app));
    }
}
