/*
 * Shows the user's favorite wallpapers in a two-column grid and reacts to changes from the
 * activity-scoped favorites and browse view models. The first adapter callback stores the chosen
 * wallpaper in the browse view model and navigates to the preview destination. The second callback
 * toggles the favorite. The observers keep the list and empty state in sync and show a one-shot
 * toast for each favorite event. The binding exists only between onCreateView and onDestroyView.
 */
package com.ralravex.wallvibe.ui.favorites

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
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.databinding.FragmentFavoritesBinding
import com.ralravex.wallvibe.ui.browse.BrowseViewModel

class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var favoritesAdapter: FavoritesAdapter
    private val favoritesViewModel: FavoritesViewModel by activityViewModels()
    /**
     * Scoped to the activity, so a selection made here outlives this fragment and is shared with
     * other fragments of the activity.
     */
    private val browseViewModel: BrowseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        // The view lifecycle scope cancels any coroutines the adapter launches when this view is
        // destroyed.
        favoritesAdapter = FavoritesAdapter(
            viewLifecycleOwner.lifecycleScope,
            { wallpaper ->
                browseViewModel.selectWallpaper(wallpaper)
                // The selection is set before navigating so it is already in place when the
                // destination opens.
                findNavController().navigate(R.id.nav_preview)
            },
            { wallpaper ->
                favoritesViewModel.toggleFavorite(wallpaper)
            }
        )

        binding.favoritesRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = favoritesAdapter
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, when the binding
        // is null.
        favoritesViewModel.favoriteWallpapers.observe(viewLifecycleOwner) { favorites ->
            favoritesAdapter.submitList(favorites)
            binding.emptyState.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
            binding.favoritesRecycler.visibility = if (favorites.isEmpty()) View.GONE else View.VISIBLE
        }

        favoritesViewModel.favoriteEvent.observe(viewLifecycleOwner) { isFavorite ->
            isFavorite?.let {
                val message = if (it) {
                    getString(R.string.favorites_added)
                } else {
                    getString(R.string.favorites_removed)
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                // Resetting to null keeps a recreated view from showing the same toast again for
                // the stale value.
                favoritesViewModel.clearFavoriteEvent()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
