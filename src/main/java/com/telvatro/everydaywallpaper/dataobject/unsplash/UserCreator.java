/*
 * Turns a Parcel back into a User by passing the whole parcel to User's Parcel constructor, which
 * reads the fields back in the order they were written.
 */
package com.telvatro.everydaywallpaper.dataobject.unsplash;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unparcels User through its protected Parcel constructor.
 */
final class UserCreator implements Parcelable.Creator<User> {
    @Override
    public User createFromParcel(Parcel in) {
        return new User(in);
    }

    @Override
    public User[] newArray(int size) {
        return new User[size];
    }
}
