/*
 * Robolectric test that opens the store screen of a seeded app and checks its four product rows:
 * titles, one description, and each buy button's label and enabled state. It then drives
 * BillingService in a fixed order. An unrecorded buy fails, a recorded purchase shows after
 * restore, and a recorded purchase shows after buying. Each step depends on the purchased set the
 * earlier steps built up.
 */
package com.ralravex.wallvibe.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.wallvibe.AppTestSupport.awaitToast
import com.ralravex.wallvibe.AppTestSupport.destination
import com.ralravex.wallvibe.AppTestSupport.itemAt
import com.ralravex.wallvibe.AppTestSupport.launchSeeded
import com.ralravex.wallvibe.AppTestSupport.view
import com.ralravex.wallvibe.AppTestSupport.waitUntil
import com.ralravex.wallvibe.R
import com.ralravex.wallvibe.billing.BillingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreTest {

    @Test
    fun storeListsProductsAndOwnsOnlyWhatBillingReports() {
        val activity = launchSeeded()
        activity.view<View>(R.id.nav_store).performClick()
        waitUntil { activity.destination() == R.id.nav_store }
        val recycler = activity.view<RecyclerView>(R.id.store_recycler)
        fun text(position: Int, id: Int) = itemAt(recycler, position).findViewById<TextView>(id).text.toString()
        // Marks a disabled button, so a disabled "Purchased" label reads "Purchased (off)" while
        // an enabled "$1.99" stays "$1.99".
        fun buttons() = (0 until 4).map { text(it, R.id.btn_buy) + if (itemAt(recycler, it).findViewById<View>(R.id.btn_buy).isEnabled) "" else " (off)" }

        assertEquals(listOf("Premium Collection", "4K Pack", "Animated Wallpapers", "Ad Free"), (0 until 4).map { text(it, R.id.store_item_title) })
        assertEquals("Remove all ads for good", text(3, R.id.store_item_description))
        assertEquals(listOf("$2.99", "$1.99", "$3.99", "$0.99"), buttons())

        // Nothing is recorded yet, so purchase returns false and every row keeps its price.
        itemAt(recycler, 0).findViewById<View>(R.id.btn_buy).performClick()
        awaitToast("Billing is not available")
        assertEquals(listOf("$2.99", "$1.99", "$3.99", "$0.99"), buttons())

        BillingService.recordPurchase("4k_pack")
        activity.view<View>(R.id.btn_restore).performClick()
        awaitToast("Restoring purchases…")
        // Polls rather than asserting once, since the row update may land after the toast.
        waitUntil { buttons() == listOf("$2.99", "Purchased (off)", "$3.99", "$0.99") }

        BillingService.recordPurchase("ad_free")
        itemAt(recycler, 3).findViewById<View>(R.id.btn_buy).performClick()
        awaitToast("Purchase successful")
        waitUntil { buttons() == listOf("$2.99", "Purchased (off)", "$3.99", "Purchased (off)") }
    }
}
