/*
 * Listener for billing purchase updates: marks the user premium for purchased items and runs
 * PurchaseUpdateAction for each purchase on IO.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ClientHolder

/**
 * Each purchase of an update is handled; a purchased one makes the user premium.
 */
object PurchaseUpdateHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list leaves the state unchanged; here isPremium is only ever raised to true,
        // never lowered.
        purchases?.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) ClientHolder.isPremium = true
            CoroutineScope(Dispatchers.IO).launch { PurchaseUpdateAction(purchase)() }
        }
    }
}
