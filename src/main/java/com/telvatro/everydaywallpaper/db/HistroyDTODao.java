/*
 * Maps HistoryImageEntity objects to and from the HISTROY_DTO table for greenDAO. Each row holds
 * an auto-assigned key, six nullable text columns and one NOT NULL 0/1 flag. Columns are filled by
 * position from accessors whose names differ from the column names, and the in-place readEntity
 * restores them with the matching setters, so a stored row reads back into the same fields.
 * Besides the create, bind, read and key hooks the base DAO calls, it has dropTable, which removes
 * the table and all its rows so createTable can rebuild it.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class HistroyDTODao extends org.greenrobot.greendao.AbstractDao<HistoryImageEntity, Long> {

    public static final String TABLENAME = "HISTROY_DTO";

    /**
     * Descriptors for queries; ordinal n is column position n and bind slot n + 1, e.g. Path is
     * ordinal 6, cursor column offset + 6 and bind slot 7.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property PhotoId = new org.greenrobot.greendao.Property(1, String.class, "photoId", false, "PHOTO_ID");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(2, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Category = new org.greenrobot.greendao.Property(3, String.class, "category", false, "CATEGORY");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(4, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.Property Thumbnail = new org.greenrobot.greendao.Property(5, String.class, "thumbnail", false, "THUMBNAIL");
        public final static org.greenrobot.greendao.Property Path = new org.greenrobot.greendao.Property(6, String.class, "path", false, "PATH");
        public final static org.greenrobot.greendao.Property IsLocal = new org.greenrobot.greendao.Property(7, boolean.class, "isLocal", false, "IS_LOCAL");
    }


    public HistroyDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_LOCAL is the only NOT NULL column, so it is always bound and read without an isNull
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTROY_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHOTO_ID\" TEXT," + // 1: photoId
                "\"TITLE\" TEXT," + // 2: title
                "\"CATEGORY\" TEXT," + // 3: category
                "\"URL\" TEXT," + // 4: url
                "\"THUMBNAIL\" TEXT," + // 5: thumbnail
                "\"PATH\" TEXT," + // 6: path
                "\"IS_LOCAL\" INTEGER NOT NULL );"); // 7: isLocal
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, DROP TABLE fails when the table is absent; with it, the call does
        // nothing in that case. Dropping removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTROY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryImageEntity entity) {
        // Resetting bindings is what makes a null getter store NULL, because the statement may
        // still hold the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // PHOTO_ID is filled from getTitle, and TITLE from getAuthor just below.
        String photoId = entity.getTitle();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }

        String title = entity.getAuthor();
        if (title != null) {
            stmt.bindString(3, title);
        }

        // Getters run out of column order: category from getThumbnail(), path from getSourceId(),
        // isLocal from isSeen().
        String category = entity.getThumbnail();
        if (category != null) {
            stmt.bindString(4, category);
        }

        // URL comes from getFullUrl, and THUMBNAIL from getSource next.
        String url = entity.getFullUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String thumbnail = entity.getSource();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }

        String path = entity.getSourceId();
        if (path != null) {
            stmt.bindString(7, path);
        }
        // The flag is stored as 1 or 0 in slot 8, the last column.
        stmt.bindLong(8, entity.isSeen() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, HistoryImageEntity entity) {
        // Must match the SQLiteStatement overload slot for slot, since either may be used to write
        // rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String photoId = entity.getTitle();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }

        String title = entity.getAuthor();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String category = entity.getThumbnail();
        if (category != null) {
            stmt.bindString(4, category);
        }

        String url = entity.getFullUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String thumbnail = entity.getSource();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }

        String path = entity.getSourceId();
        if (path != null) {
            stmt.bindString(7, path);
        }
        stmt.bindLong(8, entity.isSeen() ? 1L: 0L);
    }

    @Override
    public Long getKey(HistoryImageEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public HistoryImageEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 7; with offset 0, PATH is index 6 and IS_LOCAL
        // is index 7, which reads as true for any non-zero value.
        HistoryImageEntity entity = new HistoryImageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // photoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbnail
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
            cursor.getShort(offset + 7) != 0 // isLocal
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryImageEntity entity, long rowId) {
        // Stores the SQLite-assigned id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final void readEntity(Cursor cursor, HistoryImageEntity entity, int offset) {
        // Refresh path: column 1 goes to setTitle, column 2 to setAuthor, column 3 directly into
        // the thumbnail field, column 4 to setFullUrl, column 5 to setSource and column 6 to
        // setSourceId, mirroring the binders.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.thumbnail = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.setFullUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSeen(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final boolean hasKey(HistoryImageEntity entity) {
        // A null id marks an entity with no row yet; the entity itself must be non-null or getId
        // throws.
        return entity.getId() != null;
    }
}
