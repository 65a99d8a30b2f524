/*
 * Holds one wallpaper image as a Parcelable EverydayImage. An instance comes from the nested
 * Builder or is rebuilt from a Parcel that writeToParcel produced. The interface getters map onto
 * plain fields: getName returns title, getImageUrl and getUrl return url, getThumbnailUrl returns
 * downloadUrl, and getType returns count. getUser always returns null. The Parcel constructor and
 * writeToParcel share a fixed field order, so a field added to one must go in at the same place in
 * the other.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvatro.everydaywallpaper.dataobject.unsplash.User;

public class NextWallpaperImage implements Parcelable, EverydayImage {


    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, and the
     * creator delegates to the Parcel constructor.
     */
    public static final Creator<NextWallpaperImage> CREATOR = new NextWallpaperImageCreator();


    /**
     * These fields have package visibility, so other classes in this package can read or change
     * them directly without going through the setters.
     */
    String id;
    String title;
    String url;
    String downloadUrl;
    boolean favorite;
    /**
     * count is the value getType reports, and setCount writes it even though its parameter is
     * named position.
     */
    int count;
    int position;
    String author;
    private String path;
    private boolean selected;

    /**
     * The read order must match writeToParcel field for field: id, title, author, url,
     * downloadUrl, favorite, count, position, path, selected. Reordering either side shifts every
     * later value.
     */
    protected NextWallpaperImage(Parcel in) {
        id = in.readString();
        title = in.readString();
        author = in.readString();
        url = in.readString();
        downloadUrl = in.readString();
        favorite = in.readByte() != 0;
        count = in.readInt();
        position = in.readInt();
        path = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Copies the Builder's values through the public setters. The Builder has no with-method for
     * count or position, so a built image starts with 0 in both until setCount or setPosition is
     * called.
     */
    private NextWallpaperImage(NextWallpaperImage.Builder builder) {
        this.setId(builder.id);
        this.setTitle(builder.title);
        this.setAuthor(builder.author);
        this.setUrl(builder.url);
        this.setDownloadUrl(builder.downloadUrl);
        this.setFavorite(builder.favorite);
        this.setCount(builder.count);
        this.setPosition(builder.position);
        // path and selected are assigned directly, not through setters.
        this.path = builder.path;
        this.selected = builder.selected;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This type keeps no User, so any caller of getUser must handle null.
     */
    @Override
    public User getUser() {
        return null;
    }


    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setCount(int position) {
        this.count = position;
    }

    /**
     * Delegates to getUrl, so the full-image URL and getUrl always return the same value.
     */
    @Override
    public String getImageUrl() {
        return getUrl();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The thumbnail comes from downloadUrl, not url. For example, url "a" and downloadUrl "b" make
     * getImageUrl return "a" and getThumbnailUrl return "b".
     */
    @Override
    public String getThumbnailUrl() {
        return downloadUrl;
    }

    @Override
    public int getPosition() {
        return position;
    }

    /**
     * Returns count, whether it was set through setCount or read from the parcel.
     */
    @Override
    public int getType() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(url);
        dest.writeString(downloadUrl);
        // Booleans are written as one byte, 1 for true and 0 for false, and the Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(count);
        dest.writeInt(position);
        // path and selected come last, which matches the last two reads in the Parcel constructor.
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
    }


    /**
     * Fluent builder: each with-method stores one value and returns this so calls can chain.
     * Strings that are never set stay null, and booleans stay false.
     */
    public static final class Builder {
        private String id;
        private String path;
        private String title;
        private String url;
        private String downloadUrl;
        private boolean favorite;
        private boolean selected;
        private String author;
        private int count;
        private int position;

        public Builder withId(String id) {
            this.id = id;
            return this;
        }


        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder withDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder withFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder withSelected(boolean selected) {
            this.selected = selected;
            return this;
        }


        /**
         * Each call creates a new image from the Builder's current values, so one Builder can
         * produce several independent instances.
         */
        public NextWallpaperImage build() {
            return new NextWallpaperImage(this);
        }


    }
}
