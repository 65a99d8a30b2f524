/*
 * Tests the full-screen viewer reached from the home list: the like button following the current
 * page, page images surviving a recreate, and the set-wallpaper, download and share actions.
 * Before each test, openFromHome taps the third home tile and builds GalleryActivity from the
 * intent that the tap started. The viewer's actions start DownloadManager as a service, and
 * Robolectric only records that start. runService takes the recorded request and runs its start
 * command, and the tests then wait with until because the work finishes asynchronously.
 */
package com.telvatro.everydaywallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.like.LikeButton;
import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.jobSchduler.DownloadManager;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class GalleryViewerTest extends AppTest {
    private HomeActivity home;
    private ActivityController<GalleryActivity> viewerController;
    private GalleryActivity viewer;

    /**
     * Opens the viewer the way a user does: a tap on the third tile of the home list.
     */
    @Before
    public void openFromHome() throws Exception {
        // Clearing the first-launch flag makes the launcher go to home rather than the intro.
        AppPreferences.setAppFirstLaunch(app, false);
        home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        RecyclerView photos = home.findViewById(R.id.homeRecycler);
        // More than four items and more than three laid-out children ensure that tile 2 exists as
        // a view and that page 3 exists for the swipe test.
        until(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 4 && photos.getChildCount() > 3);
        photos.getChildAt(2).performClick();
        // Robolectric records the started activity instead of launching it, so the viewer is built
        // by hand from this intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());
        viewerController = Robolectric.buildActivity(GalleryActivity.class, open).setup();
        viewer = viewerController.get();
    }

    private EverydayImage current() {
        // The pager's current index selects from the viewer's own image list.
        return viewer.images.get(viewer.viewPager.getCurrentItem());
    }

    /**
     * Runs the service request the viewer made, as the system would.
     */
    private Intent runService() {
        // This takes the oldest recorded service start; if none was recorded, the next line fails
        // on null.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), request.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(DownloadManager.class, request).create().startCommand(0, 1);
        return request;
    }

    @Test
    public void opensAtTheTappedPhotoAndSwipesWithItsLikeState() {
        assertEquals(2, viewer.viewPager.getCurrentItem());
        // The next page's image is made a favourite before the swipe, so the liked state seen
        // after the swipe must come from the database.
        EverydayImage next = viewer.images.get(3);
        WallpaperDatabase.getInstance().addFavImage(next);
        LikeButton like = viewer.findViewById(R.id.like_button);
        assertFalse(like.isLiked());
        viewer.viewPager.setCurrentItem(3);
        assertTrue(like.isLiked());
        // The first click unlikes the image and removes it from favourites, and the second click
        // likes it again.
        like.performClick();
        assertFalse(WallpaperDatabase.getInstance().isFavImage(next));
        like.performClick();
        assertTrue(WallpaperDatabase.getInstance().isFavImage(current()));
    }

    @Test
    public void aPageShowsItsImageAfterARotation() throws Exception {
        // recreate runs a full destroy and create cycle with the same intent.
        viewer = viewerController.recreate().get();
        for (Fragment page : viewer.getSupportFragmentManager().getFragments()) {
            // Glide's own fragment has no view.
            if (page.getView() == null) continue;
            View spinner = page.getView().findViewById(R.id.progressBar);
            // Each page's spinner must reach GONE, meaning its image loaded again after the
            // recreate.
            until(() -> spinner.getVisibility() == View.GONE);
        }
    }

    @Test
    public void setAsWallpaperAppliesTheImageAndShowsProgress() throws Exception {
        EverydayImage image = current();
        viewer.findViewById(R.id.setWallpaper).performClick();
        // A second tap within two seconds is ignored.
        viewer.findViewById(R.id.setWallpaper).performClick();
        Intent request = runService();
        // The request must carry action 1; a missing extra would read as the default 0.
        assertEquals(1, request.getIntExtra("action", 0));
        // No second service start was recorded, so the quick second tap queued nothing.
        assertNull(shadowOf(app).getNextStartedService());
        until(() -> WallpaperDatabase.getInstance().getHistoryCount() == 1);
        // The single history row belongs to the image that was showing when the button was tapped.
        assertEquals(image.getId(), WallpaperDatabase.getInstance().getHistory().get(0).getId());
        assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        TextView banner = viewer.findViewById(R.id.update_text);
        until(() -> "Wallpaper set successfully".contentEquals(banner.getText()));
    }

    @Test
    public void downloadSavesAndShareSendsAFileProviderUri() throws Exception {
        EverydayImage image = current();
        viewer.findViewById(R.id.download).performClick();
        runService();
        // The expected file sits in the Everyday Wallpaper folder under external storage, named by
        // image id with .jpg.
        File saved = new File(Environment.getExternalStorageDirectory(), "Everyday Wallpaper/" + image.getId() + ".jpg");
        until(saved::exists);

        // Resetting the flag lets the share tap run, since the flag can still be set from the
        // download.
        viewer.actionInProgress = false;
        viewer.findViewById(R.id.share).performClick();
        runService();
        // peek leaves the chooser intent recorded so that getNextStartedActivity can take it next.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and its stream must be a content uri
        // under the app's FileProvider authority rather than a file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.telvatro.everydaywallpaper.pro.provider", stream.getAuthority());
    }
}
