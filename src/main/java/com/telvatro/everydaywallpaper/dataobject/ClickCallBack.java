/*
 * Declares one callback, onItemClick, which hands the implementer an integer position.
 */
package com.telvatro.everydaywallpaper.dataobject;

public interface ClickCallBack {
    void onItemClick(int pos);
}
