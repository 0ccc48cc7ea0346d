/*
 * Room queries for the wallpapers table. Each list query returns LiveData, which runs its query
 * off the main thread and emits again whenever the table changes. Single-row lookups, counts and
 * writes return directly to the caller.
 */
package com.ralravex.wallvibe.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralravex.wallvibe.model.Wallpaper

/**
 * Blocking calls: WallpaperRepository runs them on the IO dispatcher. Lists keep insertion order.
 */
@Dao
interface WallpaperDao {
    @Query("SELECT * FROM wallpapers ORDER BY id")
    fun getAllWallpapers(): LiveData<List<Wallpaper>>

    @Query("SELECT * FROM wallpapers WHERE isFavorite = 1 ORDER BY id")
    fun getFavoriteWallpapers(): LiveData<List<Wallpaper>>

    @Query("SELECT * FROM wallpapers WHERE isDownloaded = 1 ORDER BY id")
    fun getDownloadedWallpapers(): LiveData<List<Wallpaper>>

    /**
     * Compares the stored category string exactly, so the caller must pass the same text that was
     * stored.
     */
    @Query("SELECT * FROM wallpapers WHERE category = :category ORDER BY id")
    fun getWallpapersByCategory(category: String): LiveData<List<Wallpaper>>

    /**
     * REPLACE removes a row that has the same primary key before inserting, so inserting a known
     * id overwrites that row. The returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWallpaper(wallpaper: Wallpaper): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(wallpapers: List<Wallpaper>)

    /**
     * Update and Delete match rows by primary key, so a wallpaper whose id is not stored changes
     * nothing.
     */
    @Update
    fun updateWallpaper(wallpaper: Wallpaper)

    @Delete
    fun deleteWallpaper(wallpaper: Wallpaper)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM wallpapers WHERE id = :id")
    fun getWallpaperById(id: Long): Wallpaper?

    @Query("SELECT COUNT(*) FROM wallpapers")
    fun getWallpaperCount(): Int

    @Query("SELECT COUNT(*) FROM wallpapers WHERE isFavorite = 1")
    fun getFavoriteCount(): Int
}
