/*
 * Wraps the wallpaper DAO so callers get LiveData queries directly and run writes and one-off
 * reads through suspend functions that move the DAO call onto Dispatchers.IO. Because of that
 * switch, every suspend method can be called from a main-thread coroutine.
 */
package com.ralravex.wallvibe.data

import android.content.Context
import androidx.lifecycle.LiveData
import com.ralravex.wallvibe.WallVibeApp
import com.ralravex.wallvibe.model.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperRepository(context: Context) {

    /**
     * Resolved once, at construction, from the database held by WallVibeApp.instance.
     */
    private val dao = WallVibeApp.instance.database.wallpaperDao()

    /**
     * These three streams are fetched once and shared by everything that reads them from this
     * repository.
     */
    val allWallpapers: LiveData<List<Wallpaper>> = dao.getAllWallpapers()
    val favoriteWallpapers: LiveData<List<Wallpaper>> = dao.getFavoriteWallpapers()
    val downloadedWallpapers: LiveData<List<Wallpaper>> = dao.getDownloadedWallpapers()

    fun getWallpapersByCategory(category: String): LiveData<List<Wallpaper>> {
        return dao.getWallpapersByCategory(category)
    }

    suspend fun insertWallpaper(wallpaper: Wallpaper): Long {
        return withContext(Dispatchers.IO) { dao.insertWallpaper(wallpaper) }
    }

    suspend fun insertAll(wallpapers: List<Wallpaper>) {
        withContext(Dispatchers.IO) { dao.insertAll(wallpapers) }
    }

    suspend fun updateWallpaper(wallpaper: Wallpaper) {
        withContext(Dispatchers.IO) { dao.updateWallpaper(wallpaper) }
    }

    suspend fun toggleFavorite(wallpaper: Wallpaper) {
        withContext(Dispatchers.IO) {
            // The flag is flipped from the passed object, so a stale copy flips a stale value; for
            // example, false becomes true even if the stored row is already true.
            val updated = wallpaper.copy(isFavorite = !wallpaper.isFavorite, updatedAt = System.currentTimeMillis())
            dao.updateWallpaper(updated)
        }
    }

    suspend fun markAsDownloaded(wallpaper: Wallpaper) {
        withContext(Dispatchers.IO) {
            // Calling this again leaves the flag true but still refreshes updatedAt.
            val updated = wallpaper.copy(isDownloaded = true, updatedAt = System.currentTimeMillis())
            dao.updateWallpaper(updated)
        }
    }

    suspend fun deleteWallpaper(wallpaper: Wallpaper) {
        withContext(Dispatchers.IO) { dao.deleteWallpaper(wallpaper) }
    }

    suspend fun getWallpaperById(id: Long): Wallpaper? {
        return withContext(Dispatchers.IO) { dao.getWallpaperById(id) }
    }

    suspend fun getWallpaperCount(): Int {
        return withContext(Dispatchers.IO) { dao.getWallpaperCount() }
    }

    suspend fun getFavoriteCount(): Int {
        return withContext(Dispatchers.IO) { dao.getFavoriteCount() }
    }
}
