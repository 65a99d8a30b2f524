package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps SavedImage rows to FAV_GALLERY_DTO; bind slots are 1-based while cursor offsets start at 0,
 * so slot n matches offset n-1.
 */
public class FavGalleryDTODao extends e.a.a.a_2<SavedImage, Long> {

    public static final String TABLENAME = "FAV_GALLERY_DTO";

    public static class Properties {
        public final static e.a.a.g a = new e.a.a.g(0, Long.class, "id", true, "_id");
        /**
         * "gallary" is the spelling used in both the property and the column name; renaming one
         * breaks the mapping to existing data.
         */
        public final static e.a.a.g b = new e.a.a.g(1, String.class, "gallaryID", false, "GALLARY_ID");
        public final static e.a.a.g c = new e.a.a.g(2, String.class, "url", false, "URL");
        public final static e.a.a.g d = new e.a.a.g(3, String.class, "localPath", false, "LOCAL_PATH");
        public final static e.a.a.g e = new e.a.a.g(4, boolean.class, "local", false, "LOCAL");
        public final static e.a.a.g f = new e.a.a.g(5, boolean.class, "fav", false, "FAV");
        public final static e.a.a.g g = new e.a.a.g(6, String.class, "title", false, "TITLE");
    }


    public FavGalleryDTODao(e.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(e.a.a.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"FAV_GALLERY_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GALLARY_ID\" TEXT," + // 1: gallaryID
                "\"URL\" TEXT," + // 2: url
                "\"LOCAL_PATH\" TEXT," + // 3: localPath
                "\"LOCAL\" INTEGER NOT NULL ," + // 4: local
                "\"FAV\" INTEGER NOT NULL ," + // 5: fav
                "\"TITLE\" TEXT);"); // 6: title
    }

    @Override
    protected final boolean h() {
        return true;
    }
    
    

    @Override
    protected final void a(SQLiteStatement stmt, SavedImage entity) {
        // Clearing first makes a skipped null field bind as NULL rather than the prior row's
        // value.
        stmt.clearBindings();
 
        Long id = entity.c();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gallaryID = entity.b();
        if (gallaryID != null) {
            stmt.bindString(2, gallaryID);
        }

        String url = entity.g();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String localPath = entity.e();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
        // LOCAL and FAV are NOT NULL, so booleans are always bound, as 1 or 0, never skipped.
        stmt.bindLong(5, entity.d() ? 1L: 0L);
        // fav comes from a() while local comes from d(); swapping them silently exchanges the two
        // flags.
        stmt.bindLong(6, entity.a() ? 1L: 0L);

        String title = entity.f();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    /**
     * Mirrors the SQLiteStatement binding above; any change must be made in both.
     */
    @Override
    protected final void a(e.a.a.a.c_2 stmt, SavedImage entity) {
        stmt.b();
 
        Long id = entity.c();
        if (id != null) {
            stmt.a(1, id);
        }

        String gallaryID = entity.b();
        if (gallaryID != null) {
            stmt.a(2, gallaryID);
        }

        String url = entity.g();
        if (url != null) {
            stmt.a(3, url);
        }

        String localPath = entity.e();
        if (localPath != null) {
            stmt.a(4, localPath);
        }
        stmt.a(5, entity.d() ? 1L: 0L);
        stmt.a(6, entity.a() ? 1L: 0L);

        String title = entity.f();
        if (title != null) {
            stmt.a(7, title);
        }
    }

    /**
     * Null for a null entity or one that has never been inserted.
     */
    @Override
    public Long d(SavedImage entity) {
        if(entity != null) {
            return entity.c();
        } else {
            return null;
        }
    }

    @Override
    public SavedImage a(Cursor cursor, int offset) {
        // Boolean columns are read as short and any non-zero value counts as true; they are NOT
        // NULL, so no isNull check.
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
    protected final Long a(SavedImage entity, long rowId) {
        // Stores the assigned rowid in the entity after insert.
        entity.a(rowId);
        return rowId;
    }
    
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
