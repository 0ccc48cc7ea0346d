/*
 * Robolectric tests of the wallpaper preview opened from a grid. They check that it shows the
 * tapped row's name, category, star state and full-size image. They check that it sets the
 * wallpaper on the home screen, lock screen or both through a choice dialog, and shows an error
 * toast when the file is missing or cannot be decoded. They also check that it marks a row
 * downloaded, keeps the favourite toggle across activity re-creation, and returns to Browse on
 * back. Results are read from Robolectric's shadow WallpaperManager, the stored rows and the
 * toasts.
 */
package com.ralravex.wallvibe.ui

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralravex.wallvibe.AppTestSupport
import com.ralravex.wallvibe.AppTestSupport.app
import com.ralravex.wallvibe.AppTestSupport.awaitToast
import com.ralravex.wallvibe.AppTestSupport.destination
import com.ralravex.wallvibe.AppTestSupport.launchSeeded
import com.ralravex.wallvibe.AppTestSupport.openPreview
import com.ralravex.wallvibe.AppTestSupport.stored
import com.ralravex.wallvibe.AppTestSupport.view
import com.ralravex.wallvibe.AppTestSupport.waitUntil
import com.ralravex.wallvibe.MainActivity
import com.ralravex.wallvibe.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PreviewTest {

    /**
     * Returns the resource id the star drawable was created from, which tells btn_star_big_on
     * apart from btn_star_big_off.
     */
    private fun MainActivity.starResource() = shadowOf(view<ImageButton>(R.id.btn_favorite).drawable).createdFromResId

    /** Taps "Set as wallpaper", picks option [which] of the dialog and waits for [toast]. */
    private fun MainActivity.setWallpaper(which: Int, toast: String) {
        view<TextView>(R.id.btn_set_wallpaper).performClick()
        // The tap must show the dialog at once, because the latest dialog is read immediately
        // afterwards.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val options = dialog.listView.adapter
        // Option indices are 0 for home, 1 for lock and 2 for both.
        assertEquals(listOf("Home screen", "Lock screen", "Both"), (0 until options.count).map { options.getItem(it).toString() })
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        // Clicks the list row directly, with the index also passed as the item id.
        dialog.listView.performItemClick(null, which, which.toLong())
        awaitToast(toast)
    }

    @Test
    fun previewShowsTheTappedWallpaper() {
        val activity = launchSeeded()
        activity.openPreview(R.id.browse_recycler, 1)
        // Position 1 is the second Abstract row.
        assertEquals("Digital Waves", activity.view<TextView>(R.id.preview_name).text)
        assertEquals("Abstract", activity.view<TextView>(R.id.preview_category).text)
        assertEquals(android.R.drawable.btn_star_big_off, activity.starResource())
        waitUntil { activity.view<ImageView>(R.id.preview_image).drawable is BitmapDrawable }
        val image = (activity.view<ImageView>(R.id.preview_image).drawable as BitmapDrawable).bitmap
        // The preview loads the full 1080 by 1920 file, not the thumbnail.
        assertEquals(1080 to 1920, image.width to image.height)
    }

    @Test
    fun setAsWallpaperAppliesTheChosenScreens() {
        val activity = launchSeeded()
        activity.openPreview(R.id.browse_recycler, 0)
        val manager = shadowOf(WallpaperManager.getInstance(activity))

        activity.setWallpaper(0, "Home screen wallpaper set")
        val home = manager.getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertEquals(1920, home!!.height)
        // Choosing home sets only the system bitmap and leaves the lock bitmap empty.
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))

        activity.setWallpaper(1, "Lock screen wallpaper set")
        // Choosing lock leaves the home bitmap as the same object.
        assertSame(home, manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))

        activity.setWallpaper(2, "Wallpaper set on home and lock screens")
        // Choosing both replaces the home bitmap and stores one bitmap object for both flags.
        assertNotSame(home, manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertSame(manager.getBitmap(WallpaperManager.FLAG_SYSTEM), manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun missingOrUndecodableImageGivesTheErrorToast() {
        val activity = launchSeeded()
        // Row 0's file becomes undecodable text and row 1's file is removed, covering both failure
        // cases.
        File(app.filesDir, "wallpapers/abstract_0.png").writeText("not an image")
        File(app.filesDir, "wallpapers/abstract_1.png").delete()

        activity.openPreview(R.id.browse_recycler, 0)
        activity.setWallpaper(0, "Could not set the wallpaper")
        activity.view<ImageButton>(R.id.btn_back).performClick()
        waitUntil { activity.destination() == R.id.nav_browse }

        activity.openPreview(R.id.browse_recycler, 1)
        activity.setWallpaper(2, "Could not set the wallpaper")
        // Neither failure may leave a home-screen bitmap set.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun downloadMarksTheWallpaperDownloaded() {
        val activity = launchSeeded()
        activity.openPreview(R.id.browse_recycler, 1)
        // Position 1's id is read from the seeded list in id order.
        val id = app.repository.allWallpapers.value!![1].id

        activity.view<ImageButton>(R.id.btn_download).performClick()
        awaitToast("Wallpaper downloaded")
        // The flag is checked on the stored row, not the screen.
        assertTrue(stored(id).isDownloaded)
    }

    @Test
    fun starInPreviewTogglesFavorite() {
        val activity = launchSeeded()
        activity.openPreview(R.id.browse_recycler, 0)
        val id = app.repository.allWallpapers.value!![0].id

        activity.view<ImageButton>(R.id.btn_favorite).performClick()
        awaitToast("Added to favorites")
        assertTrue(stored(id).isFavorite)
        // The star switches to the filled drawable after the tap.
        assertEquals(android.R.drawable.btn_star_big_on, activity.starResource())

        // A recreated view (rotation) keeps the toggled state, and the next tap removes it.
        val recreated = AppTestSupport.controller.recreate().get() as MainActivity
        waitUntil { recreated.view<TextView>(R.id.preview_name).text.isNotEmpty() }
        assertEquals(android.R.drawable.btn_star_big_on, recreated.starResource())

        recreated.view<ImageButton>(R.id.btn_favorite).performClick()
        awaitToast("Removed from favorites")
        assertFalse(stored(id).isFavorite)
        assertEquals(android.R.drawable.btn_star_big_off, recreated.starResource())
    }

    @Test
    fun backReturnsToBrowse() {
        val activity = launchSeeded()
        activity.openPreview(R.id.browse_recycler, 0)
        activity.view<ImageButton>(R.id.btn_back).performClick()
        waitUntil { activity.destination() == R.id.nav_browse }
        // The Browse title being shown confirms that the Browse view is back on screen, beyond the
        // destination id alone.
        assertTrue(activity.view<TextView>(R.id.browse_title).isShown)
    }
}
