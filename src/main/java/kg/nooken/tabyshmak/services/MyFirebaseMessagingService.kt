/*
 * Turns each incoming push message into a system notification: onMessageReceived hands the
 * message's notification part and data map to sendNotification. sendNotification builds a
 * notification that reopens MainActivity with the title, the body and two data links as extras.
 * When the data carries a non-empty picture_url, the image is downloaded and shown in big-picture
 * style, and a failed download leaves the plain layout. On Android O and later the channel is
 * created before posting, and every message is posted under one id, so a newer one replaces the
 * one before it.
 */
package kg.nooken.tabyshmak.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.URL
import kg.nooken.tabyshmak.MainActivity
import kg.nooken.tabyshmak.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val notification = remoteMessage.notification
        val pushData = remoteMessage.data
        sendNotification(notification, pushData)
    }

    /**
     * notification is null for data-only messages; the safe calls then store null title and body
     * extras, and DialogManager.fcmMessage reads these same extra keys.
     */
    private fun sendNotification(notification: RemoteMessage.Notification?, data: Map<String, String>) {
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("title", notification?.title)
        intent.putExtra("body", notification?.body)
        intent.putExtra("url_source", data["url_source"])
        intent.putExtra("url_cta_text", data["url_cta_text"])
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras with this message's; FLAG_ONE_SHOT lets it be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        // The same id names the channel created below for Android O and later; older versions post
        // without a channel.
        val channelId = "channel_id"
        val builder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(notification?.title)
                .setContentText(notification?.body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(notification?.title)
                .setLargeIcon(icon)
                .setColor(ContextCompat.getColor(this, R.color.green))
                .setLights(ContextCompat.getColor(this, R.color.green), 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_logo)

        // Only IOException is caught, which includes the MalformedURLException that URL() can
        // throw, so a bad address or a failed download leaves the notification without the
        // picture.
        try {
            val picture_url = data["picture_url"]
            if (picture_url != null && "" != picture_url) {
                val url = URL(picture_url)
                val bigPicture = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(notification?.body))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists does not reset its lights, vibration or
        // importance, so those values below take effect only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "channel_name", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "channel description"
            channel.setShowBadge(true)
            channel.canShowBadge()
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking.
        notificationManager.notify(0, builder.build())
    }
}
