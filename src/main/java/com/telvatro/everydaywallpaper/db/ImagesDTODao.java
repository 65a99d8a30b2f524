/*
 * Maps HistoryEntry objects to and from the IMAGES_DTO table for greenDAO, and adds a lookup of
 * all rows that share one GALLARY_ID value. Each row holds an auto-assigned key, a nullable title,
 * a nullable PATH filled from getUrl and a NOT NULL long gallery id. findByGallaryId builds its
 * parameterised query once under a lock, then runs a per-thread copy with the requested id. The
 * other methods are the hooks the base DAO calls for writes, key assignment and loads.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class ImagesDTODao extends org.greenrobot.greendao.AbstractDao<HistoryEntry, Long> {

    public static final String TABLENAME = "IMAGES_DTO";

    /**
     * Descriptors for queries; GallaryId is typed long to match the NOT NULL column, and it is the
     * property findByGallaryId filters on.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Path = new org.greenrobot.greendao.Property(2, String.class, "path", false, "PATH");
        public final static org.greenrobot.greendao.Property GallaryId = new org.greenrobot.greendao.Property(3, long.class, "gallaryId", false, "GALLARY_ID");
    }

    /**
     * Built on the first findByGallaryId call and reused afterwards; its creation is guarded by
     * this DAO's monitor.
     */
    private org.greenrobot.greendao.query.Query<HistoryEntry> imagesQuery;

    public ImagesDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GALLARY_ID is NOT NULL, so every row carries a gallery id, and the binders always bind
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGES_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"PATH\" TEXT," + // 2: path
                "\"GALLARY_ID\" INTEGER NOT NULL );"); // 3: gallaryId
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryEntry entity) {
        // The statement is reused; clearing it makes a null title or url store NULL rather than
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        // PATH is filled from getUrl and read back through setUrl.
        String path = entity.getUrl();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getGallaryId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, HistoryEntry entity) {
        // Same mapping as the SQLiteStatement overload; both must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String path = entity.getUrl();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getGallaryId());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HistoryEntry entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public HistoryEntry readEntity(Cursor cursor, int offset) {
        // The gallery id is read without an isNull check because its column cannot be NULL.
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
    protected final Long updateKeyAfterInsert(HistoryEntry entity, long rowId) {
        // Puts the SQLite-assigned row id on the entity, so later updates can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Loads the images that belong to the given gallery id, building the query once. */
    public List<HistoryEntry> findByGallaryId(long gallaryId) {
        // The lock ensures only one thread builds the shared query, so concurrent first calls do
        // not each build one.
        synchronized (this) {
            if (imagesQuery == null) {
                QueryBuilder<HistoryEntry> queryBuilder = queryBuilder();
                // eq(null) registers a placeholder as parameter 0; the real id is supplied on each
                // call below.
                queryBuilder.where(Properties.GallaryId.eq(null));
                imagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting the parameter does
        // not disturb other threads using the same query. For example, findByGallaryId(7) lists
        // every row whose GALLARY_ID is 7, or an empty list when none match.
        org.greenrobot.greendao.query.Query<HistoryEntry> query = imagesQuery.forCurrentThread();
        query.setParameter(0, gallaryId);
        return query.list();
    }

    @Override
    protected final void readEntity(Cursor cursor, HistoryEntry entity, int offset) {
        // Refreshes an existing instance; column 2 (PATH) goes to setUrl, as in the binders.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGallaryId(cursor.getLong(offset + 3));
    }

    @Override
    protected final boolean hasKey(HistoryEntry entity) {
        // True once a row id exists; unlike getKey, a null entity is not handled.
        return entity.getId() != null;
    }
}
