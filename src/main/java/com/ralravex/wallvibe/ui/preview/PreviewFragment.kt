/*
 * Shows one wallpaper full-screen with its name, category and favorite state, and forwards back,
 * set, download and favorite taps to a fragment-scoped PreviewViewModel. On first view creation it
 * copies the selection from the activity-scoped BrowseViewModel into the preview model. After
 * that, the screen renders only from the preview model's wallpaper LiveData. Results come back as
 * one-shot event LiveData values, which the observers turn into toasts and then clear. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ralravex.wallvibe.ui.preview

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.databinding.FragmentPreviewBinding
import com.ralravex.wallvibe.ui.browse.BrowseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewFragment : Fragment() {

    private var _binding: FragmentPreviewBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Fragment scope keeps the previewed state across configuration changes, while browseViewModel
     * is shared at activity scope.
     */
    private val previewViewModel: PreviewViewModel by viewModels()
    private val browseViewModel: BrowseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get wallpaper from the shared view model, unless a recreated view already holds a newer
        // state of it (the shared selection is not updated by toggles here).
        if (previewViewModel.wallpaper.value == null) {
            // With no selection, nothing is set and the wallpaper observer returns early, leaving
            // the views at their layout defaults.
            browseViewModel.selectedWallpaper.value?.let { wallpaper ->
                previewViewModel.setPreviewWallpaper(wallpaper)
            }
        }

        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnSetWallpaper.setOnClickListener {
            showSetWallpaperDialog()
        }

        binding.btnDownload.setOnClickListener {
            // The outcome is reported asynchronously through downloadEvent rather than returned
            // here.
            previewViewModel.markAsDownloaded()
        }

        binding.btnFavorite.setOnClickListener {
            previewViewModel.toggleFavorite()
        }
    }

    private fun observeViewModel() {
        // Runs on every emission, including favorite toggles, so the image is decoded again each
        // time.
        previewViewModel.wallpaper.observe(viewLifecycleOwner) { wallpaper ->
            wallpaper ?: return@observe

            binding.previewName.text = wallpaper.name
            binding.previewCategory.text = wallpaper.category
            binding.btnFavorite.setImageResource(
                if (wallpaper.isFavorite) android.R.drawable.btn_star_big_on
                else android.R.drawable.btn_star_big_off
            )

            // Load preview image (guard against stale decode)
            val imagePath = wallpaper.filePath
            // The tag marks which path the latest emission expects. Example: emission A sets tag
            // a, then emission B sets tag b. If A's decode finishes after that, A sees tag b and
            // discards its bitmap.
            binding.previewImage.tag = imagePath
            viewLifecycleOwner.lifecycleScope.launch {
                // A missing file skips decoding. A file that BitmapFactory cannot decode yields
                // null and takes the same fallback.
                val bitmap = if (File(imagePath).exists()) {
                    withContext(Dispatchers.IO) { BitmapFactory.decodeFile(imagePath) }
                } else null
                if (binding.previewImage.tag == imagePath) {
                    if (bitmap != null) {
                        binding.previewImage.setImageBitmap(bitmap)
                    } else {
                        // Clearing the drawable first keeps a previous wallpaper's bitmap from
                        // staying visible behind the fallback color.
                        binding.previewImage.setImageDrawable(null)
                        binding.previewImage.setBackgroundColor(
                            requireContext().getColor(R.color.pe_surface_variant)
                        )
                    }
                }
            }
        }

        previewViewModel.setWallpaperEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            when (result) {
                is PreviewViewModel.SetWallpaperResult.Success -> {
                    // FLAG_SYSTEM alone gives the home message and FLAG_LOCK alone gives the lock
                    // message. Any other value, such as the combined flags from the dialog's third
                    // option, gives the both message.
                    val msg = when (result.flags) {
                        WallpaperManager.FLAG_SYSTEM -> getString(R.string.preview_set_home_success)
                        WallpaperManager.FLAG_LOCK -> getString(R.string.preview_set_lock_success)
                        else -> getString(R.string.preview_set_both_success)
                    }
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
                is PreviewViewModel.SetWallpaperResult.Error -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.preview_set_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Consumes the event after showing it, so a recreated view re-observing this LiveData
            // does not repeat the toast.
            previewViewModel.clearSetWallpaperEvent()
        }

        previewViewModel.downloadEvent.observe(viewLifecycleOwner) { success ->
            success ?: return@observe
            val msg = if (success) {
                getString(R.string.preview_download_success)
            } else {
                getString(R.string.preview_download_error)
            }
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            // Same consume-after-show step as for the set-wallpaper event.
            previewViewModel.clearDownloadEvent()
        }

        previewViewModel.favoriteEvent.observe(viewLifecycleOwner) { isFavorite ->
            isFavorite ?: return@observe
            val msg = if (isFavorite) {
                getString(R.string.favorites_added)
            } else {
                getString(R.string.favorites_removed)
            }
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            // Same consume-after-show step, so a favorite toggle toasts once.
            previewViewModel.clearFavoriteEvent()
        }
    }

    private fun showSetWallpaperDialog() {
        val options = arrayOf(
            getString(R.string.preview_set_home),
            getString(R.string.preview_set_lock),
            getString(R.string.preview_set_both)
        )

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.preview_set_wallpaper)
            .setItems(options) { _, which ->
                val flags = when (which) {
                    0 -> WallpaperManager.FLAG_SYSTEM
                    1 -> WallpaperManager.FLAG_LOCK
                    else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                }
                // Only the flags are passed; the result arrives later through setWallpaperEvent.
                previewViewModel.setAsWallpaper(flags)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may remain on the back stack.
        _binding = null
    }
}
