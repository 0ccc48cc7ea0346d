/*
 * Room database with one entity, Wallpaper, whose Converters supply conversions for fields Room
 * cannot store directly.
 */
package com.ralravex.wallvibe.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralravex.wallvibe.model.Wallpaper

/**
 * Any change to the Wallpaper entity needs this version raised together with a migration.
 */
@Database(entities = [Wallpaper::class], version = 1, exportSchema = false)
@TypeConverters(Wallpaper.Converters::class)
abstract class WallVibeDatabase : RoomDatabase() {
    abstract fun wallpaperDao(): WallpaperDao
}
