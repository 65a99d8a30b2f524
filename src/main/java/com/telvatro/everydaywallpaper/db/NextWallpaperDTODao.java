/*
 * Maps FavImageEntity objects to the NEXT_WALLPAPER_DTO table, the queue WallpaperDatabase fills
 * with upcoming wallpapers. The entity-to-column pairs are: id to _id, title to PHOTO_ID, author
 * to TITLE, thumbnail to CATEGORY, fullUrl to URL, source to THUMBNAIL, sourceId to PATH and seen
 * to IS_LOCAL. The write methods and both read methods use these same pairs and positions, so any
 * change must be made in all four and in Properties together. The DaoSession that builds this DAO
 * supplies its config and identity scope.
 */
package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class NextWallpaperDTODao extends org.greenrobot.greendao.AbstractDao<FavImageEntity, Long> {

    public static final String TABLENAME = "NEXT_WALLPAPER_DTO";

    /**
     * The first Property argument is the column's position, which matches the cursor offsets in
     * readEntity; query builders such as WallpaperDatabase.hasImage filter on these constants.
     */
    public static class Properties {
        public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public static final org.greenrobot.greendao.Property PhotoId = new org.greenrobot.greendao.Property(1, String.class, "photoId", false, "PHOTO_ID");
        public static final org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(2, String.class, "title", false, "TITLE");
        public static final org.greenrobot.greendao.Property Category = new org.greenrobot.greendao.Property(3, String.class, "category", false, "CATEGORY");
        public static final org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(4, String.class, "url", false, "URL");
        public static final org.greenrobot.greendao.Property Thumbnail = new org.greenrobot.greendao.Property(5, String.class, "thumbnail", false, "THUMBNAIL");
        public static final org.greenrobot.greendao.Property Path = new org.greenrobot.greendao.Property(6, String.class, "path", false, "PATH");
        public static final org.greenrobot.greendao.Property IsLocal = new org.greenrobot.greendao.Property(7, boolean.class, "isLocal", false, "IS_LOCAL");
    }

    public NextWallpaperDTODao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * Every column except IS_LOCAL accepts NULL; _id is INTEGER PRIMARY KEY, so SQLite assigns a
     * row id when none is bound.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEXT_WALLPAPER_DTO\" (" + "\"_id\" INTEGER PRIMARY KEY ," + "\"PHOTO_ID\" TEXT," + "\"TITLE\" TEXT," + "\"CATEGORY\" TEXT," + "\"URL\" TEXT," + "\"THUMBNAIL\" TEXT," + "\"PATH\" TEXT," + "\"IS_LOCAL\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavImageEntity entity) {
        // Clearing first makes any null field below go in as NULL instead of a value left bound
        // from the previous entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert gets a new row id that updateKeyAfterInsert
            // then copies back.
            stmt.bindLong(1, id);
        }
        // PHOTO_ID takes the entity title, which WallpaperDatabase.addNextWallpaper sets to the
        // image id; hasImage searches that column.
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
        // SQLite has no boolean type, so seen goes in as 1 or 0; it is always bound because the
        // column is NOT NULL.
        stmt.bindLong(8, entity.isSeen() ? 1L : 0L);
    }

    /**
     * Same binding for greenDAO's Database statement wrapper; its slots and sources must stay in
     * step with the SQLiteStatement version above.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, FavImageEntity entity) {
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
        stmt.bindLong(8, entity.isSeen() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int i) {
        // The key is in the first column of the row's block starting at i, and is null when that
        // column is NULL.
        return cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
    }

    @Override
    public FavImageEntity readEntity(Cursor cursor, int i) {
        // Constructor arguments follow column positions i+0 to i+7; any nonzero IS_LOCAL value
        // reads as true, for example 1 gives seen true and 0 gives false.
        FavImageEntity entity = new FavImageEntity(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : cursor.getString(i + 1), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.isNull(i + 4) ? null : cursor.getString(i + 4), cursor.isNull(i + 5) ? null : cursor.getString(i + 5), cursor.isNull(i + 6) ? null : cursor.getString(i + 6), cursor.getShort(i + 7) != 0);
        return entity;
    }

    @Override
    public Long getKey(FavImageEntity entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    protected final Long updateKeyAfterInsert(FavImageEntity entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing object in place through the
        // three-argument readEntity.
        return true;
    }

    @Override
    protected final void readEntity(Cursor cursor, FavImageEntity entity, int offset) {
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
    protected final boolean hasKey(FavImageEntity entity) {
        return entity.getId() != null;
    }
}
