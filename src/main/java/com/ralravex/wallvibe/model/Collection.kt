/*
 * Describes a named group of wallpapers tied to one Category, and holds a fixed list of seven
 * built-in groups in its companion object.
 */
package com.ralravex.wallvibe.model

/**
 * In this package the name resolves to this class, not kotlin.collections.Collection, because
 * same-package declarations take precedence over default imports.
 */
data class Collection(
    val name: String,
    val description: String,
    val category: Category,
    val wallpaperCount: Int,
    val isPremium: Boolean = false,
    val thumbnailPath: String? = null
) {
    companion object {
        /**
         * Only the ANIME and NEON entries are premium, every thumbnailPath stays null, and the
         * wallpaperCount values sum to 62.
         */
        val BUILT_IN = listOf(
            Collection("Abstract Waves", "Flowing color gradients and geometric patterns", Category.ABSTRACT, 8),
            Collection("Forest Vibes", "Serene forest landscapes and nature scenes", Category.NATURE, 6),
            Collection("Pixel Worlds", "Retro pixel art backgrounds and scenes", Category.PIXEL_ART, 10),
            Collection("Anime Dreams", "Stylized anime-inspired wallpapers", Category.ANIME, 8, isPremium = true),
            Collection("Gradient Flow", "Smooth color transitions and gradient art", Category.GRADIENT, 12),
            Collection("Dark Mode", "OLED-friendly dark wallpapers", Category.DARK, 10),
            Collection("Neon City", "Cyberpunk neon cityscapes and lights", Category.NEON, 8, isPremium = true)
        )
    }
}
