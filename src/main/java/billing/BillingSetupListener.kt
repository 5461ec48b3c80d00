/*
 * Handles the end of the billing connection setup. On an OK result, it starts an IO coroutine that
 * looks up the subscription's details and stores them in BillingUtils.skuDetails. It then asks for
 * existing subscription purchases, which are delivered to PurchaseQueryListener.instance.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingSetupListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code leaves skuDetails unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            CoroutineScope(Dispatchers.IO).launch {
                // Query Sku Details
                val skuList = ArrayList<String>()
                skuList.add("ultra_cool")
                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                // A null or empty result stores null; otherwise only the first entry is kept.
                BillingUtils.skuDetails = withContext(Dispatchers.IO) {
                    BillingUtils.billingClient.querySkuDetails(params.build())
                }.skuDetailsList.let { skuDetailsList ->
                    if (skuDetailsList.isNullOrEmpty()) null
                    else skuDetailsList[0]
                }

                // Query Purchased Products; these params are built but not passed to the query
                val subsList = ArrayList<String>()
                subsList.add("ultra_cool")
                val subsParams = SkuDetailsParams.newBuilder()
                subsParams.setSkusList(subsList).setType(BillingClient.SkuType.SUBS)
                // This runs only after the details lookup has returned, because both steps run in
                // order inside one coroutine.
                withContext(Dispatchers.IO) {
                    BillingUtils.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, PurchaseQueryListener.instance)
                }
            }
        }
    }
    override fun onBillingServiceDisconnected() {
    }
}
