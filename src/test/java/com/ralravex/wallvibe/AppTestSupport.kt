package com.ralravex.wallvibe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.wallvibe.model.Wallpaper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Test helpers: start the app as the launcher does, and wait for its background work. */
object AppTestSupport {
    val app: WallVibeApp get() = RuntimeEnvironment.getApplication() as WallVibeApp

    /** The controller of the activity [launch] started last, for recreating it. */
    lateinit var controller: ActivityController<out Activity>

    /** Starts the launcher activity the package manager names for this package. */
    fun launch(): MainActivity {
        // Lifecycle caches the first test's Application in a static factory; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        return controller.get() as MainActivity
    }

    /** Runs the main looper until [condition] holds (Room and Dispatchers.IO use real threads). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Runs pending main-looper work, then waits for background work to settle. */
    fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    /** Starts the app and waits until Browse shows the 28 seeded wallpapers. */
    fun launchSeeded(): MainActivity {
        val activity = launch()
        waitUntil { activity.view<RecyclerView>(R.id.browse_recycler).adapter!!.itemCount == 28 }
        return activity
    }

    /** The item view shown at [position] of [recycler]. */
    fun itemAt(recycler: RecyclerView, position: Int): View {
        var holder: RecyclerView.ViewHolder? = null
        waitUntil { recycler.findViewHolderForAdapterPosition(position).also { holder = it } != null }
        return holder!!.itemView
    }

    /** The id of the screen the navigation host shows. */
    fun MainActivity.destination(): Int =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    /** Taps the wallpaper at [position] of the grid [gridId] and waits for its preview. */
    fun MainActivity.openPreview(gridId: Int, position: Int) {
        itemAt(view(gridId), position).performClick()
        waitUntil { destination() == R.id.nav_preview && view<TextView>(R.id.preview_name).text.isNotEmpty() }
    }

    /** Waits for the toast [text], then clears the toasts. */
    fun awaitToast(text: String) {
        waitUntil { ShadowToast.getTextOfLatestToast() == text }
        ShadowToast.reset()
    }

    /** The first value [this] emits. */
    fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        waitUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    fun stored(id: Long): Wallpaper = runBlocking { app.repository.getWallpaperById(id)!! }
}
