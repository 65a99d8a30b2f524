/*
 * Represents one photo record that Gson parses from JSON, with keys mapped by @SerializedName, and
 * carries it between Android components as a Parcelable. It adapts the record to EverydayImage.
 * getUrl returns the first non-null of urlH, urlL and urlT. getThumbnailUrl either formats a URL
 * from farm, server, id and secret through a string resource or falls back to urlH. Selection
 * state lives in the favorite field. Instances also come from the nested Builder, which sets only
 * id, title, urlH, urlT and position.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.unsplash.User;
import com.telvatro.everydaywallpaper.pro.R;

public class Photo implements EverydayImage, Parcelable {
    /**
     * Android uses this static field, found by the name CREATOR, to rebuild a Photo through the
     * Parcel constructor.
     */
    public static final Creator<Photo> CREATOR = new PhotoCreator();
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("owner")
    private String owner;
    @Expose
    @SerializedName("secret")
    private String secret;
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("farm")
    private int farm;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("ispublic")
    private int isPublic;
    @Expose
    @SerializedName("isfriend")
    private int isFriend;
    @Expose
    @SerializedName("isfamily")
    private int isFamily;
    @Expose
    @SerializedName("is_primary")
    private int isPrimary;
    @Expose
    @SerializedName("has_comment")
    private int hasComment;
    private boolean favorite;
    private String path;
    @Expose
    @SerializedName("url_l")
    private String urlL;
    @Expose
    @SerializedName("url_h")
    private String urlH;
    @Expose
    @SerializedName("url_t")
    private String urlT;
    private int position;
    private int count;

    public Photo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If either order changes
     * without the other, every later value lands in the wrong field.
     */
    protected Photo(Parcel in) {
        id = in.readString();
        owner = in.readString();
        secret = in.readString();
        server = in.readString();
        farm = in.readInt();
        title = in.readString();
        isPublic = in.readInt();
        isFriend = in.readInt();
        isFamily = in.readInt();
        isPrimary = in.readInt();
        hasComment = in.readInt();
        favorite = in.readByte() != 0;
        path = in.readString();
        urlL = in.readString();
        urlH = in.readString();
        urlT = in.readString();
        position = in.readInt();
        count = in.readInt();
    }

    /**
     * The Builder's favorite goes in through setSelected, and builder.position is stored with
     * setCount. So for a built Photo, getType returns the value given to withPosition while
     * getPosition stays 0. owner, secret, server, farm and the int flags have no with-method and
     * stay null or 0.
     */
    private Photo(Builder builder) {
        this.setId(builder.id);
        this.setOwner(builder.owner);
        this.setSecret(builder.secret);
        this.setServer(builder.server);
        this.setFarm(builder.farm);
        this.setTitle(builder.title);
        this.setPublic(builder.isPublic);
        this.setFriend(builder.isFriend);
        this.setFamily(builder.isFamily);
        this.setPrimary(builder.isPrimary);
        this.setHasComment(builder.hasComment);
        this.setSelected(builder.favorite);
        this.setPath(builder.path);
        this.setUrlL(builder.urlL);
        this.setUrlH(builder.urlH);
        this.setUrlT(builder.urlT);
        this.setCount(builder.position);
    }

    /**
     * Fills the pic_url string resource with farm, server, photo id, secret and the literal "n" as
     * positional arguments. The format comes from AppController.getInstance(), so this can only
     * run once that instance exists.
     */
    private String buildPhotoUrl() {
        return String.format(AppController.getInstance().getString(R.string.pic_url), getFarm(), getServer(), getPhotoId(), getSecret(), "n");
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setFavorite(boolean favorite) {
    }

    @Override
    public String getName() {
        return this.title;
    }

    public void setFarm(int farm) {
        this.farm = farm;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Writes the favorite field, which isSelected reads.
     */
    public void setSelected(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String getUrl() {
        // Tries urlH, then urlL, then urlT. With urlH null and urlL set, urlL is returned. The
        // result is null only if all three are null.
        if (getUrlH() != null) {
            return getUrlH();
        }
        if (getUrlL() != null) {
            return getUrlL();
        }
        return getUrlT();
    }

    public void setHasComment(int hasComment) {
        this.hasComment = hasComment;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * This type keeps no User, so any caller of getUser must handle null.
     */
    @Override
    public User getUser() {
        return null;
    }

    public void setPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setFamily(int isFamily) {
        this.isFamily = isFamily;
    }

    public void setServer(String server) {
        this.server = server;
    }

    @Override
    public boolean isSelected() {
        return this.favorite;
    }

    public void setFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Always returns false, regardless of the favorite field, which backs isSelected instead.
     */
    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public String getThumbnailUrl() {
        // Without a server value the formatted URL can't be built, so urlH is used. A Photo made
        // by the Builder has no server and therefore always takes this branch.
        if (getServer() == null) {
            return getUrlH();
        }
        return buildPhotoUrl();
    }

    public void setPublic(int aPublic) {
        this.isPublic = aPublic;
    }

    public void setUrlH(String urlH) {
        this.urlH = urlH;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public String getImageUrl() {
        return getUrl();
    }

    public void setUrlL(String urlL) {
        this.urlL = urlL;
    }

    /**
     * Returns count; the Builder constructor shows how a builder's position ends up here.
     */
    @Override
    public int getType() {
        return this.count;
    }

    public void setUrlT(String urlT) {
        this.urlT = urlT;
    }

    public int getFarm() {
        return this.farm;
    }

    /**
     * Returns the same id as getId, under the name that buildPhotoUrl uses.
     */
    public String getPhotoId() {
        return this.id;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getServer() {
        return this.server;
    }

    public String getUrlH() {
        return this.urlH;
    }

    public String getUrlL() {
        return this.urlL;
    }

    public String getUrlT() {
        return this.urlT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(owner);
        dest.writeString(secret);
        dest.writeString(server);
        dest.writeInt(farm);
        dest.writeString(title);
        dest.writeInt(isPublic);
        dest.writeInt(isFriend);
        dest.writeInt(isFamily);
        dest.writeInt(isPrimary);
        dest.writeInt(hasComment);
        // favorite is written as one byte, 1 or 0, and the Parcel constructor reads any nonzero
        // byte as true.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(path);
        dest.writeString(urlL);
        dest.writeString(urlH);
        dest.writeString(urlT);
        dest.writeInt(position);
        dest.writeInt(count);
    }

    /**
     * Fluent builder that covers only id, title, urlH, urlT and position. Every other Builder
     * field keeps its default, null, 0 or false, when build runs.
     */
    public static final class Builder {
        private String id;
        private String owner;
        private String secret;
        private String server;
        private int farm;
        private String title;
        private int isPublic;
        private int isFriend;
        private int isFamily;
        private int isPrimary;
        private int hasComment;
        private boolean favorite;
        private String path;
        private String urlL;
        private String urlH;
        private String urlT;
        private int position;


        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withUrlH(String urlH) {
            this.urlH = urlH;
            return this;
        }

        public Builder withPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder withUrlT(String urlT) {
            this.urlT = urlT;
            return this;
        }

        /**
         * Each call creates a new Photo from the Builder's current values.
         */
        public Photo build() {
            return new Photo(this);
        }

    }
}
