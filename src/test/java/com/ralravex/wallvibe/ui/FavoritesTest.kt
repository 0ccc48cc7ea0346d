/*
 * Robolectric tests of the Favorites tab. They check that the tab starts empty with its empty
 * state showing and lists only favourite rows in id order. They check that a row's star removes it
 * from both the list and the database. They check that tapping a row opens its preview, from which
 * back returns to Favorites. Favourites are set through the repository before the tab is opened,
 * so the tab's list comes from its observed query.
 */
package com.ralravex.wallvibe.ui

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.wallvibe.AppTestSupport.app
import com.ralravex.wallvibe.AppTestSupport.awaitToast
import com.ralravex.wallvibe.AppTestSupport.destination
import com.ralravex.wallvibe.AppTestSupport.itemAt
import com.ralravex.wallvibe.AppTestSupport.launchSeeded
import com.ralravex.wallvibe.AppTestSupport.openPreview
import com.ralravex.wallvibe.AppTestSupport.stored
import com.ralravex.wallvibe.AppTestSupport.view
import com.ralravex.wallvibe.AppTestSupport.waitUntil
import com.ralravex.wallvibe.MainActivity
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.model.Wallpaper
import com.ralravex.wallvibe.ui.favorites.FavoritesAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private fun MainActivity.favorites(): List<String> =
        (view<RecyclerView>(R.id.favorites_recycler).adapter as FavoritesAdapter).currentList.map { it.name }

    /** Marks [positions] of the seeded list as favourites, then opens the Favorites tab. */
    private fun MainActivity.openFavoritesWith(vararg positions: Int): List<Wallpaper> {
        // Positions index the seeded list in id order, so 0 and 5 are the first and sixth seeded
        // rows.
        val chosen = positions.map { app.repository.allWallpapers.value!![it] }
        // toggleFavorite flips each chosen row, so the chosen rows must not already be favourites.
        runBlocking { chosen.forEach { app.repository.toggleFavorite(it) } }
        view<View>(R.id.nav_favorites).performClick()
        // Waits for exactly the chosen names in the chosen order. This matches only when positions
        // are given in ascending order, because the favourites query sorts by id.
        waitUntil { destination() == R.id.nav_favorites && favorites() == chosen.map { it.name } }
        return chosen
    }

    @Test
    fun favoritesShowsOnlyFavoritesAndItsStarRemovesOne() {
        val activity = launchSeeded()
        activity.view<View>(R.id.nav_favorites).performClick()
        // With no favourites, the tab shows its empty state and hides the list.
        waitUntil { activity.destination() == R.id.nav_favorites && activity.view<View>(R.id.empty_state).isShown }
        assertEquals(View.GONE, activity.view<View>(R.id.favorites_recycler).visibility)
        // Returns to Browse before the helper marks favourites and opens the tab again.
        activity.view<View>(R.id.nav_browse).performClick()
        waitUntil { activity.destination() == R.id.nav_browse }

        val (first, second) = activity.openFavoritesWith(0, 5)
        assertEquals(View.GONE, activity.view<View>(R.id.empty_state).visibility)

        // Position 0 holds first, the lower id of the two favourites.
        itemAt(activity.view(R.id.favorites_recycler), 0).findViewById<ImageButton>(R.id.btn_favorite).performClick()
        awaitToast("Removed from favorites")
        // The unstarred row drops out of the observed list, leaving only second.
        waitUntil { activity.favorites() == listOf(second.name) }
        assertFalse(stored(first.id).isFavorite)
    }

    @Test
    fun tappingAFavoriteOpensItsPreviewAndBackReturnsToFavorites() {
        val activity = launchSeeded()
        // Destructuring takes the only chosen row, the seventh seeded wallpaper.
        val (chosen) = activity.openFavoritesWith(6)

        activity.openPreview(R.id.favorites_recycler, 0)
        assertEquals(chosen.name, activity.view<TextView>(R.id.preview_name).text)

        // Back from the preview returns to the tab the preview was opened from.
        activity.view<ImageButton>(R.id.btn_back).performClick()
        waitUntil { activity.destination() == R.id.nav_favorites }
    }
}
