/*
 * Checks the paths that change the wallpaper without the app open: the widget button,
 * OneTapService when every chosen image was already seen, and the android-job jobs that hand work
 * to WorkManager. runJob executes a scheduled job through PlatformJobService the way the platform
 * would, and enqueued asks WorkManager whether a unique work chain is waiting. The tests check
 * what each path leaves behind: a started DownloadManager, a cleared history, or enqueued work.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.OneTapWidget;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;


public class OneTapAndJobsTest extends AppTest {

    private boolean enqueued(String uniqueName) throws Exception {
        // get() blocks until WorkManager answers; only the ENQUEUED state counts, so running or
        // finished work reads as false.
        for (WorkInfo info : WorkManager.getInstance().getWorkInfosForUniqueWork(uniqueName).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the job the way the platform's job service hands it to android-job.
     */
    private Job.Result runJob(String tag) throws Exception {
        // Takes the first request stored for the tag; with none scheduled, next() throws
        // NoSuchElementException.
        int id = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next().getJobId();
        PlatformJobService service = Robolectric.buildService(PlatformJobService.class).create().get();
        return offMain(() -> {
            // JobProxy.Common ties the service to the job id; getPendingRequest fetches that
            // request and executeJobRequest runs it and returns its Result.
            JobProxy.Common common = new JobProxy.Common(service, new JobCat("test"), id);
            JobRequest request = common.getPendingRequest(true, true);
            return common.executeJobRequest(request, null);
        });
    }

    @Test
    public void widgetTapChangesTheWallpaper() throws Exception {
        // One queued image; the tap must take it off the queue and hand it to DownloadManager with
        // action 1.
        WallpaperDatabase.getInstance().addNextWallpaper(new NextWallpaperImage.Builder().withId("u1")
                .withUrl("https://images.unsplash.com/photo-u1?fm=png&w=1200").build());
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(OneTapWidget.class, R.layout.one_tap_widget);
        View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
        view.findViewById(R.id.button).performClick();
        // The click's work finishes later, so the test waits until a service start has been
        // recorded.
        until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("action", 0));
        assertEquals("u1", ((NextWallpaperImage) started.getParcelableExtra("image")).getId());
        assertEquals(0, WallpaperDatabase.getInstance().getNextWallpaperCount());
    }

    @Test
    public void withEveryImageSeenTheServiceStartsTheHistoryOver() throws Exception {
        WallpaperDatabase database = WallpaperDatabase.getInstance();
        // The album's only image and the liked photo both go into the history, so both galleries
        // saved below have every image seen.
        database.addGallery("Holiday", Arrays.asList(Uri.parse("content://media/external/images/media/1")));
        Gallery album = database.getGalleries().get(0);
        database.addHistory(database.getGalleryPhotos(album.getId()).get(0));
        Photo liked = new Photo();
        liked.setId("u2");
        liked.setUrlH("https://images.unsplash.com/photo-u2?fm=png&w=1200");
        database.addFavImage(liked);
        database.addHistory(liked);
        Gallery favourites = new Gallery.Builder().setId("xxxxfavimagesxxx").setType(1).setUrl("").build();
        // Only galleries marked favourite are expected to be chosen, so both are flagged before
        // saving.
        album.setFavorite(true);
        favourites.setFavorite(true);
        database.saveFavGalleries(Arrays.<EverydayImage>asList(album, favourites));

        OneTapService service = Robolectric.buildService(OneTapService.class).create().get();
        offMain(() -> {
            // onHandleIntent is called directly instead of through a start, so the test controls
            // when it runs.
            service.onHandleIntent(new Intent());
            return null;
        });
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), started.getComponent().getClassName());
        // With nothing new left, the service empties the history and still starts a
        // DownloadManager command.
        assertEquals(0, database.getHistoryCount());
    }

    @Test
    public void wallpaperJobRunsThroughItsCreator() throws Exception {
        // Schedules the daily job so runJob finds a request under its tag.
        WallpaperJob.scheduleEveryday();
        assertEquals(Job.Result.SUCCESS, runJob(WallpaperJob.TAG));
        // With nothing queued, the change falls back to the work chain that finds images.
        until(() -> enqueued("findAnddownload"));
    }

    @Test
    public void networkJobSchedulesTheDownloads() throws Exception {
        // Running the network job enqueues the chain that finds and downloads images, but not the
        // chain that applies a wallpaper.
        NetworkWallpaperJob.scheduleNetworkJob(app);
        assertEquals(Job.Result.SUCCESS, runJob(NetworkWallpaperJob.TAG));
        until(() -> enqueued("findAnddownload"));
        assertFalse(enqueued("applyWallpaper"));

        // With Wi-Fi only, the job waits for an unmetered network.
        AppPreferences.setRunOnWifi(app, true);
        // Scheduled again after the Wi-Fi setting changes; the first request under the tag must
        // then need an unmetered network.
        NetworkWallpaperJob.scheduleNetworkJob(app);
        assertEquals(JobRequest.NetworkType.UNMETERED,
                JobManager.instance().getAllJobRequestsForTag(NetworkWallpaperJob.TAG).iterator().next().requiredNetworkType());
    }
}
