/*
 * RecyclerView list adapter for store products. Each row shows the product's texts and a buy
 * button that passes the tapped product to the callback supplied by the owner. Lists arrive
 * through submitList and are diffed against the previous list, so a change in one product's
 * isOwned flag rebinds only that row.
 */
package com.ralravex.wallvibe.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.databinding.ItemStoreProductBinding
import com.ralravex.wallvibe.model.StoreProduct

class StoreAdapter(
    private val onBuyClick: (StoreProduct) -> Unit
) : ListAdapter<StoreProduct, StoreAdapter.ProductViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(ItemStoreProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so that bind can reach the adapter's onBuyClick.
     */
    inner class ProductViewHolder(private val binding: ItemStoreProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: StoreProduct) {
            binding.storeItemTitle.setText(product.titleRes)
            binding.storeItemDescription.setText(product.descriptionRes)
            // An owned product can't be bought again.
            binding.btnBuy.setText(if (product.isOwned) R.string.store_purchased else product.priceRes)
            binding.btnBuy.isEnabled = !product.isOwned
            // The listener captures the product of this bind, so a recycled holder reports
            // whichever product it was last bound to. A disabled button gets no clicks.
            binding.btnBuy.setOnClickListener { onBuyClick(product) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<StoreProduct>() {
        /**
         * Equal ids mean the same row, so a flip of isOwned counts as an in-place change rather
         * than a removal followed by an insertion.
         */
        override fun areItemsTheSame(oldItem: StoreProduct, newItem: StoreProduct) = oldItem.id == newItem.id
        /**
         * Data-class equality compares every field, including isOwned.
         */
        override fun areContentsTheSame(oldItem: StoreProduct, newItem: StoreProduct) = oldItem == newItem
    }
}
