package com.telvatro.everydaywallpaper.db;

import java.util.Map;

/**
 * Holds one DAO per table, each built on its own clone of the builder's config.
 */
public class DaoSession extends e.a.a.c_2 {
    private final e.a.a.c.a_2 pushNotificationDaoConfig;
    private final e.a.a.c.a_2 favGalleryDaoConfig;
    private final e.a.a.c.a_2 gallaryDaoConfig;
    private final e.a.a.c.a_2 nextWallpaperDaoConfig;
    private final e.a.a.c.a_2 favDaoConfig;
    private final e.a.a.c.a_2 imagesDaoConfig;
    private final e.a.a.c.a_2 historyDaoConfig;
    private final PushNotificationDTODao pushNotificationDao;
    private final FavGalleryDTODao favGalleryDao;
    private final GallaryDTODao gallaryDao;
    private final NextWallpaperDTODao nextWallpaperDao;
    private final FavDTODao favDao;
    private final ImagesDTODao imagesDao;
    private final HistroyDTODao historyDao;

    /**
     * daoConfigMap needs an entry for all seven DAO classes. A missing one throws
     * NullPointerException at clone(). a(type) is applied to the clone, not to the map entry.
     */
    public DaoSession(e.a.a.a.a_2 db, e.a.a.b.d_2 type, Map<Class<? extends e.a.a.a_2<?, ?>>, e.a.a.c.a_2> daoConfigMap) {
        super(db);
        this.pushNotificationDaoConfig = daoConfigMap.get(PushNotificationDTODao.class).clone();
        this.pushNotificationDaoConfig.a(type);
        this.favGalleryDaoConfig = daoConfigMap.get(FavGalleryDTODao.class).clone();
        this.favGalleryDaoConfig.a(type);
        this.gallaryDaoConfig = daoConfigMap.get(GallaryDTODao.class).clone();
        this.gallaryDaoConfig.a(type);
        this.nextWallpaperDaoConfig = daoConfigMap.get(NextWallpaperDTODao.class).clone();
        this.nextWallpaperDaoConfig.a(type);
        this.favDaoConfig = daoConfigMap.get(FavDTODao.class).clone();
        this.favDaoConfig.a(type);
        this.imagesDaoConfig = daoConfigMap.get(ImagesDTODao.class).clone();
        this.imagesDaoConfig.a(type);
        this.historyDaoConfig = daoConfigMap.get(HistroyDTODao.class).clone();
        this.historyDaoConfig.a(type);
        // DAOs are built only after every config has had a(type) applied.
        this.pushNotificationDao = new PushNotificationDTODao(this.pushNotificationDaoConfig, this);
        this.favGalleryDao = new FavGalleryDTODao(this.favGalleryDaoConfig, this);
        this.gallaryDao = new GallaryDTODao(this.gallaryDaoConfig, this);
        this.nextWallpaperDao = new NextWallpaperDTODao(this.nextWallpaperDaoConfig, this);
        this.favDao = new FavDTODao(this.favDaoConfig, this);
        this.imagesDao = new ImagesDTODao(this.imagesDaoConfig, this);
        this.historyDao = new HistroyDTODao(this.historyDaoConfig, this);
        // Each class key must be the entity type of the DAO it is paired with. For example,
        // FavImageEntity goes with NextWallpaperDTODao, whose generic type it is.
        a(PushNotificationDTO.class, this.pushNotificationDao);
        a(SavedImage.class, this.favGalleryDao);
        a(GalleryEntity.class, this.gallaryDao);
        a(FavImageEntity.class, this.nextWallpaperDao);
        a(FavDto.class, this.favDao);
        a(HistoryEntry.class, this.imagesDao);
        a(HistoryImageEntity.class, this.historyDao);
    }

    /**
     * Acts only on this session's seven configs. WallpaperDatabase calls it after writes that
     * touch several rows or tables.
     */
    public void clear() {
        this.pushNotificationDaoConfig.a();
        this.favGalleryDaoConfig.a();
        this.gallaryDaoConfig.a();
        this.nextWallpaperDaoConfig.a();
        this.favDaoConfig.a();
        this.imagesDaoConfig.a();
        this.historyDaoConfig.a();
    }

    public PushNotificationDTODao getPushNotificationDao() {
        return this.pushNotificationDao;
    }

    public FavGalleryDTODao getFavGalleryDao() {
        return this.favGalleryDao;
    }

    public GallaryDTODao getGallaryDao() {
        return this.gallaryDao;
    }

    public NextWallpaperDTODao getNextWallpaperDao() {
        return this.nextWallpaperDao;
    }

    public FavDTODao getFavDao() {
        return this.favDao;
    }

    public ImagesDTODao getImagesDao() {
        return this.imagesDao;
    }

    public HistroyDTODao getHistoryDao() {
        return this.historyDao;
    }
}
