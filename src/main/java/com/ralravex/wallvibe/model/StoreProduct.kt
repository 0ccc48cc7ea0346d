/*
 * Identifies a store product by an id plus string resource ids. ALL is the fixed catalogue that
 * the store screen copies, with isOwned set per product, each time it redraws.
 */
package com.ralravex.wallvibe.model

import com.ralravex.wallvibe.R

/**
 * A product of the store screen; its texts are string resources.
 */
data class StoreProduct(
    val id: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val priceRes: Int,
    val isOwned: Boolean = false
) {
    companion object {
        /**
         * This order is the on-screen order. Ids must stay unique, because the adapter's diff and
         * the store's owned set both key on them.
         */
        val ALL = listOf(
            StoreProduct("premium_collection", R.string.store_premium_collection,
                R.string.store_premium_collection_desc, R.string.store_premium_collection_price),
            StoreProduct("4k_pack", R.string.store_4k_pack, R.string.store_4k_pack_desc, R.string.store_4k_pack_price),
            StoreProduct("animated", R.string.store_animated, R.string.store_animated_desc, R.string.store_animated_price),
            StoreProduct("ad_free", R.string.store_ad_free, R.string.store_ad_free_desc, R.string.store_ad_free_price)
        )
    }
}
