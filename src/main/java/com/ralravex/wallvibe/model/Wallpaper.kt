/*
 * Defines the Room row stored in the wallpapers table, with a generated id and a converter pair
 * that stores the tags list as a single comma-joined string.
 */
package com.ralravex.wallvibe.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

@Entity(tableName = "wallpapers")
data class Wallpaper(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val category: String,
    val filePath: String,
    val thumbnailPath: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val isFavorite: Boolean = false,
    val isDownloaded: Boolean = false,
    val isPremium: Boolean = false,
    val tags: List<String> = emptyList(),
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
) {
    /**
     * Empty tags round-trip, because fromList(emptyList()) gives "" and toList("") gives
     * emptyList(); ["a","b"] is stored as "a,b".
     */
    class Converters {
        @TypeConverter
        fun fromList(value: List<String>): String = value.joinToString(",")
        @TypeConverter
        fun toList(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split(",")
    }
}
