/*
 * Posts one notification that opens MainActivity when a broadcast arrives, but only while
 * MainActivity.visible is false. It builds the notification and wraps a launch intent for
 * MainActivity in a PendingIntent. On API 26+ it also registers the "pushings" channel, then posts
 * the notification.
 */
package dev.orange.minemodsearth.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import app.chikke.avengers.R

import dev.orange.minemodsearth.MainActivity

import androidx.core.app.NotificationCompat

class NotificationsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        if (MainActivity.visible) return

        // A null context leaves nothing to build from, so the broadcast is ignored.
        if(context != null){

            val builder = NotificationCompat.Builder(context.getApplicationContext(), "pushings")
            val notificationIntent = Intent(context.getApplicationContext(), MainActivity::class.java)
            var pendingFlag = 0
            // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0 and get a mutable
            // PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingFlag = PendingIntent.FLAG_IMMUTABLE
            }
            val contentIntent = PendingIntent.getActivity(context,0,notificationIntent,pendingFlag)

            builder.setContentIntent(contentIntent)
            builder.setSmallIcon(R.mipmap.ic_launcher_round)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setContentText(context.getString(R.string.notification_text))
            builder.setPriority(NotificationCompat.PRIORITY_MAX)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26. Creating a channel whose ID already exists adds no
            // duplicate, so this is harmless on every broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel("pushings", "MC_push", importance)
                notificationManager.createNotificationChannel(notificationChannel)
                builder.setChannelId("pushings")
            }
            // The fixed ID 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, builder.build())
        }
    }
}
