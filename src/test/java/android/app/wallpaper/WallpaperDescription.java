package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of Android 16 in its methods, and the
 * Android 15 jar it runs on lacks it; the shadow can't load without it. Nothing here uses it.
 */
public final class WallpaperDescription {
}
