/*
 * Shows the user's favourite wallpapers in a RecyclerView and works out list changes by id, then
 * by full equality. Each row shows the name, the category and a filled star. The thumbnail file is
 * decoded on the IO dispatcher inside a coroutine launched in the scope passed in. The row's view
 * tag holds the path being loaded, so a late decode for a row that has since been recycled is
 * dropped. Tapping the row or the star passes the bound wallpaper to the matching callback.
 */
package com.ralravex.wallvibe.ui.favorites

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.model.Wallpaper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesAdapter(
    private val coroutineScope: CoroutineScope,
    private val onWallpaperClick: (Wallpaper) -> Unit,
    private val onUnfavoriteClick: (Wallpaper) -> Unit
) : ListAdapter<Wallpaper, FavoritesAdapter.FavoriteViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<Wallpaper>() {
        /**
         * Matching by id lets an edited wallpaper with the same id update in place instead of
         * being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Wallpaper, newItem: Wallpaper): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Wallpaper, newItem: Wallpaper): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wallpaper, parent, false)
        return FavoriteViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.wallpaper_thumbnail)
        private val name: TextView = itemView.findViewById(R.id.wallpaper_name)
        private val category: TextView = itemView.findViewById(R.id.wallpaper_category)
        private val favoriteBtn: ImageButton = itemView.findViewById(R.id.btn_favorite)
        
        /**
         * Holds the thumbnail load started by the latest bind, so the next bind can cancel it.
         */
        private var loadJob: Job? = null

        fun bind(wallpaper: Wallpaper) {
            name.text = wallpaper.name
            category.text = wallpaper.category
            
            // Always star on in favorites list
            favoriteBtn.setImageResource(android.R.drawable.btn_star_big_on)

            // Cancelling stops a recycled holder from still loading the previous file; withContext
            // then throws instead of returning a stale bitmap.
            loadJob?.cancel()
            val path = wallpaper.thumbnailPath
            if (path != null) {
                itemView.tag = path
                // Clearing the image keeps the recycled row from showing the old thumbnail while
                // the new one loads.
                thumbnail.setImageDrawable(null)
                loadJob = coroutineScope.launch {
                    var bitmap: Bitmap? = null
                    // A missing file, or one decodeFile cannot read, leaves bitmap null and shows
                    // the plain placeholder colour.
                    if (File(path).exists()) {
                        bitmap = withContext(Dispatchers.IO) {
                            BitmapFactory.decodeFile(path)
                        }
                    }
                    // Skip the result if the holder was rebound to another wallpaper meanwhile
                    if (itemView.tag == path) {
                        if (bitmap != null) {
                            thumbnail.setImageBitmap(bitmap)
                            thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                        } else {
                            thumbnail.setImageDrawable(null)
                            thumbnail.setBackgroundColor(itemView.context.getColor(R.color.pe_surface_variant))
                        }
                    }
                }
            } else {
                // A null tag makes any load still running for an earlier path skip its result.
                itemView.tag = null
                thumbnail.setImageDrawable(null)
                thumbnail.setBackgroundColor(itemView.context.getColor(R.color.pe_surface_variant))
            }

            // Listeners are set again on every bind so they use the wallpaper now shown, not the
            // one this holder showed before.
            itemView.setOnClickListener { onWallpaperClick(wallpaper) }
            favoriteBtn.setOnClickListener { onUnfavoriteClick(wallpaper) }
        }
    }
}
