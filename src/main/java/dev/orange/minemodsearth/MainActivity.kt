/*
 * Main screen. On creation it marks itself visible, passes ad unit ids from resources to
 * AdsManager and hooks a DestinationListener to the navigation controller. It also schedules a
 * daily notification alarm and starts a billing connection unless the user is known to be premium.
 */
package dev.orange.minemodsearth

import ads.AdsManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import app.chikke.avengers.R
import billing.BillingSetupListener
import billing.BillingUtils
import billing.PurchaseUpdateHandler
import com.android.billingclient.api.BillingClient
import core.BaseActivity
import core.DestinationListener
import dev.orange.minemodsearth.notification.NotificationsBroadcastReceiver
import navhelpers.NavLookup
import state.ClientHolder
import java.util.Calendar

class MainActivity : BaseActivity() {

    /**
     * Lazy over the factory, so the dialog is built on the first read of dialogLoader.value and
     * that same instance is reused afterwards.
     */
    val dialogLoader = lazy(AdLoadingDialogFactory)

    companion object MainActivityHolder {

        @JvmField
        var visible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and cleared in onDestroy, so the flag stays true for the whole
        // created lifetime, including while the activity is stopped.
        visible = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        val interId = getString(R.string.inter_ad)
        val nativeId = getString(R.string.native_ad_modpage)
        val openId = getString(R.string.open_ad)
        val yaInterId = getString(R.string.ya_inter)
        val yaNativeId = getString(R.string.ya_native)

        AdsManager.interstitialUnitId = interId
        AdsManager.nativeUnitId = nativeId
        AdsManager.openUnitId = openId
        AdsManager.yandexInterUnitId = yaInterId
        AdsManager.yandexNativeId = yaNativeId

        // Register the destination listener; it is told about the current destination right away
        val navController = NavLookup.findController(this)
        val destinationListener = DestinationListener(this)
        // addOnDestinationChangedListener itself tells a listener added late about the top entry.
        navController.addOnDestinationChangedListener(destinationListener)

        val calendar = Calendar.getInstance()
        // Hour and minute come from firstInstallTime counted since the epoch. For example,
        // 1_000_000_000_000 ms gives 277777 h % 24 = 1 and 16666666 min % 60 = 46, so the alarm is
        // set for 01:46 today. Seconds and milliseconds keep the current time.
        calendar.set(Calendar.HOUR_OF_DAY,
            (packageManager.getPackageInfo(packageName, 0).firstInstallTime / DateUtils.HOUR_IN_MILLIS % 24).toInt())
        calendar.set(Calendar.MINUTE,
            (packageManager.getPackageInfo(packageName, 0).firstInstallTime / DateUtils.MINUTE_IN_MILLIS % 60).toInt())
        val notifyIntent = Intent(applicationContext, NotificationsBroadcastReceiver::class.java)
        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // onCreate, so setRepeating replaces the earlier alarm instead of adding another.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            100,
            notifyIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        (getSystemService(ALARM_SERVICE) as AlarmManager).setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY, alarmPendingIntent
        )

        // A null premium state (not yet known) also passes, so billing starts for both unknown and
        // non-premium users.
        if (ClientHolder.isPremium != true) {
            val client = BillingClient.newBuilder(this)
                .setListener(PurchaseUpdateHandler)
                .enablePendingPurchases()
                .build()
            BillingUtils.billingClient = client
            client.startConnection(BillingSetupListener())
        }
    }

    override fun onDestroy() {
        visible = false
        super.onDestroy()
    }
}
