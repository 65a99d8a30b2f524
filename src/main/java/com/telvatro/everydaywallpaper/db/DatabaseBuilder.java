/*
 * Acts as the greenDAO master for schema version 3. It registers the seven DAO classes so their
 * configs fill the inherited daoConfigMap, opens sessions that share that map, and creates every
 * table. DevOpenHelper builds the tables when a new database file is first created.
 */
package com.telvatro.everydaywallpaper.db;

import android.content.Context;
import android.util.Log;

public class DatabaseBuilder extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the master; the log line in onCreate states the same
     * number as literal text.
     */
    public static final int SCHEMA_VERSION = 3;

    public static abstract class DevOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, DatabaseBuilder.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            // With ifNotExists false each statement is a plain CREATE TABLE, which fails if the
            // table already exists; onCreate runs only on a new database.
            DatabaseBuilder.createAllTables(db, false);
        }
    }

    /**
     * Every DAO class must be registered here before newSession runs, since DaoSession reads its
     * config from daoConfigMap.
     */
    public DatabaseBuilder(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PushNotificationDTODao.class);
        registerDaoClass(FavGalleryDTODao.class);
        registerDaoClass(GallaryDTODao.class);
        registerDaoClass(NextWallpaperDTODao.class);
        registerDaoClass(FavDTODao.class);
        registerDaoClass(ImagesDTODao.class);
        registerDaoClass(HistroyDTODao.class);
    }

    public DaoSession newSession() {
        // The default session caches entities for its whole lifetime (Session identity scope)
        // until DaoSession.clear() is called.
        return new DaoSession(this.db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        PushNotificationDTODao.createTable(db, ifNotExists);
        FavGalleryDTODao.createTable(db, ifNotExists);
        GallaryDTODao.createTable(db, ifNotExists);
        NextWallpaperDTODao.createTable(db, ifNotExists);
        FavDTODao.createTable(db, ifNotExists);
        ImagesDTODao.createTable(db, ifNotExists);
        HistroyDTODao.createTable(db, ifNotExists);
    }
}
