/*
 * Robolectric test of the first screen at 411 by 891 dp. It launches the app and waits for the
 * seeded grid. It then checks the bottom navigation labels, their order and the selected item.
 * Finally it draws the window's decor view into a bitmap and writes it as a PNG.
 */
package com.ralravex.wallvibe

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralravex.wallvibe.AppTestSupport.launchSeeded
import com.ralravex.wallvibe.AppTestSupport.view
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command: the launcher activity opens on Browse, showing the seeded grid, and
 * a screenshot of the screen is saved to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {

    @Test
    fun launcherOpensBrowseWithBottomNavigation() {
        val activity = launchSeeded()

        val nav = activity.view<BottomNavigationView>(R.id.bottom_navigation)
        // The three titles must appear in exactly this order.
        assertEquals(listOf("Browse", "Favorites", "Store"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // Browse is selected on launch.
        assertEquals(R.id.nav_browse, nav.selectedItemId)
        assertTrue(activity.view<RecyclerView>(R.id.browse_recycler).isShown)

        val root = activity.window.decorView
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the test's working directory, and mkdirs creates the folders
        // when they are missing.
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
    }
}
