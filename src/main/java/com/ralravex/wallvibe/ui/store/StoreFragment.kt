/*
 * Store screen that lists the StoreProduct catalogue and keeps owned product ids in memory on the
 * fragment. A purchase or a restore asks BillingService first and adds any owned ids to ownedIds.
 * It then submits a freshly built list, so the adapter redraws owned rows as purchased with their
 * buttons disabled.
 */
package com.ralravex.wallvibe.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.billing.BillingService
import com.ralravex.wallvibe.databinding.FragmentStoreBinding
import com.ralravex.wallvibe.model.StoreProduct

class StoreFragment : Fragment() {

    private var _binding: FragmentStoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var storeAdapter: StoreAdapter
    /**
     * Lives as long as the fragment instance rather than its view, so owned ids survive view
     * re-creation. A new fragment instance starts with an empty set.
     */
    private val ownedIds = mutableSetOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt for each view. showProducts needs it, so it must be called only
        // after this line.
        storeAdapter = StoreAdapter { product -> buy(product) }
        binding.storeRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.storeRecycler.adapter = storeAdapter
        showProducts()

        binding.btnRestore.setOnClickListener {
            toast(R.string.store_restoring)
            // Adds to the set without clearing it, so ids already owned stay owned and duplicates
            // collapse.
            ownedIds += BillingService.queryPurchases()
            showProducts()
        }
    }

    private fun buy(product: StoreProduct) {
        // Only a purchase the billing service reports counts; anything else leaves it unowned.
        if (BillingService.purchase(product.id)) {
            ownedIds += product.id
            toast(R.string.store_purchase_success)
            showProducts()
        } else {
            toast(R.string.store_billing_unavailable)
        }
    }

    private fun showProducts() {
        // Builds a new list from ALL on every call. For example, with ownedIds = {ad_free}, only
        // the fourth copy has isOwned true. A new list instance is needed, because ListAdapter
        // ignores a resubmitted identical list.
        storeAdapter.submitList(StoreProduct.ALL.map { it.copy(isOwned = it.id in ownedIds) })
    }

    private fun toast(messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view tree is not held. The binding getter throws
        // from here until the next onCreateView.
        _binding = null
    }
}
