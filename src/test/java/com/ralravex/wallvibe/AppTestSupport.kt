package com.ralravex.wallvibe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.wallvibe.model.Wallpaper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: start the app as the launcher does, and wait for its background work. */
object AppTestSupport {
    val app: WallVibeApp get() = RuntimeEnvironment.getApplication() as WallVibeApp

    /** Starts the launcher activity the package manager names for this package. */
    fun launch(): MainActivity {
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get() as MainActivity
    }

    /** Runs the main looper until [condition] holds (Room and Dispatchers.IO use real threads). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Runs pending main-looper work, then waits for background work to settle. */
    fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    /** Starts the app and waits until Browse shows the 28 seeded wallpapers. */
    fun launchSeeded(): MainActivity {
        val activity = launch()
        waitUntil { activity.view<RecyclerView>(R.id.browse_recycler).adapter!!.itemCount == 28 }
        return activity
    }

    /** The item view at [position] of [recycler], laid out. */
    fun itemAt(recycler: RecyclerView, position: Int): View {
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun stored(id: Long): Wallpaper = runBlocking { app.repository.getWallpaperById(id)!! }
}
