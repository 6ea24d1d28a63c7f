package app.factory

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import app.gateway.PushNotificationManager
import deeplink.DeeplinkIntentGateway
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import io.noone.androidwallet.R

class NotificationPresenter(
    val context: Context,
    val deeplinkIntentGateway: DeeplinkIntentGateway
) : PushNotificationManager {

    /**
     * Each notification takes the next id, so a new one never replaces one still showing. Ids
     * start at 0 and wrap to negative after Int.MAX_VALUE.
     */
    val notificationCounter = AtomicInteger(0)

    override fun showNotification(title: String, body: String, data: Map<String, String?>) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val builder = NotificationBuilder(context, channelId)
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true)
        val pushIntent = deeplinkIntentGateway.createIntent(context, data)
        val notificationId = notificationCounter.getAndIncrement()
        // The notification id is the request code, so each notification keeps its own
        // PendingIntent and extras.
        // FLAG_IMMUTABLE stops the receiver from changing the intent, and newer Android versions
        // require a mutability flag.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            notificationId,
            pushIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))
        builder.setSmallIcon(R.drawable.ic_stat_ic_notification)
        // The builder cuts a title or text longer than its limit.
        builder.setContentTitle(title)
        builder.setContentText(body)
        val notification = builder.build()
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }
}
