/*
 * Maps SavedImage objects to and from the FAV_GALLERY_DTO table for greenDAO. Each row holds an
 * auto-assigned key, three nullable text columns, two NOT NULL 0/1 flag columns and a trailing
 * text column. Entity accessors are paired with columns by position rather than by name: getTitle
 * fills GALLARY_ID, getAuthor fills LOCAL_PATH, isFavorite fills LOCAL and getCaption fills TITLE.
 * The in-place readEntity applies the same pairing in reverse, so a stored row reads back into the
 * same fields. The base DAO calls bindValues for writes, updateKeyAfterInsert after inserts, and
 * the readEntity and readKey methods for loads.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class FavGalleryDTODao extends org.greenrobot.greendao.AbstractDao<SavedImage, Long> {

    public static final String TABLENAME = "FAV_GALLERY_DTO";

    /**
     * Query-side descriptors; the ordinal is the 0-based column position, and the two boolean
     * properties mark the flag columns, which hold 1 or 0.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property GallaryID = new org.greenrobot.greendao.Property(1, String.class, "gallaryID", false, "GALLARY_ID");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(2, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.Property LocalPath = new org.greenrobot.greendao.Property(3, String.class, "localPath", false, "LOCAL_PATH");
        public final static org.greenrobot.greendao.Property Local = new org.greenrobot.greendao.Property(4, boolean.class, "local", false, "LOCAL");
        public final static org.greenrobot.greendao.Property Fav = new org.greenrobot.greendao.Property(5, boolean.class, "fav", false, "FAV");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(6, String.class, "title", false, "TITLE");
    }


    public FavGalleryDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested, so a plain call against an existing table
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOCAL and FAV are NOT NULL, which is why the binders always bind them and the readers
        // skip the isNull check for them.
        db.execSQL("CREATE TABLE " + constraint + "\"FAV_GALLERY_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GALLARY_ID\" TEXT," + // 1: gallaryID
                "\"URL\" TEXT," + // 2: url
                "\"LOCAL_PATH\" TEXT," + // 3: localPath
                "\"LOCAL\" INTEGER NOT NULL ," + // 4: local
                "\"FAV\" INTEGER NOT NULL ," + // 5: fav
                "\"TITLE\" TEXT);"); // 6: title
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    

    @Override
    protected final void bindValues(SQLiteStatement stmt, SavedImage entity) {
        // The statement is reused, so clearing makes an unbound text slot NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // GALLARY_ID is filled from getTitle; the in-place reader puts column 1 back through
        // setTitle.
        String gallaryID = entity.getTitle();
        if (gallaryID != null) {
            stmt.bindString(2, gallaryID);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        // LOCAL_PATH is filled from getAuthor and read back with setAuthor.
        String localPath = entity.getAuthor();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
        // Flags are stored as 1 or 0 and are bound unconditionally, since primitive booleans
        // cannot be null.
        stmt.bindLong(5, entity.isFavorite() ? 1L: 0L);
        // fav comes from isUsed() while local comes from isFavorite(); swapping them silently
        // exchanges the two flags.
        stmt.bindLong(6, entity.isUsed() ? 1L: 0L);

        // TITLE, the last column at bind slot 7, comes from getCaption.
        String title = entity.getCaption();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SavedImage entity) {
        // Mirror of the SQLiteStatement binder for greenDAO's DatabaseStatement; both must change
        // together, or the two write paths will store different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gallaryID = entity.getTitle();
        if (gallaryID != null) {
            stmt.bindString(2, gallaryID);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String localPath = entity.getAuthor();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
        stmt.bindLong(5, entity.isFavorite() ? 1L: 0L);
        stmt.bindLong(6, entity.isUsed() ? 1L: 0L);

        String title = entity.getCaption();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    @Override
    public Long getKey(SavedImage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public SavedImage readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort, and any non-zero value becomes true, so a stored 2 would
        // also read as true.
        SavedImage entity = new SavedImage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gallaryID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localPath
            cursor.getShort(offset + 4) != 0, // local
            cursor.getShort(offset + 5) != 0, // fav
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // title
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(SavedImage entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity, so later updates and deletes can
        // locate its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final void readEntity(Cursor cursor, SavedImage entity, int offset) {
        // Refreshes an existing instance with the same column-to-accessor pairing as the binders:
        // column 4 (LOCAL) goes to setFavorite and column 5 (FAV) to setUsed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFavorite(cursor.getShort(offset + 4) != 0);
        entity.setUsed(cursor.getShort(offset + 5) != 0);
        entity.setCaption(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final boolean hasKey(SavedImage entity) {
        // Reports whether the entity already has a row id; it calls getId directly, so a null
        // entity throws.
        return entity.getId() != null;
    }
}
