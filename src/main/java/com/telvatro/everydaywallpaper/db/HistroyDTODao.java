package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps HistoryImageEntity rows to HISTROY_DTO; "Histroy" is the spelling in both the class and the
 * table name.
 */
public class HistroyDTODao extends e.a.a.a_2<HistoryImageEntity, Long> {

    public static final String TABLENAME = "HISTROY_DTO";

    /**
     * Property indexes match column positions in createTable and cursor offsets in the entity
     * reader.
     */
    public static class Properties {
        public final static e.a.a.g a = new e.a.a.g(0, Long.class, "id", true, "_id");
        public final static e.a.a.g b = new e.a.a.g(1, String.class, "photoId", false, "PHOTO_ID");
        public final static e.a.a.g c = new e.a.a.g(2, String.class, "title", false, "TITLE");
        public final static e.a.a.g d = new e.a.a.g(3, String.class, "category", false, "CATEGORY");
        public final static e.a.a.g e = new e.a.a.g(4, String.class, "url", false, "URL");
        public final static e.a.a.g f = new e.a.a.g(5, String.class, "thumbnail", false, "THUMBNAIL");
        public final static e.a.a.g g = new e.a.a.g(6, String.class, "path", false, "PATH");
        public final static e.a.a.g h = new e.a.a.g(7, boolean.class, "isLocal", false, "IS_LOCAL");
    }


    public HistroyDTODao(e.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(e.a.a.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"HISTROY_DTO\" (" +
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
    public static void dropTable(e.a.a.a.a_2 db, boolean ifExists) {
        // Only this DAO can drop its table; without ifExists, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTROY_DTO\"";
        db.b(sql);
    }

    @Override
    protected final boolean h() {
        return true;
    }
    
    

    @Override
    protected final void a(SQLiteStatement stmt, HistoryImageEntity entity) {
        // Clearing first so each null string is stored as NULL, not the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.b();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String photoId = entity.e();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }

        String title = entity.g();
        if (title != null) {
            stmt.bindString(3, title);
        }

        // Getters run out of column order: category from a(), path from d(), isLocal from c().
        String category = entity.a();
        if (category != null) {
            stmt.bindString(4, category);
        }

        String url = entity.h();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String thumbnail = entity.f();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }

        String path = entity.d();
        if (path != null) {
            stmt.bindString(7, path);
        }
        // IS_LOCAL is NOT NULL, so it is always bound, as 1 for true and 0 for false.
        stmt.bindLong(8, entity.c() ? 1L: 0L);
    }

    /**
     * Keep this wrapper binding identical to the SQLiteStatement version above.
     */
    @Override
    protected final void a(e.a.a.a.c_2 stmt, HistoryImageEntity entity) {
        stmt.b();
 
        Long id = entity.b();
        if (id != null) {
            stmt.a(1, id);
        }

        String photoId = entity.e();
        if (photoId != null) {
            stmt.a(2, photoId);
        }

        String title = entity.g();
        if (title != null) {
            stmt.a(3, title);
        }

        String category = entity.a();
        if (category != null) {
            stmt.a(4, category);
        }

        String url = entity.h();
        if (url != null) {
            stmt.a(5, url);
        }

        String thumbnail = entity.f();
        if (thumbnail != null) {
            stmt.a(6, thumbnail);
        }

        String path = entity.d();
        if (path != null) {
            stmt.a(7, path);
        }
        stmt.a(8, entity.c() ? 1L: 0L);
    }

    @Override
    public Long d(HistoryImageEntity entity) {
        if(entity != null) {
            return entity.b();
        } else {
            return null;
        }
    }

    @Override
    public HistoryImageEntity a(Cursor cursor, int offset) {
        // Seven nullable columns use isNull checks; the final boolean column is NOT NULL and read
        // directly.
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
    protected final Long a(HistoryImageEntity entity, long rowId) {
        // Copies the new rowid into the entity after insert.
        entity.a(rowId);
        return rowId;
    }
    
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
