package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.d.k;
import e.a.a.d.m;

import java.util.List;

/**
 * Maps HistoryEntry rows to IMAGES_DTO; each row refers to a gallery through GALLARY_ID.
 */
public class ImagesDTODao extends e.a.a.a_2<HistoryEntry, Long> {

    public static final String TABLENAME = "IMAGES_DTO";

    public static class Properties {
        public final static e.a.a.g a = new e.a.a.g(0, Long.class, "id", true, "_id");
        public final static e.a.a.g b = new e.a.a.g(1, String.class, "title", false, "TITLE");
        public final static e.a.a.g c = new e.a.a.g(2, String.class, "path", false, "PATH");
        public final static e.a.a.g d = new e.a.a.g(3, long.class, "gallaryId", false, "GALLARY_ID");
    }

    /**
     * Built lazily on first use by findByGallaryId and reused afterwards.
     */
    private e.a.a.d.j<HistoryEntry> imagesQuery;

    public ImagesDTODao(e.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(e.a.a.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"IMAGES_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"PATH\" TEXT," + // 2: path
                "\"GALLARY_ID\" INTEGER NOT NULL );"); // 3: gallaryId
    }

    @Override
    protected final boolean h() {
        return true;
    }
    
    

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, HistoryEntry entity) {
        stmt.clearBindings();
 
        Long id = entity.b();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.d();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String path = entity.c();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // GALLARY_ID is a primitive long and NOT NULL, so it is always bound; a value never set is
        // stored as 0.
        stmt.bindLong(4, entity.a());
    }

    /** @inheritdoc */
    @Override
    protected final void a(e.a.a.a.c_2 stmt, HistoryEntry entity) {
        stmt.b();
 
        Long id = entity.b();
        if (id != null) {
            stmt.a(1, id);
        }

        String title = entity.d();
        if (title != null) {
            stmt.a(2, title);
        }

        String path = entity.c();
        if (path != null) {
            stmt.a(3, path);
        }
        stmt.a(4, entity.a());
    }

    /** @inheritdoc */
    @Override
    public Long d(HistoryEntry entity) {
        if(entity != null) {
            return entity.b();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public HistoryEntry a(Cursor cursor, int offset) {
        HistoryEntry entity = new HistoryEntry(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getLong(offset + 3) // gallaryId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long a(HistoryEntry entity, long rowId) {
        entity.a(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Loads the images that belong to the given gallery id, building the query once. */
    public List<HistoryEntry> findByGallaryId(long gallaryId) {
        // Locking keeps two threads from both building the shared query on first use.
        synchronized (this) {
            if (imagesQuery == null) {
                k<HistoryEntry> queryBuilder = j();
                // Placeholder condition on GALLARY_ID; the actual value is set on each call as
                // parameter 0.
                queryBuilder.a(Properties.d.a(null), new m[0]);
                imagesQuery = queryBuilder.a();
            }
        }
        // Each call works on its own copy, so setting the parameter does not change the shared
        // query used by other threads.
        e.a.a.d.j<HistoryEntry> query = imagesQuery.b();
        query.a_7(0, gallaryId);
        return query.c();
    }
    
}
