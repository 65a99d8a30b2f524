/*
 * Exercises the WallpaperDatabase singleton's history and its queue of next wallpapers through
 * public methods only. photo() builds a Photo with just an id and an image URL, which is all these
 * methods need. The tests check the history limit and trimming, duplicate skipping in the queue,
 * queue order and what pop returns on an empty queue, and that flags survive a trip through the
 * queue.
 */
package com.telvatro.everydaywallpaper.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;

import org.junit.Test;

public class WallpaperDatabaseTest extends AppTest {
    private static Photo photo(String id) {
        Photo photo = new Photo();
        photo.setId(id);
        photo.setUrlH("https://images.unsplash.com/photo-" + id);
        return photo;
    }

    @Test
    public void historyKeepsTheNewestHundredAndOne() {
        WallpaperDatabase database = WallpaperDatabase.getInstance();
        // 105 additions leave 101 entries, so the four oldest (h0 to h3) are dropped and the
        // newest, h104, comes first.
        for (int i = 0; i < 105; i++) {
            database.addHistory(photo("h" + i));
        }
        assertEquals(101, database.getHistoryCount());
        assertEquals("h104", database.getHistory().get(0).getId());

        // Trimming moves two history entries back into the queue.
        database.trimHistory();
        // Trimming takes the history from 101 to 99, and the two entries removed land in the
        // queue, which was empty.
        assertEquals(99, database.getHistoryCount());
        assertEquals(2, database.getNextWallpaperCount());
    }

    @Test
    public void queueTakesNewImagesInOrder() {
        WallpaperDatabase database = WallpaperDatabase.getInstance();
        database.addHistory(photo("seen"));
        // Seven additions: the second "a" is already queued and "seen" is in the history, so 5 are
        // queued (a, b, c, d, e).
        for (String id : new String[]{"a", "b", "a", "seen", "c", "d", "e"}) {
            database.addNextWallpaper(photo(id));
        }
        // Ids already queued or in the history are not queued again.
        assertEquals(5, database.getNextWallpaperCount());
        database.trimNextWallpapers();
        // Trimming keeps three, and the queue still starts with a, so the oldest entries are the
        // ones kept.
        assertEquals(3, database.getNextWallpaperCount());
        assertEquals("a", database.popNextWallpaper().getId());
        assertEquals("b", database.getNextWallpaper().getId());
        database.popNextWallpaper();
        database.popNextWallpaper();
        // Once a, b and c are gone, pop on the empty queue returns null instead of throwing.
        assertNull(database.popNextWallpaper());
    }

    @Test
    public void queuedImagesKeepTheirFlags() {
        // The builder sets each flag independently, so favourite true and selected false come back
        // unchanged.
        NextWallpaperImage liked = new NextWallpaperImage.Builder().withFavorite(true).withSelected(false).build();
        assertTrue(liked.isFavorite());
        assertFalse(liked.isSelected());

        // A picked local image comes back from the queue as selected, a web image as not.
        WallpaperDatabase database = WallpaperDatabase.getInstance();
        Photo local = photo("local");
        local.setSelected(true);
        database.addNextWallpaper(local);
        database.addNextWallpaper(photo("web"));
        // Pops come back in insertion order, so the local image (selected) comes first and the web
        // image (not selected) second.
        assertTrue(database.popNextWallpaper().isSelected());
        assertFalse(database.popNextWallpaper().isSelected());
    }
}
