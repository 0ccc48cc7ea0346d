/*
 * Gives the favorites screen the repository's favorites list and a nullable Boolean event that
 * reports each toggle result. toggleFavorite calls the repository in viewModelScope. It then sets
 * the event to the opposite of the passed wallpaper's isFavorite, or to null on an exception. A
 * separately held selected wallpaper can be set and cleared.
 */
package com.ralravex.wallvibe.ui.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralravex.wallvibe.WallVibeApp
import com.ralravex.wallvibe.data.WallpaperRepository
import com.ralravex.wallvibe.model.Wallpaper
import kotlinx.coroutines.launch

class FavoritesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Casting fails with ClassCastException if the application isn't WallVibeApp.
     */
    private val repository: WallpaperRepository = (application as WallVibeApp).repository

    val favoriteWallpapers: LiveData<List<Wallpaper>> = repository.favoriteWallpapers

    /**
     * true means added, false means removed, and null means nothing to report.
     */
    private val _favoriteEvent = MutableLiveData<Boolean?>()
    val favoriteEvent: LiveData<Boolean?> = _favoriteEvent

    private val _selectedWallpaper = MutableLiveData<Wallpaper?>()
    val selectedWallpaper: LiveData<Wallpaper?> = _selectedWallpaper

    fun selectWallpaper(wallpaper: Wallpaper) {
        _selectedWallpaper.value = wallpaper
    }

    fun clearSelection() {
        _selectedWallpaper.value = null
    }

    fun toggleFavorite(wallpaper: Wallpaper) {
        viewModelScope.launch {
            try {
                repository.toggleFavorite(wallpaper)
                // Signal the new state (will be opposite of current)
                _favoriteEvent.value = !wallpaper.isFavorite
            } catch (e: Exception) {
                _favoriteEvent.value = null // Signal error
            }
        }
    }

    fun clearFavoriteEvent() {
        // The fragment calls this after showing its toast.
        _favoriteEvent.value = null
    }
}
