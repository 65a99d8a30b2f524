/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's defaults apply.
 */
package com.telvatro.everydaywallpaper.utils;

public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
