package com.telvatro.everydaywallpaper.dataobject.unsplash;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The photographer of an Unsplash photo. The attribution url is the photographer's page.
 */
public class User implements Parcelable {
    public static final Creator<User> CREATOR = new UserCreator();

    @SerializedName("username")
    private String username;
    @SerializedName("name")
    private String name;
    @SerializedName("links")
    private Map<String, String> links;

    protected User(Parcel in) {
        username = in.readString();
        name = in.readString();
        links = in.readHashMap(String.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    /**
     * The "html" link of the user, the page that credits the photographer.
     */
    public String getAttributionUrl() {
        return links == null ? null : links.get("html");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(name);
        dest.writeMap(links);
    }
}
