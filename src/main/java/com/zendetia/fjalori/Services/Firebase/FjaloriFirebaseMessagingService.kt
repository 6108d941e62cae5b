/*
 * Receives push messages and turns those that carry a notification payload into a system
 * notification. onMessageReceived uses the data map to choose which screen to open, falling back
 * to the dashboard. It wraps that intent in a one-shot PendingIntent and posts it under
 * notification id 0, so each new message replaces the one before it. sendNotificationWithImage
 * builds a similar notification with a large icon and big-picture style that opens MainActivity.
 * getBitmapfromUrl downloads and decodes an image and returns null on any failure; token refreshes
 * are only logged.
 */
package com.zendetia.fjalori.Services.Firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zendetia.fjalori.Controller.ActivityGroupSentences
import com.zendetia.fjalori.Controller.DashboardActivity
import com.zendetia.fjalori.Controller.MainActivity
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.ActivityTagNumber
import com.zendetia.fjalori.Utilities.FirebaseKeys
import com.zendetia.fjalori.Utilities.IntentKeys

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import timber.log.Timber

class FjaloriFirebaseMessagingService : FirebaseMessagingService() {
    internal var bitmap: Bitmap? = null

    /**
     * Logs only that a token arrived, without its value; the token is neither stored nor passed on
     * here.
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        Timber.d("New FCM token received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {

        remoteMessage?.let { remoteMessage ->
            if (remoteMessage.notification != null) {
                remoteMessage.notification?.let {
                    // A missing title falls back to the app name and a missing body to an empty
                    // string, so the builder never receives null text from the payload.
                    val notificationTitle =
                        it.title ?: applicationContext.getString(R.string.app_name)
                    val notificationBody = it.body ?: ""

                    // The dashboard is the default target and stays unless the data map names a
                    // known screen along with the values that screen needs.
                    var intent: Intent = Intent(this, DashboardActivity::class.java)

                    remoteMessage.data?.let { data ->

                        val activityToOpen = data[FirebaseKeys.ACTIVITY_TO_OPEN]

                        // A missing or unrecognised ACTIVITY_TO_OPEN value matches no branch and
                        // leaves the dashboard intent unchanged.
                        when (activityToOpen) {
                            ActivityTagNumber.DASHBOARD -> {
                                //Open Dashboard
                                intent = Intent(this, DashboardActivity::class.java)
                            }
                            ActivityTagNumber.GROUPS_SENTENCES -> {
                                //Open category
                                val categoryId = data[FirebaseKeys.CATEGORY_ID]?.toInt()

                                if (categoryId != null) {
                                    intent =
                                        Intent(this, ActivityGroupSentences::class.java)
                                    intent.putExtra(IntentKeys.CATEGORY_ID, categoryId)
                                }
                            }
                        }
                    }

                    // NEW_TASK is required because a service is not an activity context. CLEAR_TOP
                    // together with SINGLE_TOP reuses an existing instance of the target, hands it
                    // the new intent and removes the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                    // FLAG_ONE_SHOT lets this PendingIntent be sent only once; request code 0 is
                    // the same one the image variant uses.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0, intent,
                        PendingIntent.FLAG_ONE_SHOT
                    )

                    val defaultSoundUri: Uri? =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val notificationBuilder: NotificationCompat.Builder =
                        NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(notificationTitle)
                            .setContentText(notificationBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent)

                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Because the id is fixed at 0, each new notification replaces the one already
                    // shown instead of stacking.
                    notificationManager.notify(0, notificationBuilder.build())
                }
            }
        }
    }

    private fun sendNotificationWithImage(
        messageBody: String,
        image: Bitmap,
        anotherActivity: String?
    ) {
        // Opens MainActivity and passes anotherActivity, which may be null, under the
        // "AnotherActivity" extra.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("AnotherActivity", anotherActivity)
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The same image serves as the collapsed large icon and as the expanded big picture. The
        // title is a fixed string and is not taken from any message.
        val notificationBuilder = NotificationCompat.Builder(this)
            .setLargeIcon(image)  /*Notification icon image*/
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Meso Anglisht Offline")
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(image)/*Notification with Image*/
            )
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Shares id 0 with onMessageReceived, so either kind of notification replaces the other.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /*
     * To get a Bitmap image from the URL received
     */
    fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        // Any failure is caught, printed and returned as null: a malformed URL, a scheme whose
        // connection is not an HttpURLConnection, or a network or I/O error. The request blocks
        // the calling thread until the image is read, and decodeStream itself returns null for
        // undecodable data.
        return try {
            val url = URL(imageUrl)
            val connection =
                url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.getInputStream()
            // The stream and the connection are released once the image is read.
            try { input.use { BitmapFactory.decodeStream(it) } } finally { connection.disconnect() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private const val TAG = "FirebaseMessageService"
    }
}
