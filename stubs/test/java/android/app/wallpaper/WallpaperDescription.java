// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, absent from the SDK 35 jar the tests run on:
// Robolectric 4.18.1's ShadowWallpaperManager names it in its members, so WallpaperManager can't load without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
