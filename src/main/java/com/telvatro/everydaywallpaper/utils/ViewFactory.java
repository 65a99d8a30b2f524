/*
 * Implementations build a View from an item number and the item count.
 */
package com.telvatro.everydaywallpaper.utils;

import android.view.View;

public interface ViewFactory {
    View createView(int item,int itemCount);
}
