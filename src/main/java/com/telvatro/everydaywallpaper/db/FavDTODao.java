/*
 * Maps FavDto objects to and from rows of the FAV_DTO SQLite table for greenDAO. Each row holds an
 * auto-assigned integer key and five nullable text columns. The base AbstractDao drives the calls:
 * createTable sets up the schema, bindValues fills an insert or update statement from an entity,
 * updateKeyAfterInsert writes the new row id back, and the readEntity and readKey methods turn
 * cursor rows back into objects. Column positions must agree in four places: the Properties
 * ordinals, the CREATE TABLE order, the 1-based bind indexes and the 0-based cursor offsets.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class FavDTODao extends org.greenrobot.greendao.AbstractDao<FavDto, Long> {

    public static final String TABLENAME = "FAV_DTO";

    /**
     * Property descriptors used to build query conditions; the first argument is the column's
     * ordinal, which is also its 0-based position in createTable, and the last is the SQL column
     * name.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property PhotoId = new org.greenrobot.greendao.Property(1, String.class, "photoId", false, "PHOTO_ID");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(2, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Category = new org.greenrobot.greendao.Property(3, String.class, "category", false, "CATEGORY");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(4, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.Property Thumbnail = new org.greenrobot.greendao.Property(5, String.class, "thumbnail", false, "THUMBNAIL");
    }


    public FavDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a value when
        // the inserted id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAV_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHOTO_ID\" TEXT," + // 1: photoId
                "\"TITLE\" TEXT," + // 2: title
                "\"CATEGORY\" TEXT," + // 3: category
                "\"URL\" TEXT," + // 4: url
                "\"THUMBNAIL\" TEXT);"); // 5: thumbnail
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavDto entity) {
        // Statements are reused across entities; clearing first makes every unbound slot NULL,
        // otherwise a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound and therefore NULL, so SQLite picks the key; bind slots
        // are the column ordinal plus one, e.g. id with ordinal 0 goes to slot 1 and thumbnail
        // with ordinal 5 to slot 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        // Getter names do not follow column order; category comes from getCategory() and goes to
        // slot 4, so check each getter when reordering.
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, FavDto entity) {
        // Same mapping as the SQLiteStatement overload but through greenDAO's DatabaseStatement
        // abstraction; any change to one must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }
    }

    @Override
    public Long getKey(FavDto entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public FavDto readEntity(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor row, so table column n is
        // read at offset + n; with offset 0 the thumbnail comes from index 5. Each NULL column
        // becomes a Java null.
        FavDto entity = new FavDto(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // photoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // thumbnail
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(FavDto entity, long rowId) {
        // Runs after an insert so the in-memory entity carries the id SQLite assigned; with rowId
        // 42 the entity's id becomes 42 and 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building an entity; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final void readEntity(Cursor cursor, FavDto entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the constructing
        // reader; category is assigned through the field rather than a setter.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhotoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.category = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final boolean hasKey(FavDto entity) {
        // A null id means the entity has no row yet; unlike getKey this dereferences the entity,
        // so calling it with null throws NullPointerException.
        return entity.getId() != null;
    }
}
