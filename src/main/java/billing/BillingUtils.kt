/*
 * Holds shared billing state as a singleton: the client, the subscription details filled in by
 * BillingSetupListener, and a callback for finished purchases. init must run before launchBilling
 * or handlePurchase, since both read the lateinit client. Purchases reach handlePurchase through
 * PurchaseUpdateAction, which acknowledges them when needed.
 */
package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BillingUtils {
    /**
     * Set by BillingSetupListener after a successful connection; it stays null when the query
     * finds nothing.
     */
    var skuDetails: SkuDetails? = null
    lateinit var billingClient: BillingClient
    var onPurchaseComplete: () -> Unit = {}

    /**
     * Makes sure the billing client exists and is connected, as MainActivity builds it.
     */
    fun init(context: Context) {
        // The client is built only once, so repeated init calls keep the same client and its
        // PurchaseUpdateHandler listener. Reconnecting only when the client is not ready avoids a
        // second startConnection on a live connection.
        if (!::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(PurchaseUpdateHandler)
                .enablePendingPurchases()
                .build()
        }
        if (!billingClient.isReady) billingClient.startConnection(BillingSetupListener())
    }

    /**
     * Starts the purchase flow of the subscription on the activity; nothing happens before its
     * details are known.
     */
    fun launchBilling(context: Context) {
        val details = skuDetails ?: return
        // The context must be an Activity, because the purchase flow is shown over it.
        billingClient.launchBillingFlow(context as Activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    suspend fun handlePurchase(purchase: Purchase) {
        // The callback runs on the main thread for every purchase passed in, whatever its state.
        withContext(Dispatchers.Main) {
            onPurchaseComplete()
        }
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Pending purchases, and ones already marked as acknowledged, are skipped.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
            }
        }
    }
}
