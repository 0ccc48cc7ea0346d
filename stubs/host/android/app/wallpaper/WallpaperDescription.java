package android.app.wallpaper;

/**
 * STAND-IN for the host: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class,
 * which android-all 15 lacks. Test class path only; empty on purpose.
 */
public class WallpaperDescription {
}
