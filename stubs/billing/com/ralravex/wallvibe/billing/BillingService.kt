package com.ralravex.wallvibe.billing

/**
 * STAND-IN for the app store's billing service, which can't be reached from this build. It
 * answers every purchase as unpaid; only a test's own call to [recordPurchase] makes it report a
 * product as bought. Nothing in the app calls recordPurchase.
 */
object BillingService {
    private val purchased = mutableSetOf<String>()

    /** Asks the store to buy [productId]; true only when the store reports it as bought. */
    fun purchase(productId: String): Boolean = productId in purchased

    /** The product ids the store reports as bought. */
    fun queryPurchases(): Set<String> = purchased.toSet()

    /** For tests only: makes the store report [productId] as bought. */
    fun recordPurchase(productId: String) {
        purchased += productId
    }
}
