/*
 * Maps GalleryEntity objects to and from the GALLARY_DTO table for greenDAO. Each row holds an
 * auto-assigned key, two nullable text columns, two 0/1 flags and a NOT NULL integer count.
 * Accessors are paired with columns by position, not by name: getName fills TITLE, getDescription
 * fills SERVER_GALLARY_ID, isHidden fills IS_LOCAL_GALLERY and isPinned fills IS_FAV, and the
 * in-place reader uses the matching setters. It also keeps the session and passes it to each
 * entity's attach method whenever the base DAO attaches that entity.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class GallaryDTODao extends org.greenrobot.greendao.AbstractDao<GalleryEntity, Long> {

    public static final String TABLENAME = "GALLARY_DTO";

    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property ServerGallaryID = new org.greenrobot.greendao.Property(2, String.class, "serverGallaryID", false, "SERVER_GALLARY_ID");
        public final static org.greenrobot.greendao.Property IsLocalGallery = new org.greenrobot.greendao.Property(3, boolean.class, "isLocalGallery", false, "IS_LOCAL_GALLERY");
        public final static org.greenrobot.greendao.Property ImageCount = new org.greenrobot.greendao.Property(4, int.class, "imageCount", false, "IMAGE_COUNT");
        public final static org.greenrobot.greendao.Property IsFav = new org.greenrobot.greendao.Property(5, boolean.class, "isFav", false, "IS_FAV");
    }

    /**
     * Kept from the constructor so attachEntity can pass it on; the base class receives the same
     * session through super.
     */
    private DaoSession session;

    public GallaryDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }
    

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMAGE_COUNT and both flags are NOT NULL, so the binders bind them unconditionally and
        // the readers read them without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"GALLARY_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SERVER_GALLARY_ID\" TEXT," + // 2: serverGallaryID
                "\"IS_LOCAL_GALLERY\" INTEGER NOT NULL ," + // 3: isLocalGallery
                "\"IMAGE_COUNT\" INTEGER NOT NULL ," + // 4: imageCount
                "\"IS_FAV\" INTEGER NOT NULL );"); // 5: isFav
    }
   
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    

    @Override
    protected final void bindValues(SQLiteStatement stmt, GalleryEntity entity) {
        // Clearing resets every slot to NULL; without it, a null name or description would keep
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // TITLE is filled from getName and read back through setName.
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String serverGallaryID = entity.getDescription();
        if (serverGallaryID != null) {
            stmt.bindString(3, serverGallaryID);
        }
        // Flags go in as 1 or 0, and the image count is bound as a long.
        stmt.bindLong(4, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(5, entity.getImageCount());
        stmt.bindLong(6, entity.isPinned() ? 1L: 0L);
    }

    @Override
	protected final void attachEntity(GalleryEntity entity) {
		super.attachEntity(entity);
		entity.attach(session);
	}

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, GalleryEntity entity) {
        // Same column order as the SQLiteStatement overload; keep the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String serverGallaryID = entity.getDescription();
        if (serverGallaryID != null) {
            stmt.bindString(3, serverGallaryID);
        }
        stmt.bindLong(4, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(5, entity.getImageCount());
        stmt.bindLong(6, entity.isPinned() ? 1L: 0L);
    }

    @Override
    public Long getKey(GalleryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public GalleryEntity readEntity(Cursor cursor, int offset) {
        // Flags read as true for any non-zero value, and the count is read back with getInt.
        GalleryEntity entity = new GalleryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverGallaryID
            cursor.getShort(offset + 3) != 0, // isLocalGallery
            cursor.getInt(offset + 4), // imageCount
            cursor.getShort(offset + 5) != 0 // isFav
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(GalleryEntity entity, long rowId) {
        // Writes the new row id into the entity; for example, rowId 3 sets id 3 and is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final void readEntity(Cursor cursor, GalleryEntity entity, int offset) {
        // Refresh path for an existing instance: column 3 goes to setHidden and column 5 to
        // setPinned, matching the binders.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHidden(cursor.getShort(offset + 3) != 0);
        entity.setImageCount(cursor.getInt(offset + 4));
        entity.setPinned(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final boolean hasKey(GalleryEntity entity) {
        // True once the entity has a row id; unlike getKey, a null entity is not handled here.
        return entity.getId() != null;
    }
}
