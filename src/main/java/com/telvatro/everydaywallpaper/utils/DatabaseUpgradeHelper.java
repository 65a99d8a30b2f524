/*
 * Handles schema upgrades for the greenDAO database opened through DatabaseBuilder's helper:
 * versions above 2 are left alone, version 2 rebuilds its history table, and earlier versions get
 * both tables created.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.util.Log;

import com.telvatro.everydaywallpaper.db.DatabaseBuilder;
import com.telvatro.everydaywallpaper.db.HistroyDTODao;
import com.telvatro.everydaywallpaper.db.NextWallpaperDTODao;

public class DatabaseUpgradeHelper extends DatabaseBuilder.DevOpenHelper {
    public DatabaseUpgradeHelper(final Context context, final String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, final int oldVersion, final int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // newer revisions are left untouched
        if (oldVersion > 2) {
            return;
        }
        // Case 2 has no break, so it falls into default: from version 2 the history table is
        // dropped and then both tables are created, while from version 1 only the creates run.
        switch (oldVersion) {
            case 2:
                HistroyDTODao.dropTable(db, true);

            default:   // older revision - recreate tables
                HistroyDTODao.createTable(db, true);
                NextWallpaperDTODao.createTable(db,true);
        }
    }
}
