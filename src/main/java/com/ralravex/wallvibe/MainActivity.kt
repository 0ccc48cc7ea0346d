/*
 * Hosts the navigation graph and links it to the bottom navigation bar in both directions. A
 * tapped menu item navigates to the destination with the same id. Each destination change checks
 * the menu item with that id, if there is one. Menu item ids must therefore match destination ids
 * in the graph.
 */
package com.ralravex.wallvibe

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.ralravex.wallvibe.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the fragment at nav_host_fragment is not a NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // A tab opens its destination on top of the start screen, so back from any tab returns
        // to Browse.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestinationId, false)
                .build()
            // Single top stops a second copy of the current tab from stacking when its item is
            // tapped again.
            navController.navigate(item.itemId, null, options)
            // Returning true lets the bar show the tapped item as selected.
            true
        }
        // Keeps the checked item in step with navigation that happens outside the bar, such as
        // back or opening a preview. A destination with no menu item leaves the checked item
        // unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }
}
