package com.telvatro.everydaywallpaper.animation;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Animates the photo grid's changes: tiles fade in as pages are added and move into place when
 * the ads are spread through the list.
 */
public class GridItemAnimator extends DefaultItemAnimator {
}
