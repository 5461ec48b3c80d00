/*
 * Checks MainActivity's start, with the lifecycle stepped by hand. It expects the splash first, ad
 * unit ids read from string resources, one repeating reminder alarm, and a billing check that
 * settles premium to false. The second test calls the reminder receiver directly and expects a
 * notification only while MainActivity.visible is false.
 */
package dev.orange.minemodsearth

import ads.AdsManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.app.Notification
import app.chikke.avengers.R
import dev.orange.minemodsearth.notification.NotificationsBroadcastReceiver
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ClientHolder

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    @Test
    fun showsTheSplashSetsAdIdsTheReminderAndBilling() {
        val controller = AppHarness.launch(setup = false)
        val activity = controller.create().get()
        // Checked right after create, before start, so the splash must be the start destination.
        assertEquals(R.id.splashFragment, AppHarness.destination(activity))
        assertEquals("Splash", activity.title.toString())
        controller.start().postCreate(null).resume().visible()
        assertEquals(listOf(R.string.inter_ad, R.string.native_ad_modpage, R.string.open_ad, R.string.ya_inter, R.string.ya_native).map { activity.getString(it) },
            AdsManager.run { listOf(interstitialUnitId, nativeUnitId, openUnitId, yandexInterUnitId, yandexNativeId) })

        // single() requires exactly one scheduled alarm; 24 * 3600 * 1000 is 86,400,000 ms, one
        // day.
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(24 * 3600 * 1000L, alarm.intervalMs)
        assertEquals(NotificationsBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).firstInstallTime
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        // The trigger keeps the install time's hour and minute. An install at 37,800,000 ms gives
        // 37,800,000 / 3,600,000 % 24 = 10 and 37,800,000 / 60,000 % 60 = 30, which is 10:30.
        assertEquals((installed / 3600000 % 24).toInt(), at.get(Calendar.HOUR_OF_DAY))
        assertEquals((installed / 60000 % 60).toInt(), at.get(Calendar.MINUTE))

        // launch set isPremium to null, so any value means the billing check has answered.
        AppHarness.runUntil { ClientHolder.isPremium != null }
        assertEquals(false, ClientHolder.isPremium)
    }

    @Test
    fun reminderIsPostedOnlyWhileTheAppIsNotShown() {
        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        MainActivity.visible = true
        NotificationsBroadcastReceiver().onReceive(context, Intent())
        assertEquals(0, notifications.allNotifications.size)

        MainActivity.visible = false
        NotificationsBroadcastReceiver().onReceive(context, Intent())
        val notification = notifications.allNotifications.single()
        assertEquals("pushings", notification.channelId)
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
