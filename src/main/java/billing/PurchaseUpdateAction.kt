/*
 * Wraps one purchase so that calling the object passes it to BillingUtils.handlePurchase.
 */
package billing

import com.android.billingclient.api.Purchase

class PurchaseUpdateAction(private val purchase: Purchase) {
    suspend operator fun invoke() {
        BillingUtils.handlePurchase(purchase)
    }
}
