/*
 * Runs WallpaperRepository against the app's real Room database. It inserts two wallpapers and
 * reads them back. It flips the favourite and downloaded flags, then checks the filtered lists and
 * counts, and finally deletes a row. The activity is never launched, and the counts below expect
 * only the two rows inserted here.
 */
package com.ralravex.wallvibe.data

import com.ralravex.wallvibe.AppTestSupport
import com.ralravex.wallvibe.AppTestSupport.await
import com.ralravex.wallvibe.model.Wallpaper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperRepositoryTest {

    @Test
    fun repositoryStoresUpdatesAndQueriesTheDatabase() = runBlocking {
        val repository = AppTestSupport.app.repository
        val forestId = repository.insertWallpaper(
            Wallpaper(name = "Forest", category = "Nature", filePath = "/f.png", tags = listOf("green", "calm"))
        )
        // Void is given no tags, so its stored default must read back as an empty list.
        repository.insertAll(listOf(Wallpaper(name = "Void", category = "Dark", filePath = "/v.png")))

        val forest = repository.getWallpaperById(forestId)!!
        assertEquals(listOf("green", "calm"), forest.tags)
        // await returns the first emitted list, which already holds both rows because the inserts
        // completed before observing began.
        val void = repository.allWallpapers.await().single { it.name == "Void" }
        assertEquals(emptyList<String>(), void.tags)
        repository.toggleFavorite(forest)
        repository.markAsDownloaded(void)
        // This update writes the whole copy taken earlier, with a new name and isDownloaded true.
        // The row therefore ends as Deep Void, downloaded and not a favourite.
        repository.updateWallpaper(void.copy(name = "Deep Void", isDownloaded = true))

        assertEquals(listOf("Forest"), repository.favoriteWallpapers.await().map { it.name })
        assertEquals(listOf("Deep Void"), repository.downloadedWallpapers.await().map { it.name })
        assertEquals(listOf("Forest"), repository.getWallpapersByCategory("Nature").await().map { it.name })
        // The two rows are Forest and the renamed Void, and Forest is the only favourite.
        assertEquals(2, repository.getWallpaperCount())
        assertEquals(1, repository.getFavoriteCount())

        // toggleFavorite flips the flag of the copy it is given.
        repository.toggleFavorite(repository.getWallpaperById(forestId)!!)
        assertEquals(0, repository.getFavoriteCount())

        // Delete matches on the primary key, so the copy with the old name still removes the
        // renamed row.
        repository.deleteWallpaper(void)
        assertNull(repository.getWallpaperById(void.id))
        assertEquals(1, repository.getWallpaperCount())
    }
}
