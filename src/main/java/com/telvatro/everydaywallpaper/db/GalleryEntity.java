/*
 * Represents a gallery row with a name, a description, hidden and pinned flags, a stored image
 * count and a lazily loaded list of its HistoryEntry images. attach must be called with a
 * DaoSession before getImages. getImages then queries the images DAO by this gallery's id once and
 * caches the result.
 */
package com.telvatro.everydaywallpaper.db;

import java.util.List;

public class GalleryEntity {


    public GalleryEntity() {
    }

    public GalleryEntity(Long id, String name, String description,
            boolean hidden, int imageCount, boolean pinned) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.hidden = hidden;
        this.imageCount = imageCount;
        this.pinned = pinned;
    }

    public Long getId() {
        return id;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    /** Binds this entity to a DAO session. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        galleryDao = daoSession != null ? daoSession.getGallaryDao() : null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getImageCount() {

        return imageCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {

        return name;
    }

    private Long id;
    private String name;

    private String description;
    private boolean hidden;
    private int imageCount;
    private boolean pinned;

    private List<HistoryEntry> images;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient GallaryDTODao galleryDao;


    /**
     * To-many relationship, resolved on first access.
     */
    public List<HistoryEntry> getImages() {
        // The query runs outside the lock, so two racing threads may both query, but only the
        // first list stored is kept and returned from then on.
        if (images == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            // The id is passed as it stands; an entity whose id was never set hands null to
            // findByGallaryId.
            List<HistoryEntry> imagesNew = daoSession.getImagesDao().findByGallaryId(id);
            synchronized (this) {
                if (images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }
}
