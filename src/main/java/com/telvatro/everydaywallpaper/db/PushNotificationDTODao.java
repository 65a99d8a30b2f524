package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps PushNotificationDTO objects to rows of PUSH_NOTIFICATION_DTO, keyed by _id.
 */
public class PushNotificationDTODao extends e.a.a.a_2<PushNotificationDTO, Long> {

    public static final String TABLENAME = "PUSH_NOTIFICATION_DTO";

    public static class Properties {
        public static final e.a.a.g a = new e.a.a.g(0, Long.class, "id", true, "_id");
        public static final e.a.a.g b = new e.a.a.g(1, String.class, "url", false, "URL");
        public static final e.a.a.g c = new e.a.a.g(2, String.class, "gallaryId", false, "GALLARY_ID");
    }

    public PushNotificationDTODao(e.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    public static void createTable(e.a.a.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so every field may be left unbound.
        db.b("CREATE TABLE " + constraint + "\"PUSH_NOTIFICATION_DTO\" (" + "\"_id\" INTEGER PRIMARY KEY ," + "\"URL\" TEXT," + "\"GALLARY_ID\" TEXT);");
    }

    @Override
    protected final void a(SQLiteStatement stmt, PushNotificationDTO entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String id1 = entity.getUrl();
        if (id1 != null) {
            stmt.bindString(2, id1);
        }
        String string = entity.getGallaryId();
        if (string != null) {
            stmt.bindString(3, string);
        }
    }

    @Override
    protected final void a(e.a.a.a.c_2 stmt, PushNotificationDTO entity) {
        stmt.b();
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        String id1 = entity.getUrl();
        if (id1 != null) {
            stmt.a(2, id1);
        }
        String string = entity.getGallaryId();
        if (string != null) {
            stmt.a(3, string);
        }
    }

    @Override
    public Long b(Cursor cursor, int i) {
        return cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
    }

    @Override
    public PushNotificationDTO a(Cursor cursor, int i) {
        PushNotificationDTO entity = new PushNotificationDTO(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : cursor.getString(i + 1), cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        return entity;
    }

    @Override
    public Long d(PushNotificationDTO entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    protected final Long a(PushNotificationDTO entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    protected final boolean h() {
        return true;
    }
}
