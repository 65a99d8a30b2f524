/*
 * Converts the app's data objects to greenDAO entities and back for every table the session holds.
 * It keeps a next-wallpaper queue, a capped history, favourite images, user galleries with their
 * image rows, saved favourite galleries and pending push notifications. hasImage links the queue
 * and history: addNextWallpaper skips any image id already in either one, and trimHistory moves
 * history entries back into the queue. Several write methods end with daoSession.clear(), so
 * objects loaded afterwards come fresh from the database rather than from the identity scope.
 */
package com.telvatro.everydaywallpaper.db;

import android.net.Uri;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.FavImage;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.dataobject.HistoryImage;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.PushNotification;
import com.telvatro.everydaywallpaper.dataobject.Title;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class WallpaperDatabase {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WallpaperDatabase instance;
    private DaoSession daoSession;

    public WallpaperDatabase(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Builds the shared instance lazily from the session AppController returns.
     */
    public static WallpaperDatabase getInstance() {
        if (instance == null) {
            instance = new WallpaperDatabase(AppController.getInstance().getDatabase());
        }
        return instance;
    }

    /**
     * Replaces the whole saved table: all rows are deleted, then only images whose isFavorite is
     * true are stored, so an empty list leaves the table empty. Name goes to caption, id to title,
     * path to author, thumbnail url to url, isSelected to favorite and isFavorite to used;
     * getFavGalleries reverses these pairs.
     */
    public void saveFavGalleries(List<EverydayImage> images) {
        this.daoSession.getFavGalleryDao().deleteAll();
        List<SavedImage> savedImages = new ArrayList<>();
        for (EverydayImage image : images) {
            if (image.isFavorite()) {
                SavedImage savedImage = new SavedImage();
                savedImage.setCaption(image.getName());
                savedImage.setTitle(image.getId());
                savedImage.setAuthor(image.getPath());
                savedImage.setUrl(image.getThumbnailUrl());
                savedImage.setFavorite(image.isSelected());
                savedImage.setUsed(image.isFavorite());
                savedImages.add(savedImage);
            }
        }
        // All kept rows are written in a single transaction.
        this.daoSession.getFavGalleryDao().insertInTx(savedImages);
    }

    public List<Photo> getGalleryPhotos(String galleryId) {
        List<Photo> photos = new ArrayList();
        // Long.parseLong throws NumberFormatException for a non-numeric id; an unknown numeric id
        // returns the empty list.
        GalleryEntity dtoGallery = this.daoSession.getGallaryDao().load(Long.parseLong(galleryId));
        if (dtoGallery == null) {
            return photos;
        }
        // Each entry becomes a selected Photo whose id is the entry's row id as text and whose
        // path is the entry's url.
        List<HistoryEntry> lstImages = dtoGallery.getImages();
        int i = 0;
        while (i < lstImages.size()) {
            HistoryEntry image = lstImages.get(i);
            Photo photo = new Photo();
            photo.setSelected(true);
            photo.setTitle(image.getTitle());
            photo.setId(String.valueOf(image.getId()));
            photo.setPath(image.getUrl());
            photos.add(photo);
            i++;
        }
        return photos;
    }

    /**
     * Returns false without writing if a gallery already matches the name. Note that unique()
     * throws if more than one row matches.
     */
    public boolean addGallery(String name, List<Uri> eImages) {
        QueryBuilder<GalleryEntity> queryBuilder = this.daoSession.getGallaryDao().queryBuilder();
        queryBuilder.where(GallaryDTODao.Properties.Title.eq(name));
        if (queryBuilder.unique() != null) {
            return false;
        }
        GalleryEntity mGallery = new GalleryEntity();
        mGallery.setName(name);
        mGallery.setImageCount(eImages.size());
        // insert returns the new row id, which becomes the gallery id on every image row added
        // below.
        long galleryId = this.daoSession.getGallaryDao().insert(mGallery);
        for (Uri t : eImages) {
            String image = t.toString();
            HistoryEntry historyEntry = new HistoryEntry();
            historyEntry.setGallaryId(galleryId);
            // The Uri's last path segment becomes the title and may be null for a Uri without a
            // path.
            historyEntry.setTitle(t.getLastPathSegment());
            historyEntry.setUrl(image);
            this.daoSession.getImagesDao().insert(historyEntry);
        }
        // Clears the cached entities so a later load of this gallery is built from the database
        // and includes the image rows just inserted.
        this.daoSession.clear();
        return true;
    }

    /**
     * For example, renaming "A" to "B" fails when "B" exists, while keeping the name "A" passes
     * the check. A gallery found under oldName has its image rows fully replaced; if none is
     * found, addGallery creates one, which repeats the name check.
     */
    public boolean updateGallery(String oldName, String name, List<Uri> eImages) {
        QueryBuilder<GalleryEntity> queryBuilder = this.daoSession.getGallaryDao().queryBuilder();
        queryBuilder.where(GallaryDTODao.Properties.Title.eq(name));
        // The new name may only be taken by the gallery being renamed
        if (!(queryBuilder.unique() == null || oldName.equals(name))) {
            return false;
        }
        queryBuilder = this.daoSession.getGallaryDao().queryBuilder();
        queryBuilder.where(GallaryDTODao.Properties.Title.eq(oldName));
        GalleryEntity mGallery = queryBuilder.unique();
        if (mGallery != null) {
            // The old image rows are deleted before the new ones are inserted, so the stored set
            // always equals eImages and the image count matches eImages.size().
            this.daoSession.getImagesDao().deleteInTx(mGallery.getImages());
            mGallery.setName(name);
            mGallery.setImageCount(eImages.size());
            this.daoSession.getGallaryDao().update(mGallery);
            for (Uri t : eImages) {
                String image = t.toString();
                HistoryEntry historyEntry = new HistoryEntry();
                historyEntry.setGallaryId(mGallery.getId());
                historyEntry.setTitle(t.getLastPathSegment());
                historyEntry.setUrl(image);
                this.daoSession.getImagesDao().insert(historyEntry);
            }
            this.daoSession.clear();
            return true;
        }
        return addGallery(name, eImages);
    }

    /**
     * Deletes the gallery and its image rows when the id matches one, then deletes saved
     * favourite-gallery rows whose GallaryID equals the id string whether or not the gallery
     * existed. The bulk delete leaves cached entities in place, so clear() runs afterwards to drop
     * them.
     */
    public void removeFavGallery(String galleryId) {
        GalleryEntity dtoGallery = this.daoSession.getGallaryDao().load(Long.parseLong(galleryId));
        if (dtoGallery != null) {
            this.daoSession.getImagesDao().deleteInTx(dtoGallery.getImages());
            this.daoSession.getGallaryDao().delete(dtoGallery);
        }
        QueryBuilder<SavedImage> queryBuilder = this.daoSession.getFavGalleryDao().queryBuilder();
        queryBuilder.where(FavGalleryDTODao.Properties.GallaryID.eq(galleryId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        this.daoSession.clear();
    }

    public void clearNextWallpapers() {
        this.daoSession.getNextWallpaperDao().deleteAll();
    }

    public void clearHistory() {
        this.daoSession.getHistoryDao().deleteAll();
    }

    /**
     * Skips an image already queued or in history. Id goes to title, name to author, url to
     * fullUrl, thumbnail url to source, isSelected to seen and path to sourceId; thumbnail stays
     * null, so popNextWallpaper passes a null author for these rows.
     */
    public void addNextWallpaper(EverydayImage next) {
        if (!hasImage(next)) {
            FavImageEntity dto = new FavImageEntity();
            dto.setTitle(next.getId());
            dto.setAuthor(next.getName());
            dto.setFullUrl(next.getUrl());
            dto.setSource(next.getThumbnailUrl());
            dto.setSeen(next.isSelected());
            dto.setSourceId(next.getPath());
            this.daoSession.getNextWallpaperDao().insert(dto);
        }
    }

    public int getNextWallpaperCount() {
        // The long row count is cast to int.
        return (int) this.daoSession.getNextWallpaperDao().count();
    }

    public int getHistoryCount() {
        return (int) this.daoSession.getHistoryDao().count();
    }

    public void clearFavGalleries() {
        this.daoSession.getFavGalleryDao().deleteAll();
    }

    /**
     * Any exception, for example unique() finding several rows with this photo id, is printed and
     * dropped, and no row is removed.
     */
    public void removeFavImage(EverydayImage image) {
        try {
            QueryBuilder<FavDto> queryBuilder = this.daoSession.getFavDao().queryBuilder();
            queryBuilder.where(FavDTODao.Properties.PhotoId.eq(image.getId()));
            FavDto dto = queryBuilder.unique();
            if (dto != null) {
                this.daoSession.getFavDao().delete(dto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call inserts a new row with an id assigned by SQLite; category stays null, so
     * getFavImages passes a null title for it.
     */
    public void addFavImage(EverydayImage image) {
        FavDto dto = new FavDto();
        dto.setPhotoId(image.getId());
        dto.setTitle(image.getName());
        dto.setUrl(image.getUrl());
        dto.setThumbnail(image.getThumbnailUrl());
        this.daoSession.getFavDao().insert(dto);
    }

    public void addPushNotification(PushNotification mNotification) {
        // The body is stored in the url column and the title in gallaryId; popPushNotification
        // reads them back the same way.
        PushNotificationDTO dto = new PushNotificationDTO(null, mNotification.getBody(), mNotification.getTitle());
        this.daoSession.getPushNotificationDao().insert(dto);
    }

    /**
     * The trim runs before the insert, so the table settles at 101 rows at most. With 105 rows
     * ordered newest first, indexes 100 to 104 (the five lowest ids) are deleted, leaving 100; the
     * insert then makes 101. With 100 rows no trim happens and the insert also gives 101.
     */
    public void addHistory(EverydayImage image) {
        // Past 100 entries, everything after the first 100 in query order is removed
        if (getHistoryCount() > 100) {
            QueryBuilder<HistoryImageEntity> queryBuilder = this.daoSession.getHistoryDao().queryBuilder();
            queryBuilder.orderDesc(HistroyDTODao.Properties.Id);
            List<HistoryImageEntity> listHistoryImages = queryBuilder.list();
            for (int i = 100; i < listHistoryImages.size(); i++) {
                this.daoSession.getHistoryDao().delete(listHistoryImages.get(i));
            }
        }
        HistoryImageEntity dto = new HistoryImageEntity();
        dto.setTitle(image.getId());
        dto.setAuthor(image.getName());
        dto.setFullUrl(image.getUrl());
        dto.setSource(image.getThumbnailUrl());
        dto.setSeen(image.isSelected());
        dto.setSourceId(image.getPath());
        this.daoSession.getHistoryDao().insert(dto);
    }

    public void trimNextWallpapers() {
        // Keeps the first three rows in loadAll order; with five rows, indexes 3 and 4 are
        // deleted.
        if (getNextWallpaperCount() > 3) {
            List<FavImageEntity> listNextWallpapers = this.daoSession.getNextWallpaperDao().loadAll();
            for (int i = 3; i < listNextWallpapers.size(); i++) {
                this.daoSession.getNextWallpaperDao().delete(listNextWallpapers.get(i));
            }
            this.daoSession.clear();
        }
    }

    public void trimHistory() {
        QueryBuilder<HistoryImageEntity> queryBuilder = this.daoSession.getHistoryDao().queryBuilder();
        // Ascending id order puts the two oldest entries first.
        queryBuilder.orderAsc(HistroyDTODao.Properties.Id);
        List<HistoryImageEntity> historyImageEntities = queryBuilder.list();
        // Moves the first two history entries back into the next-wallpaper queue
        if (getHistoryCount() >= 2) {
            for (int i = 0; i < 2; i++) {
                HistoryImage image = toHistoryImage(historyImageEntities.get(i));
                // The history row must be deleted before addNextWallpaper runs, because hasImage
                // also searches history and would otherwise skip the image.
                this.daoSession.delete(historyImageEntities.get(i));
                addNextWallpaper(image);
            }
            this.daoSession.clear();
        }
    }

    /**
     * Returns null on an empty queue. limit(1) with no ordering takes the first row the database
     * returns; that row is converted and then deleted, so each call consumes one entry.
     */
    public NextWallpaperImage popNextWallpaper() {
        QueryBuilder<FavImageEntity> queryBuilder = this.daoSession.getNextWallpaperDao().queryBuilder();
        queryBuilder.limit(1);
        List<FavImageEntity> entitys = queryBuilder.list();
        if (entitys == null || entitys.isEmpty()) {
            return null;
        }
        FavImageEntity nextWallpaperEntity = entitys.get(0);
        // Title goes to id, author to title, fullUrl to url, source to downloadUrl, thumbnail to
        // author, sourceId to path and seen to selected; favorite is always true.
        NextWallpaperImage image = new NextWallpaperImage.Builder().withId(nextWallpaperEntity.getTitle()).withTitle(nextWallpaperEntity.getAuthor()).withUrl(nextWallpaperEntity.getFullUrl()).withDownloadUrl(nextWallpaperEntity.getSource()).withAuthor(nextWallpaperEntity.getThumbnail()).withFavorite(true).withPath(nextWallpaperEntity.getSourceId()).withSelected(nextWallpaperEntity.isSeen()).build();
        this.daoSession.getNextWallpaperDao().delete(nextWallpaperEntity);
        return image;
    }

    /**
     * Takes one stored notification, or null if none, and deletes its row after copying id, body
     * (url column) and title (gallaryId column).
     */
    public PushNotification popPushNotification() {
        QueryBuilder<PushNotificationDTO> queryBuilder = this.daoSession.getPushNotificationDao().queryBuilder();
        queryBuilder.limit(1);
        List<PushNotificationDTO> entitys = queryBuilder.list();
        if (entitys == null || entitys.isEmpty()) {
            return null;
        }
        PushNotificationDTO nextWallpaperEntity = entitys.get(0);
        PushNotification image = new PushNotification();
        image.setId(nextWallpaperEntity.getId());
        image.setBody(nextWallpaperEntity.getUrl());
        image.setTitle(nextWallpaperEntity.getGallaryId());
        this.daoSession.getPushNotificationDao().delete(nextWallpaperEntity);
        return image;
    }

    /**
     * Lists the queue oldest first by id, using the same field pairs as popNextWallpaper and
     * removing nothing.
     */
    public List<NextWallpaperImage> getNextWallpapers() {
        List<NextWallpaperImage> images = new ArrayList<>();
        QueryBuilder<FavImageEntity> queryBuilder = this.daoSession.getNextWallpaperDao().queryBuilder();
        queryBuilder.orderAsc(NextWallpaperDTODao.Properties.Id);
        for (FavImageEntity nextWallpaperEntity : queryBuilder.list()) {
            images.add(new NextWallpaperImage.Builder().withId(nextWallpaperEntity.getTitle()).withTitle(nextWallpaperEntity.getAuthor()).withUrl(nextWallpaperEntity.getFullUrl()).withDownloadUrl(nextWallpaperEntity.getSource()).withAuthor(nextWallpaperEntity.getThumbnail()).withFavorite(true).withPath(nextWallpaperEntity.getSourceId()).withSelected(nextWallpaperEntity.isSeen()).build());
        }
        return images;
    }

    /**
     * Matches the image id against the queue's PhotoId column first and checks history only when
     * the queue has no match; a match in either returns true.
     */
    public boolean hasImage(EverydayImage image) {
        QueryBuilder<FavImageEntity> queryBuilder = this.daoSession.getNextWallpaperDao().queryBuilder();
        queryBuilder.where(NextWallpaperDTODao.Properties.PhotoId.eq(image.getId()));
        if (queryBuilder.count() <= 0) {
            QueryBuilder<HistoryImageEntity> queryBuilderHis = this.daoSession.getHistoryDao().queryBuilder();
            queryBuilderHis.where(HistroyDTODao.Properties.PhotoId.eq(image.getId()));
            if (queryBuilderHis.count() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Newest first by id; the stored category becomes the title, and every result is marked
     * favorite.
     */
    public List<FavImage> getFavImages() {
        List<FavImage> images = new ArrayList<>();
        QueryBuilder<FavDto> queryBuilder = this.daoSession.getFavDao().queryBuilder();
        queryBuilder.orderDesc(FavDTODao.Properties.Id);
        for (FavDto dto : queryBuilder.list()) {
            images.add(new FavImage.Builder().setId(dto.getPhotoId()).setName(dto.getTitle()).setUrl(dto.getUrl()).setThumbnailUrl(dto.getThumbnail()).setTitle(dto.getCategory()).setFavorite(true).build());
        }
        return images;
    }

    /**
     * Newest first by id, converted through toHistoryImage.
     */
    public List<HistoryImage> getHistory() {
        List<HistoryImage> images = new ArrayList<>();
        QueryBuilder<HistoryImageEntity> queryBuilder = this.daoSession.getHistoryDao().queryBuilder();
        queryBuilder.orderDesc(HistroyDTODao.Properties.Id);
        for (HistoryImageEntity dto : queryBuilder.list()) {
            images.add(toHistoryImage(dto));
        }
        return images;
    }

    private HistoryImage toHistoryImage(HistoryImageEntity dto) {
        // Title goes to id, author to name, fullUrl to url, source to thumbnailUrl, thumbnail to
        // title, seen to selected and sourceId to path; favorite is always true.
        return new HistoryImage.Builder().setId(dto.getTitle()).setName(dto.getAuthor()).setUrl(dto.getFullUrl()).setThumbnailUrl(dto.getSource()).setTitle(dto.getThumbnail()).setSelected(dto.isSeen()).setPath(dto.getSourceId()).setFavorite(true).build();
    }

    /**
     * Each gallery is marked selected and given its row id as text; its path is the url of its
     * first image row.
     */
    public List<Gallery> getGalleries() {
        List<Gallery> galleries = new ArrayList<>();
        List<GalleryEntity> listGalleries = this.daoSession.getGallaryDao().loadAll();
        for (GalleryEntity item : listGalleries) {
            Gallery mGallery = new Gallery();
            mGallery.setTitle(new Title(item.getName()));
            mGallery.setId(String.valueOf(item.getId()));
            mGallery.setSelected(true);
            List<HistoryEntry> images = item.getImages();
            // Galleries without images are left out
            if (!(images == null || images.isEmpty())) {
                mGallery.setPath(images.get(0).getUrl());
                galleries.add(mGallery);
            }
        }
        return galleries;
    }

    /**
     * True when at least one favourite row has this photo id.
     */
    public boolean isFavImage(EverydayImage image) {
        QueryBuilder<FavDto> queryBuilder = this.daoSession.getFavDao().queryBuilder();
        queryBuilder.where(FavDTODao.Properties.PhotoId.eq(image.getId()));
        return queryBuilder.count() > 0;
    }

    /**
     * Reads the same first row as popNextWallpaper with the same field pairs, but leaves it in the
     * queue; null when the queue is empty.
     */
    public NextWallpaperImage getNextWallpaper() {
        QueryBuilder<FavImageEntity> queryBuilder = this.daoSession.getNextWallpaperDao().queryBuilder();
        queryBuilder.limit(1);
        List<FavImageEntity> entitys = queryBuilder.list();
        if (entitys == null || entitys.isEmpty()) {
            return null;
        }
        FavImageEntity nextWallpaperEntity = entitys.get(0);
        return new NextWallpaperImage.Builder().withId(nextWallpaperEntity.getTitle()).withTitle(nextWallpaperEntity.getAuthor()).withUrl(nextWallpaperEntity.getFullUrl()).withDownloadUrl(nextWallpaperEntity.getSource()).withAuthor(nextWallpaperEntity.getThumbnail()).withFavorite(true).withPath(nextWallpaperEntity.getSourceId()).withSelected(nextWallpaperEntity.isSeen()).build();
    }

    /**
     * Rebuilds each saved row with the pairs used by saveFavGalleries: caption to name, title to
     * title, author to path, favorite to selected and used to favorite.
     */
    public List<FavGallery> getFavGalleries() {
        List<SavedImage> entities = this.daoSession.getFavGalleryDao().loadAll();
        List<FavGallery> favGalleries = new ArrayList();
        for (SavedImage item : entities) {
            FavGallery favGallery = new FavGallery();
            favGallery.setId(item.getId());
            favGallery.setName(item.getCaption());
            favGallery.setTitle(item.getTitle());
            favGallery.setPath(item.getAuthor());
            favGallery.setUrl(item.getUrl());
            favGallery.setSelected(item.isFavorite());
            favGallery.setFavorite(item.isUsed());
            favGalleries.add(favGallery);
        }
        return favGalleries;
    }

    public FavGallery getRandomFavGallery() {
        List<SavedImage> entities = this.daoSession.getFavGalleryDao().loadAll();
        // A result comes back only when at least two rows exist; zero or one row returns null.
        if (entities == null || entities.size() <= 1) {
            return null;
        }
        // The row index comes from WallpaperHelper using the row count.
        SavedImage item = entities.get(WallpaperHelper.pickRandomIndex(entities.size(), WallpaperHelper.nextRandomInt(entities.size())));
        FavGallery favGallery = new FavGallery();
        favGallery.setId(item.getId());
        favGallery.setName(item.getCaption());
        favGallery.setTitle(item.getTitle());
        favGallery.setPath(item.getAuthor());
        favGallery.setUrl(item.getUrl());
        favGallery.setSelected(item.isFavorite());
        // Favorite is set to true here, whereas getFavGalleries copies the stored used flag.
        favGallery.setFavorite(true);
        return favGallery;
    }
}
