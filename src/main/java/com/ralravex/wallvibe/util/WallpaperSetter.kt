package com.ralravex.wallvibe.util

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility class for setting wallpapers on the device
 */
class WallpaperSetter(private val context: Context) {

    /**
     * Sets the wallpaper from the provided file path
     * @param filePath Path to the wallpaper image file
     * @param flags Determines whether to set the wallpaper for home screen, lock screen, or both
     * @return True if successful, false otherwise
     */
    suspend fun setWallpaper(filePath: String, flags: Int = FLAG_BOTH): Boolean = withContext(Dispatchers.IO) {
        try {
            val file = File(filePath)
            // A missing path reports false rather than throwing.
            if (!file.exists()) {
                return@withContext false
            }

            // decodeFile returns null for data it cannot decode, so a corrupt or non-image file
            // yields false instead of an exception.
            val bitmap = BitmapFactory.decodeFile(filePath) ?: return@withContext false
            return@withContext setWallpaperFromBitmap(bitmap, flags)
        } catch (e: IOException) {
            return@withContext false
        }
    }

    /**
     * Sets the wallpaper from the provided bitmap
     * @param bitmap Bitmap to set as wallpaper
     * @param flags Determines whether to set the wallpaper for home screen, lock screen, or both
     * @return True if successful, false otherwise
     */
    suspend fun setWallpaperFromBitmap(bitmap: Bitmap, flags: Int = FLAG_BOTH): Boolean = withContext(Dispatchers.IO) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // A null crop hint uses the whole bitmap, and true allows the system to back the
            // wallpaper up. Only IOException becomes false; any other exception reaches the
            // caller.
            wallpaperManager.setBitmap(bitmap, null, true, flags)
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Checks whether the app is allowed to set the wallpaper
     * @return True if setting the wallpaper is allowed, false otherwise
     */
    fun canSetWallpaper(): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context)
        return wallpaperManager.isSetWallpaperAllowed
    }

    companion object {
        const val FLAG_HOME = WallpaperManager.FLAG_SYSTEM
        const val FLAG_LOCK = WallpaperManager.FLAG_LOCK
        /**
         * Both bits together apply the same bitmap to the home and lock screens in one call.
         */
        const val FLAG_BOTH = FLAG_HOME or FLAG_LOCK
    }
}
