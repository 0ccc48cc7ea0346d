package com.ralravex.wallvibe.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers for the generated sample wallpapers.
 */
object ImageUtils {

    private const val THUMBNAIL_MAX_SIZE = 360

    /**
     * Scales the red, green and blue channels by [factor]; alpha is kept.
     */
    fun darkenColor(color: Int, factor: Float): Int = Color.argb(
        Color.alpha(color),
        (Color.red(color) * factor).toInt(),
        (Color.green(color) * factor).toInt(),
        (Color.blue(color) * factor).toInt()
    )

    /**
     * A vertical gradient from [startColor] at the top to [endColor] at the bottom.
     */
    fun generateGradientBitmap(width: Int, height: Int, startColor: Int, endColor: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        }
        Canvas(bitmap).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return bitmap
    }

    fun saveBitmapToPng(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A copy whose longer side is THUMBNAIL_MAX_SIZE, keeping the aspect ratio.
     */
    fun createThumbnail(bitmap: Bitmap): Bitmap {
        val scale = THUMBNAIL_MAX_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true
        )
    }
}
