package com.telvatro.everydaywallpaper.db;

import android.content.Context;
import android.util.Log;

public class DatabaseBuilder extends e.a.a.b_2 {
    /**
     * Passed to the open helper as the schema version. DevOpenHelper's log text also names version
     * 3, so keep the two in step.
     */
    public static final int SCHEMA_VERSION = 3;

    public static abstract class DevOpenHelper extends e.a.a.a.b_2 {
        public DevOpenHelper(Context context, String name) {
            super(context, name, DatabaseBuilder.SCHEMA_VERSION);
        }

        @Override
        public void a(e.a.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            DatabaseBuilder.createAllTables(db, false);
        }
    }

    public DatabaseBuilder(e.a.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        a(PushNotificationDTODao.class);
        a(FavGalleryDTODao.class);
        a(GallaryDTODao.class);
        a(NextWallpaperDTODao.class);
        a(FavDTODao.class);
        a(ImagesDTODao.class);
        a(HistroyDTODao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(this.a, e.a.a.b.d_2.Session, this.c);
    }

    /**
     * Keep this list and the constructor's list to the same seven DAOs. DaoSession expects a
     * config for each one.
     */
    public static void createAllTables(e.a.a.a.a_2 db, boolean ifNotExists) {
        PushNotificationDTODao.createTable(db, ifNotExists);
        FavGalleryDTODao.createTable(db, ifNotExists);
        GallaryDTODao.createTable(db, ifNotExists);
        NextWallpaperDTODao.createTable(db, ifNotExists);
        FavDTODao.createTable(db, ifNotExists);
        ImagesDTODao.createTable(db, ifNotExists);
        HistroyDTODao.createTable(db, ifNotExists);
    }
}
