// Stand-in for the Google Play Billing library's Kotlin extensions (not served by any registry).
package com.android.billingclient.api

/**
 * Matches only the static products list and ignores params.type, while the real call asks Play.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val found = BillingClient.products.filter { it.sku in params.skusList }
    return SkuDetailsResult(
        BillingResult(BillingClient.BillingResponseCode.OK),
        if (found.isEmpty()) null else found
    )
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val purchase = BillingClient.purchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        ?: return BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
    purchase.acknowledge()
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
