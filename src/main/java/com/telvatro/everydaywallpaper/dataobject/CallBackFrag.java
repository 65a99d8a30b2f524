/*
 * Declares a single no-argument callback method for implementers to receive.
 */
package com.telvatro.everydaywallpaper.dataobject;

public interface CallBackFrag {
    void onCallback();
}
