/*
 * Owns the app-wide Room database and the wallpaper repository, each built lazily on first access.
 * It also publishes itself through a static instance, set in onCreate, so code without a Context
 * can reach both.
 */
package com.ralravex.wallvibe

import android.app.Application
import androidx.room.Room
import com.ralravex.wallvibe.data.WallVibeDatabase
import com.ralravex.wallvibe.data.WallpaperRepository

class WallVibeApp : Application() {

    val database: WallVibeDatabase by lazy {
        Room.databaseBuilder(this, WallVibeDatabase::class.java, "wallvibe.db").build()
    }

    val repository: WallpaperRepository by lazy { WallpaperRepository(this) }

    override fun onCreate() {
        super.onCreate()
        // Reading instance before this line runs throws, because it is lateinit.
        instance = this
    }

    companion object {
        lateinit var instance: WallVibeApp
            private set
    }
}
