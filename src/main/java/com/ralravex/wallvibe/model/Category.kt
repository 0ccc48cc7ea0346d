/*
 * Enumerates wallpaper categories, each with a display label and an ARGB color, and provides
 * lookups by label or ordinal.
 */
package com.ralravex.wallvibe.model

enum class Category(val displayName: String, val accentColor: Int) {
    /**
     * The hex literal exceeds Int range, so toInt() keeps its bit pattern as a negative ARGB Int.
     */
    ABSTRACT("Abstract", 0xFF4D9EFF.toInt()),
    NATURE("Nature", 0xFF39FF14.toInt()),
    PIXEL_ART("Pixel Art", 0xFFFF2D78.toInt()),
    ANIME("Anime", 0xFFB026FF.toInt()),
    GRADIENT("Gradient", 0xFFFFD700.toInt()),
    DARK("Dark", 0xFF8E8EAA.toInt()),
    NEON("Neon", 0xFF00F5FF.toInt());

    companion object {
        /**
         * Matching ignores case, and returns null when no label matches.
         */
        fun fromDisplayName(name: String): Category? {
            return entries.find { it.displayName.equals(name, ignoreCase = true) }
        }

        fun fromOrdinal(ordinal: Int): Category {
            // Out-of-range ordinals, such as -1, fall back to ABSTRACT instead of throwing.
            return if (ordinal in 0..entries.lastIndex) entries[ordinal] else ABSTRACT
        }

        fun allNames(): List<String> = entries.map { it.displayName }
    }
}
