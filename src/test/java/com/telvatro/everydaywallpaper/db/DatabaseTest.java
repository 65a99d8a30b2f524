/*
 * Writes rows through the greenDAO DAOs of a DaoSession and reads them back, pinning which getter
 * returns each constructor argument. One test checks that a gallery lists only the images whose
 * foreign key matches its id. Another builds a version 2 database by hand and reopens it through
 * DatabaseUpgradeHelper, so the upgrade path runs. Each test but the upgrade one uses the session
 * opened in open().
 */
package com.telvatro.everydaywallpaper.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telvatro.everydaywallpaper.utils.DatabaseUpgradeHelper;

import org.greenrobot.greendao.database.StandardDatabase;
import com.telvatro.everydaywallpaper.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class DatabaseTest extends AppTest {
    private Context context;
    private DaoSession session;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // Opened the way AppController opens it.
        session = new DatabaseBuilder(new DatabaseUpgradeHelper(context, "test-db").getWritableDb()).newSession();
    }

    @Test
    public void everyTableKeepsWhatIsWritten() {
        // A null id lets greenDAO assign the key on insert; get(0) below assumes the table held no
        // earlier row.
        FavDto fav = new FavDto(null, "p1", "Title", "cat", "http://u", "http://t");
        session.getFavDao().insert(fav);
        FavDto favRead = session.getFavDao().loadAll().get(0);
        assertEquals("p1", favRead.getPhotoId());
        assertEquals("cat", favRead.getCategory());
        assertEquals("http://t", favRead.getThumbnail());

        session.getFavGalleryDao().insert(new SavedImage(null, "g1", "http://u", "/path", true, false, "Nature"));
        SavedImage saved = session.getFavGalleryDao().loadAll().get(0);
        // The getters here do not match the argument order one to one; these checks pin which
        // getter returns each value.
        assertEquals("g1", saved.getTitle());
        assertEquals("/path", saved.getAuthor());
        assertTrue(saved.isFavorite());
        assertFalse(saved.isUsed());
        assertEquals("Nature", saved.getCaption());

        session.getHistoryDao().insert(new HistoryImageEntity(null, "h1", "name", "thumb", "http://f", "http://s", "/p", true));
        HistoryImageEntity history = session.getHistoryDao().loadAll().get(0);
        assertEquals("h1", history.getTitle());
        assertEquals("thumb", history.getThumbnail());
        assertEquals("/p", history.getSourceId());
        assertTrue(history.isSeen());
        // PHOTO_ID holds the title field: the image id WallpaperDatabase looks up.
        assertEquals(1, session.getHistoryDao().queryBuilder().where(HistroyDTODao.Properties.PhotoId.eq("h1")).count());

        session.getNextWallpaperDao().insert(new FavImageEntity(null, "n1", "name", "thumb", "http://f", "http://s", "/p", false));
        assertEquals(1, session.getNextWallpaperDao().queryBuilder().where(NextWallpaperDTODao.Properties.PhotoId.eq("n1")).count());

        session.getPushNotificationDao().insert(new PushNotificationDTO(null, "body", "title"));
        PushNotificationDTO push = session.getPushNotificationDao().loadAll().get(0);
        // The push row's getters also return the constructor arguments under other names: the
        // first comes back from getUrl, the second from getGallaryId.
        assertEquals("body", push.getUrl());
        assertEquals("title", push.getGallaryId());
    }

    @Test
    public void galleryListsItsOwnImages() {
        // The image count of 2 is passed in at construction, so the check below reads the stored
        // value, not a count of rows.
        GalleryEntity gallery = new GalleryEntity(null, "Holiday", null, false, 2, false);
        long id = session.getGallaryDao().insert(gallery);
        session.getImagesDao().insert(new HistoryEntry(null, "a.jpg", "content://a", id));
        session.getImagesDao().insert(new HistoryEntry(null, "b.jpg", "content://b", id));
        // An image keyed to id + 1 belongs to another gallery and must not be listed.
        session.getImagesDao().insert(new HistoryEntry(null, "other.jpg", "content://c", id + 1));
        // Clearing the identity scope forces load and getImages to read from the tables instead of
        // returning cached objects.
        session.clear();

        GalleryEntity loaded = session.getGallaryDao().load(id);
        List<HistoryEntry> images = loaded.getImages();
        assertEquals(2, images.size());
        // The images come back in insertion order, so a.jpg is first.
        assertEquals("content://a", images.get(0).getUrl());
        assertEquals(2, loaded.getImageCount());
    }

    @Test
    public void upgradeFromVersionTwoDropsOnlyTheHistory() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old-db"), null);
        StandardDatabase wrapped = new StandardDatabase(old);
        // Creates every table of the current schema on a plain SQLite file; false means the
        // statements run without IF NOT EXISTS, which is fine on a new file.
        DatabaseBuilder.createAllTables(wrapped, false);
        old.execSQL("INSERT INTO HISTROY_DTO (PHOTO_ID, IS_LOCAL) VALUES ('h1', 0)");
        old.execSQL("INSERT INTO FAV_DTO (PHOTO_ID) VALUES ('f1')");
        // Marking the file as version 2 makes the helper treat it as old and run its upgrade when
        // it is next opened.
        old.setVersion(2);
        old.close();

        DaoSession upgraded = new DatabaseBuilder(new DatabaseUpgradeHelper(context, "old-db").getWritableDb()).newSession();
        // After the upgrade the history table is empty but still accepts inserts, while the
        // favourite row survives.
        assertEquals(0, upgraded.getHistoryDao().count());
        assertEquals(1, upgraded.getFavDao().count());
        upgraded.getHistoryDao().insert(new HistoryImageEntity(null, "h2", null, null, null, null, null, false));
        assertEquals(1, upgraded.getHistoryDao().count());
    }
}
