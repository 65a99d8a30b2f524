/*
 * Builds one greenDAO session over a database by cloning each of the seven per-table configs from
 * the shared map, giving every clone an identity scope of the requested type, and creating each
 * DAO on its clone. Each DAO is then registered against the entity class it stores, so the base
 * session's generic calls (such as delete(entity)) reach the right table. clear() empties every
 * identity scope at once, and the getters hand out the same DAO objects for the life of the
 * session.
 */
package com.telvatro.everydaywallpaper.db;

import java.util.Map;

public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {
    /**
     * One config per table, owned by this session; its identity scope caches the entities loaded
     * through the matching DAO.
     */
    private final org.greenrobot.greendao.internal.DaoConfig pushNotificationDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig favGalleryDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig gallaryDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig nextWallpaperDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig favDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig imagesDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig historyDaoConfig;
    private final PushNotificationDTODao pushNotificationDao;
    private final FavGalleryDTODao favGalleryDao;
    private final GallaryDTODao gallaryDao;
    private final NextWallpaperDTODao nextWallpaperDao;
    private final FavDTODao favDao;
    private final ImagesDTODao imagesDao;
    private final HistroyDTODao historyDao;

    /**
     * daoConfigMap must hold an entry for each of the seven DAO classes, otherwise get returns
     * null and the clone call throws a NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope set up here on this session's own copy, apart from
        // other sessions built from the same map.
        this.pushNotificationDaoConfig = daoConfigMap.get(PushNotificationDTODao.class).clone();
        this.pushNotificationDaoConfig.initIdentityScope(type);
        this.favGalleryDaoConfig = daoConfigMap.get(FavGalleryDTODao.class).clone();
        this.favGalleryDaoConfig.initIdentityScope(type);
        this.gallaryDaoConfig = daoConfigMap.get(GallaryDTODao.class).clone();
        this.gallaryDaoConfig.initIdentityScope(type);
        this.nextWallpaperDaoConfig = daoConfigMap.get(NextWallpaperDTODao.class).clone();
        this.nextWallpaperDaoConfig.initIdentityScope(type);
        this.favDaoConfig = daoConfigMap.get(FavDTODao.class).clone();
        this.favDaoConfig.initIdentityScope(type);
        this.imagesDaoConfig = daoConfigMap.get(ImagesDTODao.class).clone();
        this.imagesDaoConfig.initIdentityScope(type);
        this.historyDaoConfig = daoConfigMap.get(HistroyDTODao.class).clone();
        this.historyDaoConfig.initIdentityScope(type);
        // DAOs are created only after every config has its identity scope, because each DAO is
        // built on its config.
        this.pushNotificationDao = new PushNotificationDTODao(this.pushNotificationDaoConfig, this);
        this.favGalleryDao = new FavGalleryDTODao(this.favGalleryDaoConfig, this);
        this.gallaryDao = new GallaryDTODao(this.gallaryDaoConfig, this);
        this.nextWallpaperDao = new NextWallpaperDTODao(this.nextWallpaperDaoConfig, this);
        this.favDao = new FavDTODao(this.favDaoConfig, this);
        this.imagesDao = new ImagesDTODao(this.imagesDaoConfig, this);
        this.historyDao = new HistroyDTODao(this.historyDaoConfig, this);
        // The entity-to-DAO pairs set here decide which table the session's generic entity methods
        // act on; WallpaperDatabase.trimHistory deletes HistoryImageEntity rows this way.
        registerDao(PushNotificationDTO.class, this.pushNotificationDao);
        registerDao(SavedImage.class, this.favGalleryDao);
        registerDao(GalleryEntity.class, this.gallaryDao);
        registerDao(FavImageEntity.class, this.nextWallpaperDao);
        registerDao(FavDto.class, this.favDao);
        registerDao(HistoryEntry.class, this.imagesDao);
        registerDao(HistoryImageEntity.class, this.historyDao);
    }

    /**
     * Drops every cached entity in all seven scopes without touching database rows, so later loads
     * build fresh objects from the database.
     */
    public void clear() {
        this.pushNotificationDaoConfig.clearIdentityScope();
        this.favGalleryDaoConfig.clearIdentityScope();
        this.gallaryDaoConfig.clearIdentityScope();
        this.nextWallpaperDaoConfig.clearIdentityScope();
        this.favDaoConfig.clearIdentityScope();
        this.imagesDaoConfig.clearIdentityScope();
        this.historyDaoConfig.clearIdentityScope();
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
