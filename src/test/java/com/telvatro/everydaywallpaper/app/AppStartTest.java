/*
 * Checks that app start leaves the pieces the rest of the app uses in place: Robolectric's
 * application is AppController, the wallpaper queue starts empty, the tracker and request queue
 * exist, the job creator accepts the app's tags, and WorkManager is set up.
 */
package com.telvatro.everydaywallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evernote.android.job.JobManager;
import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.jobSchduler.WallpaperJob;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTest {
    @Test
    public void processStartsWithItsDatabaseJobsAndServices() throws Exception {
        // Robolectric creates the application class named in the manifest, so this shows
        // AppController is that class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertEquals(0, WallpaperDatabase.getInstance().getNextWallpaperCount());
        assertNotNull(AppController.getInstance().getDefaultTracker());
        assertNotNull(AppController.getInstance().getRequestQueue());
        // The registered creator turns the app's tags into its jobs.
        int id = WallpaperJob.scheduleExactJob(System.currentTimeMillis());
        // A stored request carrying TAG_EXACT shows the exact job was scheduled under that tag.
        assertEquals(WallpaperJob.TAG_EXACT, JobManager.instance().getJobRequest(id).getTag());
        // getInstance fails when WorkManager was never initialised, so returning an instance shows
        // startup set it up.
        assertNotNull(androidx.work.WorkManager.getInstance());
    }
}
