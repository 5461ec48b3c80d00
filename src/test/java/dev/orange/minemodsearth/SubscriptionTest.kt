/*
 * Checks the subscription screen against the fake BillingClient. With no products, the disclaimer
 * is filled with empty strings and subscribing buys nothing. A purchase update acknowledges the
 * purchase and makes the user premium. A billing period such as P3M is rendered as its count and
 * unit.
 */
package dev.orange.minemodsearth

import app.chikke.avengers.R
import billing.BillingUtils
import billing.PurchaseUpdateHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import dev.orange.minemodsearth.ui.sub.SubFragment
import navhelpers.NavLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ClientHolder

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : AppTest() {

    @Test
    fun subscribingBuysNothingRefusingGoesOnAndAPurchaseMakesThePremium() {
        val activity = AppHarness.launchToSub().get()
        val binding = (AppHarness.currentFragment(activity) as SubFragment).binding
        // format("", "") fills the disclaimer's two placeholders with empty strings, as when no
        // product is loaded.
        assertEquals(activity.getString(R.string.disclaimer_text).format("", ""), binding.textViewDisclaimer.text.toString())
        binding.buttonSubscribe.performClick()
        AppHarness.idle()
        assertEquals(false, ClientHolder.isPremium)
        AppHarness.refuseSub(activity)
        assertFalse(activity.isFinishing)

        val purchase = Purchase("token", Purchase.PurchaseState.PURCHASED, false, listOf("ultra_cool"))
        BillingClient.purchases.add(purchase)
        // The handler is called directly with an unacknowledged purchase; waiting on
        // isAcknowledged confirms the handler acknowledged it before premium is read.
        PurchaseUpdateHandler.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), listOf(purchase))
        AppHarness.runUntil { purchase.isAcknowledged }
        assertEquals(true, ClientHolder.isPremium)
    }

    @Test
    fun thePeriodReadsAsItsCountAndUnit() {
        val controller = AppHarness.launch(setup = false)
        // Added before setup, so the first billing query finds it.
        BillingClient.products.add(SkuDetails("ultra_cool", "$2.99", "P3M"))
        val activity = controller.setup().get()
        AppHarness.runUntil { AppHarness.destination(activity) == R.id.subFragment && AppHarness.currentFragment(activity).view != null }
        val text = { (AppHarness.currentFragment(activity) as SubFragment).binding.textViewDisclaimer.text.toString() }
        assertTrue(text(), text().startsWith("Subscribe for $2.99 every 3 months:"))

        // Set directly, then the screen is navigated to again so the disclaimer is rebuilt; a
        // count of 1 reads as "every month".
        BillingUtils.skuDetails = SkuDetails("ultra_cool", "$0.99", "P1M")
        NavLookup.findController(activity).navigate(R.id.subFragment)
        AppHarness.idle()
        assertTrue(text(), text().startsWith("Subscribe for $0.99 every month:"))
    }
}
