package com.telvatro.everydaywallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps GalleryEntity rows to GALLARY_DTO; unlike the other DAOs it keeps the session so loaded
 * entities can reach related data.
 */
public class GallaryDTODao extends e.a.a.a_2<GalleryEntity, Long> {

    public static final String TABLENAME = "GALLARY_DTO";

    public static class Properties {
        public final static e.a.a.g a = new e.a.a.g(0, Long.class, "id", true, "_id");
        public final static e.a.a.g b = new e.a.a.g(1, String.class, "title", false, "TITLE");
        public final static e.a.a.g c = new e.a.a.g(2, String.class, "serverGallaryID", false, "SERVER_GALLARY_ID");
        public final static e.a.a.g d = new e.a.a.g(3, boolean.class, "isLocalGallery", false, "IS_LOCAL_GALLERY");
        public final static e.a.a.g e = new e.a.a.g(4, int.class, "imageCount", false, "IMAGE_COUNT");
        public final static e.a.a.g f = new e.a.a.g(5, boolean.class, "isFav", false, "IS_FAV");
    }

    private DaoSession session;

    public GallaryDTODao(e.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so every entity handed out can be attached to this session in a(GalleryEntity).
        this.session = daoSession;
    }
    

    /** Creates the underlying database table. */
    public static void createTable(e.a.a.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is kept.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"GALLARY_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SERVER_GALLARY_ID\" TEXT," + // 2: serverGallaryID
                "\"IS_LOCAL_GALLERY\" INTEGER NOT NULL ," + // 3: isLocalGallery
                "\"IMAGE_COUNT\" INTEGER NOT NULL ," + // 4: imageCount
                "\"IS_FAV\" INTEGER NOT NULL );"); // 5: isFav
    }
   
    @Override
    protected final boolean h() {
        return true;
    }
    
    

    @Override
    protected final void a(SQLiteStatement stmt, GalleryEntity entity) {
        // Clearing first so skipped null strings bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.a();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.g();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String serverGallaryID = entity.f();
        if (serverGallaryID != null) {
            stmt.bindString(3, serverGallaryID);
        }
        // The three NOT NULL columns are always bound; booleans become 1 or 0 and the image count
        // is bound as a long.
        stmt.bindLong(4, entity.e() ? 1L: 0L);
        stmt.bindLong(5, entity.b());
        stmt.bindLong(6, entity.d() ? 1L: 0L);
    }

    /**
     * Runs after the base handling and then gives the entity the session, so the base call must
     * stay first.
     */
    @Override
	protected final void a(GalleryEntity entity) {
		super.a(entity);
		entity.a(session);
	}

    @Override
    protected final void a(e.a.a.a.c_2 stmt, GalleryEntity entity) {
        stmt.b();
 
        Long id = entity.a();
        if (id != null) {
            stmt.a(1, id);
        }

        String title = entity.g();
        if (title != null) {
            stmt.a(2, title);
        }

        String serverGallaryID = entity.f();
        if (serverGallaryID != null) {
            stmt.a(3, serverGallaryID);
        }
        stmt.a(4, entity.e() ? 1L: 0L);
        stmt.a(5, entity.b());
        stmt.a(6, entity.d() ? 1L: 0L);
    }

    @Override
    public Long d(GalleryEntity entity) {
        if(entity != null) {
            return entity.a();
        } else {
            return null;
        }
    }

    @Override
    public GalleryEntity a(Cursor cursor, int offset) {
        // imageCount is read with getInt; values past int range would not survive the round trip.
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
    protected final Long a(GalleryEntity entity, long rowId) {
        // Puts the insert rowid back into the entity.
        entity.a(rowId);
        return rowId;
    }
    
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
