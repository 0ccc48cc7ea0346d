/*
 * Holds the wallpaper shown on a preview screen and runs actions on it: applying it as the device
 * wallpaper, toggling its favorite flag and marking it downloaded. The current wallpaper lives in
 * one LiveData, filled from the repository by id or set directly. Each action reads that value and
 * returns early when it is null. Each action reports its outcome through its own event LiveData,
 * which the observer resets to null with the matching clear method.
 */
package com.ralravex.wallvibe.ui.preview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralravex.wallvibe.WallVibeApp
import com.ralravex.wallvibe.data.WallpaperRepository
import com.ralravex.wallvibe.model.Wallpaper
import com.ralravex.wallvibe.util.WallpaperSetter
import kotlinx.coroutines.launch

class PreviewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws if the running Application is not WallVibeApp.
     */
    private val repository: WallpaperRepository =
        (application as WallVibeApp).repository
    private val wallpaperSetter = WallpaperSetter(application.applicationContext)

    private val _wallpaper = MutableLiveData<Wallpaper?>()
    val wallpaper: LiveData<Wallpaper?> = _wallpaper

    private val _setWallpaperEvent = MutableLiveData<SetWallpaperResult?>()
    val setWallpaperEvent: LiveData<SetWallpaperResult?> = _setWallpaperEvent

    private val _downloadEvent = MutableLiveData<Boolean?>()
    val downloadEvent: LiveData<Boolean?> = _downloadEvent

    private val _favoriteEvent = MutableLiveData<Boolean?>()
    val favoriteEvent: LiveData<Boolean?> = _favoriteEvent

    sealed class SetWallpaperResult {
        /**
         * Carries back the same flags given to setAsWallpaper.
         */
        data class Success(val flags: Int) : SetWallpaperResult()
        data object Error : SetWallpaperResult()
    }

    fun loadWallpaper(id: Long) {
        viewModelScope.launch {
            _wallpaper.value = repository.getWallpaperById(id)
        }
    }

    fun setPreviewWallpaper(wallpaper: Wallpaper) {
        _wallpaper.value = wallpaper
    }

    fun setAsWallpaper(flags: Int) {
        // The value is read once before launching, so the coroutine works on this snapshot even if
        // _wallpaper changes meanwhile.
        val wp = _wallpaper.value ?: return
        viewModelScope.launch {
            val success = wallpaperSetter.setWallpaper(wp.filePath, flags)
            _setWallpaperEvent.value = if (success) {
                SetWallpaperResult.Success(flags)
            } else {
                SetWallpaperResult.Error
            }
        }
    }

    fun toggleFavorite() {
        val wp = _wallpaper.value ?: return
        viewModelScope.launch {
            try {
                repository.toggleFavorite(wp)
                // Derived from the snapshot: a wallpaper with isFavorite false becomes true, and
                // the copy replaces the LiveData value without reloading from the repository.
                val newState = !wp.isFavorite
                _wallpaper.value = wp.copy(isFavorite = newState)
                _favoriteEvent.value = newState
            } catch (e: Exception) {
                // On failure the event gets null, the same value clearFavoriteEvent writes, and
                // _wallpaper keeps its old state.
                _favoriteEvent.value = null
            }
        }
    }

    fun markAsDownloaded() {
        val wp = _wallpaper.value ?: return
        viewModelScope.launch {
            try {
                repository.markAsDownloaded(wp)
                _wallpaper.value = wp.copy(isDownloaded = true)
                _downloadEvent.value = true
            } catch (e: Exception) {
                // On failure _wallpaper is left unchanged and only the event reports false.
                _downloadEvent.value = false
            }
        }
    }

    fun clearSetWallpaperEvent() {
        _setWallpaperEvent.value = null
    }

    fun clearDownloadEvent() {
        _downloadEvent.value = null
    }

    fun clearFavoriteEvent() {
        _favoriteEvent.value = null
    }
}
