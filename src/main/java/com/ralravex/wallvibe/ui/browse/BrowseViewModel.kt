/*
 * Exposes the wallpaper list, the chosen category filter, the selected wallpaper and a
 * favorite-toggle result to the Browse screen as LiveData, with private mutable holders behind
 * read-only properties. On construction it checks the wallpaper count and, only when it is zero,
 * generates gradient images on the IO dispatcher. Each image is saved as a PNG with a thumbnail,
 * and all resulting Wallpaper rows are inserted together. Favorite toggles run in viewModelScope
 * and report the new status through favoriteEvent, which the UI resets with clearFavoriteEvent.
 */
package com.ralravex.wallvibe.ui.browse

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralravex.wallvibe.WallVibeApp
import com.ralravex.wallvibe.data.WallpaperRepository
import com.ralravex.wallvibe.model.Category
import com.ralravex.wallvibe.model.Wallpaper
import com.ralravex.wallvibe.util.ImageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the Browse screen.
 * Holds the wallpaper list, the selected category and the selection state.
 * Generates sample wallpapers when the database is empty.
 */
class BrowseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException if the Application is not WallVibeApp.
     */
    private val repository: WallpaperRepository =
        (application as WallVibeApp).repository

    // All wallpapers from the repository
    val allWallpapers: LiveData<List<Wallpaper>> = repository.allWallpapers

    // Current selected category filter
    private val _selectedCategory = MutableLiveData<Category?>(null)
    val selectedCategory: LiveData<Category?> = _selectedCategory

    // Currently selected wallpaper
    private val _selectedWallpaper = MutableLiveData<Wallpaper?>()
    val selectedWallpaper: LiveData<Wallpaper?> = _selectedWallpaper

    // Favorite toggle result event
    private val _favoriteEvent = MutableLiveData<Boolean?>()
    val favoriteEvent: LiveData<Boolean?> = _favoriteEvent

    /**
     * Seeding starts once per ViewModel instance, as soon as it is constructed.
     */
    init {
        // Seed sample wallpapers if the database is empty
        seedSampleWallpapersIfNeeded()
    }

    /**
     * Set the category to filter by.
     * @param category The category to filter by, or null for all.
     */
    fun setCategory(category: Category?) {
        _selectedCategory.value = category
    }

    /**
     * Select a wallpaper.
     */
    fun selectWallpaper(wallpaper: Wallpaper) {
        _selectedWallpaper.value = wallpaper
    }

    /**
     * Clear wallpaper selection.
     */
    fun clearSelection() {
        _selectedWallpaper.value = null
    }

    /**
     * Toggle favorite status for a wallpaper.
     */
    fun toggleFavorite(wallpaper: Wallpaper) {
        viewModelScope.launch {
            try {
                repository.toggleFavorite(wallpaper)
                // The new status is derived from the object as passed: a wallpaper passed with
                // isFavorite false yields true. LiveData setValue is allowed here because
                // viewModelScope runs on the main dispatcher.
                _favoriteEvent.value = !wallpaper.isFavorite
            } catch (e: Exception) {
                // Failure posts null, the same value clearFavoriteEvent sets, so observers see no
                // result rather than a distinct error.
                _favoriteEvent.value = null
            }
        }
    }

    /**
     * Reset the favorite event.
     */
    fun clearFavoriteEvent() {
        // LiveData re-delivers its latest value to new observers, so resetting after handling
        // stops an old result from being shown again.
        _favoriteEvent.value = null
    }

    /**
     * Generate and save sample gradient wallpapers for each category.
     * Only runs if the database is empty.
     */
    private fun seedSampleWallpapersIfNeeded() {
        viewModelScope.launch {
            val count = repository.getWallpaperCount()
            // Any existing row skips seeding entirely; categories are never topped up one by one.
            if (count > 0) return@launch // Already have wallpapers

            // Bitmap generation and file writes run off the main thread.
            withContext(Dispatchers.IO) {
                val app = getApplication<WallVibeApp>()
                val wallpapersDir = File(app.filesDir, "wallpapers")
                if (!wallpapersDir.exists()) wallpapersDir.mkdirs()

                val wallpapers = mutableListOf<Wallpaper>()

                // Create sample wallpapers for each category
                val sampleData = mapOf(
                    Category.ABSTRACT to listOf("Cosmic Flow", "Digital Waves", "Nebula Drift", "Prism Burst"),
                    Category.NATURE to listOf("Forest Dawn", "Ocean Sunset", "Mountain Peak", "Autumn Leaves"),
                    Category.PIXEL_ART to listOf("Pixel City", "Retro Sunset", "8-Bit Forest", "Pixel Space"),
                    Category.ANIME to listOf("Sakura Night", "Cyber Tokyo", "Dream Cloud", "Neon Rain"),
                    Category.GRADIENT to listOf("Aurora", "Twilight", "Solar Flare", "Deep Ocean"),
                    Category.DARK to listOf("Void", "Midnight", "Shadow Realm", "Dark Matter"),
                    Category.NEON to listOf("Neon Grid", "City Lights", "Electric Dreams", "Glow Wire")
                )

                // Iterating Category.entries keeps enum order. A category missing from sampleData
                // is skipped, and each listed one gives four wallpapers.
                for (category in Category.entries) {
                    val names = sampleData[category] ?: continue
                    for ((index, name) in names.withIndex()) {
                        val accentColor = category.accentColor
                        val secondaryColor = ImageUtils.darkenColor(accentColor, 0.6f)

                        val bitmap = ImageUtils.generateGradientBitmap(
                            1080, 1920, accentColor, secondaryColor
                        )

                        // Names are unique per category and index, so a repeated run overwrites
                        // files. For example, PIXEL_ART at index 2 gives pixel_art_2.png and
                        // thumb_pixel_art_2.png.
                        val filename = "${category.name.lowercase()}_${index}.png"
                        val file = File(wallpapersDir, filename)
                        ImageUtils.saveBitmapToPng(bitmap, file)

                        val thumbnailFile = File(
                            File(app.filesDir, "thumbnails").also { it.mkdirs() },
                            "thumb_$filename"
                        )
                        val thumbnail = ImageUtils.createThumbnail(bitmap)
                        ImageUtils.saveBitmapToPng(thumbnail, thumbnailFile)

                        // Both bitmaps are recycled only after both saves, because the thumbnail
                        // is built from the full bitmap.
                        bitmap.recycle()
                        thumbnail.recycle()

                        wallpapers.add(
                            Wallpaper(
                                name = name,
                                category = category.displayName,
                                filePath = file.absolutePath,
                                thumbnailPath = thumbnailFile.absolutePath,
                                width = 1080,
                                height = 1920,
                                isPremium = category == Category.ANIME || category == Category.NEON
                            )
                        )
                    }
                }

                // Rows are inserted in one call after every file is written. If an earlier step
                // throws, nothing is inserted, so the count stays zero and seeding runs again for
                // the next ViewModel.
                repository.insertAll(wallpapers)
            }
        }
    }
}
