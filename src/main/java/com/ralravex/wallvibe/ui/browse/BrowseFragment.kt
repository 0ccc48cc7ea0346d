/*
 * Shows wallpapers in a two-column grid from a view model shared across the activity, filtered by
 * a category chosen through chips built at runtime. Tapping a wallpaper selects it and navigates
 * to the preview destination, and the favorite button asks the view model to toggle it. The
 * wallpaper-list observer and the selected-category observer both run the same filter, so a change
 * to either refreshes the grid and the empty state. The favorite result is shown as a toast and
 * then cleared.
 */
package com.ralravex.wallvibe.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.databinding.FragmentBrowseBinding
import com.ralravex.wallvibe.model.Category
import com.ralravex.wallvibe.model.Wallpaper

class BrowseFragment : Fragment() {

    private var _binding: FragmentBrowseBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its selection.
     */
    private val viewModel: BrowseViewModel by activityViewModels()
    private lateinit var wallpaperAdapter: WallpaperGridAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        // The adapter gets the view lifecycle scope, so any coroutines it starts there are
        // cancelled when the view is destroyed.
        wallpaperAdapter = WallpaperGridAdapter(
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            onWallpaperClick = { wallpaper ->
                viewModel.selectWallpaper(wallpaper)
                findNavController().navigate(R.id.nav_preview)
            },
            onFavoriteClick = { wallpaper ->
                viewModel.toggleFavorite(wallpaper)
            }
        )

        binding.browseRecycler.layoutManager = GridLayoutManager(binding.browseRecycler.context, 2)
        binding.browseRecycler.adapter = wallpaperAdapter

        setupCategoryChips()
    }

    private fun setupCategoryChips() {
        binding.chipAll.setOnClickListener { viewModel.setCategory(null) }

        // One chip per enum entry, added after the existing "all" chip, and each chip's tag holds
        // its category.
        for (category in Category.entries) {
            val chip = Chip(requireContext()).apply {
                text = category.displayName
                isCheckable = true
                chipBackgroundColor = resources.getColorStateList(R.color.pe_surface_variant, null)
                setTextColor(resources.getColor(R.color.pe_on_surface, null))
                tag = category
                setOnClickListener { viewModel.setCategory(category) }
            }
            binding.chipGroupCategories.addView(chip)
        }
    }

    private fun observeViewModel() {
        viewModel.allWallpapers.observe(viewLifecycleOwner) { wallpapers ->
            val filtered = filterByCategory(wallpapers)
            wallpaperAdapter.submitList(filtered)

            binding.emptyState.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
            binding.browseRecycler.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            binding.chipAll.isChecked = category == null
            // Falls back to an empty list before the wallpapers have loaded, which shows the empty
            // state.
            val filtered = filterByCategory(viewModel.allWallpapers.value ?: emptyList())
            wallpaperAdapter.submitList(filtered)
            binding.emptyState.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
            binding.browseRecycler.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.favoriteEvent.observe(viewLifecycleOwner) { isFavorite ->
            if (isFavorite != null) {
                val message = if (isFavorite) getString(R.string.favorites_added)
                else getString(R.string.favorites_removed)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                // LiveData gives its last value to a new observer, so clearing stops the toast
                // from showing again when the view is recreated.
                viewModel.clearFavoriteEvent()
            }
        }
    }

    private fun filterByCategory(wallpapers: List<Wallpaper>): List<Wallpaper> {
        val category = viewModel.selectedCategory.value
        // Matches by display name text: a wallpaper whose category string differs from displayName
        // is filtered out.
        return if (category == null) wallpapers
        else wallpapers.filter { it.category == category.displayName }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
