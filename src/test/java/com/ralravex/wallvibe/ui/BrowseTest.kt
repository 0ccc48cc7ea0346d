/*
 * Robolectric tests of the Browse screen. They cover first-start seeding of 28 gradient wallpapers
 * with their PNG files and thumbnails, the two-column grid and its empty state, filtering by
 * category chip, and the favourite star on a grid item. Each test starts through launchSeeded,
 * which waits until the grid adapter holds 28 items. The tests then read both the adapter's
 * committed list and the repository, so the screen and the stored rows are checked against each
 * other.
 */
package com.ralravex.wallvibe.ui

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralravex.wallvibe.AppTestSupport.app
import com.ralravex.wallvibe.AppTestSupport.await
import com.ralravex.wallvibe.AppTestSupport.awaitToast
import com.ralravex.wallvibe.AppTestSupport.itemAt
import com.ralravex.wallvibe.AppTestSupport.launch
import com.ralravex.wallvibe.AppTestSupport.launchSeeded
import com.ralravex.wallvibe.AppTestSupport.settle
import com.ralravex.wallvibe.AppTestSupport.stored
import com.ralravex.wallvibe.AppTestSupport.view
import com.ralravex.wallvibe.AppTestSupport.waitUntil
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.model.Category
import com.ralravex.wallvibe.model.Wallpaper
import com.ralravex.wallvibe.ui.browse.WallpaperGridAdapter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    /**
     * Returns the list the adapter last committed, which can lag a submitList until its diff
     * finishes, so callers wait or settle first.
     */
    private fun RecyclerView.wallpapers(): List<Wallpaper> = (adapter as WallpaperGridAdapter).currentList

    @Test
    fun firstStartSeedsGradientWallpapersAndLaterStartsWriteNothing() {
        launchSeeded()
        // 28 rows means four per category over the seven categories that the chip test lists.
        assertEquals(28, runBlocking { app.repository.getWallpaperCount() })
        assertEquals(28, File(app.filesDir, "wallpapers").list()!!.size)
        assertEquals(28, File(app.filesDir, "thumbnails").list()!!.size)

        val rows = app.repository.allWallpapers.await()
        // Rows come back in id order, so seeding must insert the categories in Category.entries
        // order, four each, storing the display name.
        assertEquals(Category.entries.flatMap { c -> List(4) { c.displayName } }, rows.map { it.category })
        assertTrue(rows.all { File(it.filePath).exists() && File(it.thumbnailPath!!).exists() })
        // Files are named by lowercase category and an index starting at 0, so nature_1 is the
        // second Nature image.
        val image = BitmapFactory.decodeFile(File(app.filesDir, "wallpapers/nature_1.png").path)
        assertEquals(1080 to 1920, image.width to image.height)
        // The middle column's top and bottom pixels differ, which a vertical gradient gives and a
        // flat fill would not.
        assertNotEquals(image.getPixel(540, 0), image.getPixel(540, 1919))
        val thumbnail = BitmapFactory.decodeFile(File(app.filesDir, "thumbnails/thumb_nature_1.png").path)
        assertTrue(thumbnail.width < 1080)
        // The thumbnail must keep the 1080:1920 ratio, 0.5625, within 0.01.
        assertEquals(1080f / 1920f, thumbnail.width.toFloat() / thumbnail.height, 0.01f)

        // Deletes one image before a second launch. The file must still be missing afterwards and
        // the count must stay 28, which shows that a second start neither reseeds nor rewrites
        // files.
        val deleted = File(app.filesDir, "wallpapers/nature_1.png").apply { delete() }
        val second = launch()
        waitUntil { second.view<RecyclerView>(R.id.browse_recycler).adapter!!.itemCount == 28 }
        // Gives any background work started by the second launch time to run before the checks.
        settle()
        assertFalse(deleted.exists())
        assertEquals(28, runBlocking { app.repository.getWallpaperCount() })
    }

    @Test
    fun gridShowsWallpapersInTwoColumnsAndEmptyStateWhenNone() {
        val activity = launchSeeded()
        val recycler = activity.view<RecyclerView>(R.id.browse_recycler)
        assertEquals(2, (recycler.layoutManager as GridLayoutManager).spanCount)
        val first = recycler.wallpapers()[0]
        // In id order, the first row is Cosmic Flow, the first Abstract wallpaper.
        assertEquals("Cosmic Flow" to "Abstract", first.name to first.category)
        val item = itemAt(recycler, 0)
        assertEquals("Cosmic Flow", item.findViewById<TextView>(R.id.wallpaper_name).text)
        assertEquals("Abstract", item.findViewById<TextView>(R.id.wallpaper_category).text)
        assertNotNull(item.findViewById<ImageButton>(R.id.btn_favorite).drawable)
        // The thumbnail loads in the background, so the test waits for a drawable instead of
        // checking at once.
        waitUntil { item.findViewById<ImageView>(R.id.wallpaper_thumbnail).drawable != null }

        // Deletes every row through the repository rather than the UI. The observed list becomes
        // empty, which hides the recycler and shows the empty state.
        runBlocking { recycler.wallpapers().forEach { app.repository.deleteWallpaper(it) } }
        waitUntil { activity.view<View>(R.id.empty_state).visibility == View.VISIBLE }
        assertEquals(View.GONE, recycler.visibility)
    }

    @Test
    fun categoryChipShowsOnlyThatCategory() {
        val activity = launchSeeded()
        val recycler = activity.view<RecyclerView>(R.id.browse_recycler)
        val chips = activity.view<ChipGroup>(R.id.chip_group_categories)
        // All comes first, followed by one chip per category in display order.
        assertEquals(
            listOf("All", "Abstract", "Nature", "Pixel Art", "Anime", "Gradient", "Dark", "Neon"),
            (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() }
        )

        (chips.getChildAt(2) as Chip).performClick()
        // Child 2 is the Nature chip. settle lets the filtered query and the list diff finish
        // before currentList is read.
        settle()
        assertEquals(List(4) { "Nature" }, recycler.wallpapers().map { it.category })
        // Picking a category unchecks All.
        assertFalse(activity.view<Chip>(R.id.chip_all).isChecked)

        activity.view<Chip>(R.id.chip_all).performClick()
        // After All is picked, the unfiltered list of 28 returns.
        settle()
        assertEquals(28, recycler.wallpapers().size)
    }

    @Test
    fun starOnGridTogglesStoredFavorite() {
        val activity = launchSeeded()
        val recycler = activity.view<RecyclerView>(R.id.browse_recycler)
        // The id is captured before toggling, and the stored row is then checked by that id.
        val id = recycler.wallpapers()[0].id

        itemAt(recycler, 0).findViewById<ImageButton>(R.id.btn_favorite).performClick()
        // awaitToast clears the toasts, so the later wait cannot match this message again.
        awaitToast("Added to favorites")
        assertTrue(stored(id).isFavorite)
        // Waits until the grid's copy shows the favourite, so the second tap toggles from the
        // favourite state and produces the removal toast.
        waitUntil { recycler.wallpapers()[0].isFavorite }

        itemAt(recycler, 0).findViewById<ImageButton>(R.id.btn_favorite).performClick()
        awaitToast("Removed from favorites")
        assertFalse(stored(id).isFavorite)
    }
}
