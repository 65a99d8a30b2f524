/*
 * Loads a typeface from the asset fonts/<name>.ttf once per name and returns that same instance
 * afterwards; the lookup, load and store all run under one lock on the map, so concurrent callers
 * never load a name twice.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface getTypeface(final Context context, final String typefaceName) {
        synchronized (CACHE) {
            if (!CACHE.containsKey(typefaceName)) {
                final Typeface typeface = Typeface.createFromAsset(
                        context.getApplicationContext().getAssets(), "fonts/" + typefaceName + ".ttf");

                CACHE.put(typefaceName, typeface);
            }

            return CACHE.get(typefaceName);
        }
    }
}
