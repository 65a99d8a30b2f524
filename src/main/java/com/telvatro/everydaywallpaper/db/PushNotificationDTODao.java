/*
 * Maps PushNotificationDTO objects to the PUSH_NOTIFICATION_DTO table, with columns _id, URL and
 * GALLARY_ID. WallpaperDatabase.addPushNotification writes a notification's body into URL and its
 * title into GALLARY_ID, and popPushNotification reads them back into the same fields. Binding,
 * reading and Properties all use positions 1 to 3 for these columns.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class PushNotificationDTODao extends org.greenrobot.greendao.AbstractDao<PushNotificationDTO, Long> {

    public static final String TABLENAME = "PUSH_NOTIFICATION_DTO";

    public static class Properties {
        public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public static final org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(1, String.class, "url", false, "URL");
        public static final org.greenrobot.greendao.Property GallaryId = new org.greenrobot.greendao.Property(2, String.class, "gallaryId", false, "GALLARY_ID");
    }

    public PushNotificationDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * All three columns accept NULL; _id is INTEGER PRIMARY KEY, so a row inserted without an id
     * gets one from SQLite.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_NOTIFICATION_DTO\" (" + "\"_id\" INTEGER PRIMARY KEY ," + "\"URL\" TEXT," + "\"GALLARY_ID\" TEXT);");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushNotificationDTO entity) {
        // Clearing stops a null url or gallaryId from keeping a value bound for an earlier entity
        // on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // addPushNotification always passes a null id, so this slot stays unbound and SQLite
        // assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String gallaryId = entity.getGallaryId();
        if (gallaryId != null) {
            stmt.bindString(3, gallaryId);
        }
    }

    /**
     * Mirror of the SQLiteStatement binding for greenDAO's statement wrapper; both must change
     * together.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PushNotificationDTO entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String gallaryId = entity.getGallaryId();
        if (gallaryId != null) {
            stmt.bindString(3, gallaryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int i) {
        return cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
    }

    @Override
    public PushNotificationDTO readEntity(Cursor cursor, int i) {
        // Column offsets i+0, i+1 and i+2 feed the constructor's id, url and gallaryId arguments
        // in that order, with NULL columns read as null.
        PushNotificationDTO entity = new PushNotificationDTO(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : cursor.getString(i + 1), cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        return entity;
    }

    @Override
    public Long getKey(PushNotificationDTO entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    protected final Long updateKeyAfterInsert(PushNotificationDTO entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void readEntity(Cursor cursor, PushNotificationDTO entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGallaryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final boolean hasKey(PushNotificationDTO entity) {
        return entity.getId() != null;
    }
}
