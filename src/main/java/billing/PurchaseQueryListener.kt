/*
 * Answers a purchases query by setting ClientHolder.isPremium and handing every purchase to
 * BillingUtils on IO coroutines.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ClientHolder

/**
 * The purchases query's answer sets the premium state: true with a purchased subscription.
 */
class PurchaseQueryListener : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Overwrites the earlier value, so an empty list sets false, not null; pending purchases
        // do not count.
        ClientHolder.isPremium = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Every purchase, not only purchased ones, is handled, each in its own new scope, so they
        // may finish in any order.
        purchases.forEach { CoroutineScope(Dispatchers.IO).launch { BillingUtils.handlePurchase(it) } }
    }

    companion object {
        /**
         * One shared instance, exposed as a static field for Java callers.
         */
        @JvmField
        val instance = PurchaseQueryListener()
    }
}
