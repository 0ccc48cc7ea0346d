/*
 * Shows wallpapers in a RecyclerView grid, binding each item's name, category, favorite star and a
 * thumbnail decoded from a file. ListAdapter diffs each submitted list with DiffCallback;
 * onCreateViewHolder inflates a row and onBindViewHolder passes the item to
 * WallpaperViewHolder.bind. bind cancels the holder's previous decode job and launches a new one
 * in the supplied scope. It uses the item view's tag to drop results that arrive after the holder
 * was rebound. Clicks on the row and on the star go to the two constructor callbacks.
 */
package com.ralravex.wallvibe.ui.browse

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

class WallpaperGridAdapter(
    private val coroutineScope: CoroutineScope,
    private val onWallpaperClick: (Wallpaper) -> Unit,
    private val onFavoriteClick: (Wallpaper) -> Unit
) : ListAdapter<Wallpaper, WallpaperGridAdapter.WallpaperViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wallpaper, parent, false)
        return WallpaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.wallpaper_thumbnail)
        private val name: TextView = itemView.findViewById(R.id.wallpaper_name)
        private val category: TextView = itemView.findViewById(R.id.wallpaper_category)
        private val favoriteBtn: ImageButton = itemView.findViewById(R.id.btn_favorite)
        /**
         * Decode job for this holder's current binding; it stays null until the first bind with a
         * thumbnail path.
         */
        private var loadJob: Job? = null

        fun bind(wallpaper: Wallpaper) {
            name.text = wallpaper.name
            category.text = wallpaper.category
            favoriteBtn.setImageResource(
                if (wallpaper.isFavorite) android.R.drawable.btn_star_big_on
                else android.R.drawable.btn_star_big_off
            )

            // Cancelling keeps a decode started for an earlier item from finishing into this
            // recycled view; the tag check below still guards results that get past the cancel.
            loadJob?.cancel()
            val path = wallpaper.thumbnailPath
            if (path != null) {
                // The tag records which path this binding owns, and the coroutine compares against
                // it before touching the views.
                itemView.tag = path
                // Clearing first stops a recycled view from showing the previous item's bitmap
                // while decoding runs.
                thumbnail.setImageDrawable(null)
                loadJob = coroutineScope.launch {
                    val file = File(path)
                    // A missing file skips the IO dispatch and yields null, which leads to the
                    // placeholder branch.
                    val bitmap = if (file.exists()) {
                        withContext(Dispatchers.IO) {
                            // Decoding runs off the main thread; decodeFile returns null for data
                            // it cannot decode, which also leads to the placeholder.
                            BitmapFactory.decodeFile(path)
                        }
                    } else null
                    // Ignore the result if the holder has been rebound to another wallpaper meanwhile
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
                // Clearing the tag makes any job still running from an earlier binding fail its
                // path check.
                itemView.tag = null
                thumbnail.setImageDrawable(null)
                thumbnail.setBackgroundColor(itemView.context.getColor(R.color.pe_surface_variant))
            }

            itemView.setOnClickListener { onWallpaperClick(wallpaper) }
            favoriteBtn.setOnClickListener { onFavoriteClick(wallpaper) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Wallpaper>() {
        /**
         * Identity is the id alone, so an item with the same id but a different favorite flag
         * counts as changed content and is rebound in place; contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: Wallpaper, newItem: Wallpaper) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Wallpaper, newItem: Wallpaper) = oldItem == newItem
    }
}
