/*
 * Drives the push path end to end under Robolectric. receive builds a RemoteMessage from a bundle,
 * hands it to MyFirebaseMessagingService and reads back the notification it posted. open then
 * fires that notification's content intent, starts MainActivity with the intent this produced and
 * picks out the message dialog. Each test mixes the data keys picture_url, url_source and
 * url_cta_text, then checks the notification, the dialog's text and buttons, or the activity the
 * link button starts. open only sees what the notification carries, so receive must run before it.
 */
package kg.nooken.tabyshmak

import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import kg.nooken.tabyshmak.services.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A push message's notification, and its dialog on the main screen. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /** Does Firebase's part: hands the message to the service that the manifest declares. */
    private fun receive(vararg data: Pair<String, String>, notification: Boolean = true): Notification {
        // The gcm.n keys carry the title and body that RemoteMessage reads as its notification.
        // With notification = false only the data pairs go in, which makes a data-only message.
        // Data pairs are put last, so a pair with one of those keys overwrites it.
        val bundle = Bundle().apply {
            if (notification) {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Жаңы табышмактар")
                putString("gcm.n.body", "Бүгүн жаңы табышмактар кошулду")
            }
            for ((key, value) in data) putString(key, value)
        }
        // The service is built through Robolectric so its onCreate runs, then called directly the
        // way Firebase would call it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        val manager = Game.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(0)
    }

    /** Taps the notification and returns the message dialog on the main screen it opens. */
    private fun open(notification: Notification): Pair<MainActivity, Dialog> {
        // Sending the PendingIntent makes Robolectric record the activity it starts, which
        // nextStartedActivity then takes off the application's queue.
        notification.contentIntent.send()
        val intent = shadowOf(Game.app).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Other dialogs can also be showing on the main screen, so the last one holding
        // dialog_title is taken; if there is none, last throws and the test fails.
        return main to ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.dialog_title) != null }
    }

    /**
     * The !! makes a missing view fail the test at once instead of at a later assertion.
     */
    private fun Dialog.view(id: Int) = findViewById<TextView>(id)!!

    @Test
    fun aMessageWithAPictureAndALinkShowsANotificationAndThenItsDialog() {
        // A 40 by 20 PNG is written to a temp file and passed as a file URI, so the picture is
        // fetched without a network; its width, 40, is then checked in EXTRA_PICTURE.
        val picture = File.createTempFile("picture", ".png")
        picture.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val notification = receive("picture_url" to picture.toURI().toString(),
            "url_source" to "https://example.org/news", "url_cta_text" to "Окуу")
        assertEquals("Жаңы табышмактар", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Бүгүн жаңы табышмактар кошулду", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(40, (notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE))!!.width)

        val (main, dialog) = open(notification)
        assertEquals("Жаңы табышмактар", dialog.view(R.id.dialog_title).text)
        assertEquals("Бүгүн жаңы табышмактар кошулду", dialog.view(R.id.dialog_body).text)
        val link = dialog.view(R.id.dialog_btn_positive)
        assertEquals(View.VISIBLE, link.visibility)
        assertEquals("Окуу", link.text)
        // One tap both dismisses the dialog and starts an ACTION_VIEW on url_source from the main
        // activity.
        Game.tap(link)
        assertFalse(dialog.isShowing)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.org/news"), opened.data)
    }

    @Test
    fun withoutALinkThereIsNoLinkButtonAndTheOtherButtonCloses() {
        // With no data keys the message carries only its title and body.
        val (_, dialog) = open(receive())
        assertEquals(View.GONE, dialog.view(R.id.dialog_btn_positive).visibility)
        Game.tap(dialog.view(R.id.dialog_btn_negative))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withoutLinkTextTheLinkButtonKeepsItsOwnText() {
        val (main, dialog) = open(receive("url_source" to "https://example.org/"))
        assertEquals(View.VISIBLE, dialog.view(R.id.dialog_btn_positive).visibility)
        // Without url_cta_text the button shows R.string.action_open from the app's resources.
        assertEquals(main.getString(R.string.action_open), dialog.view(R.id.dialog_btn_positive).text)
    }

    @Test
    fun aPictureThatCannotBeFetchedStillPostsThePlainNotification() {
        // A file URI to a file that does not exist makes the picture fetch fail; the notification
        // must still post with its title and tap intent, just without EXTRA_PICTURE.
        val notification = receive("picture_url" to File("missing-picture.png").absoluteFile.toURI().toString())
        assertEquals("Жаңы табышмактар", notification.extras.getString(Notification.EXTRA_TITLE))
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE))
        assertNotNull(notification.contentIntent)
    }

    @Test
    fun aMessageWithOnlyDataStillPostsANotification() {
        val notification = receive("url_source" to "https://example.org/", notification = false)
        // With no gcm.n keys, url_source still reaches the notification as an extra on the intent
        // its PendingIntent holds.
        assertEquals("https://example.org/", shadowOf(notification.contentIntent).savedIntent.getStringExtra("url_source"))
    }

    @Test
    fun aSecondMessageBeforeTheFirstIsTappedOpensTheSecond() {
        // The first notification is never opened; opening the second must show the second's link
        // text, not the first's.
        receive("url_source" to "https://example.org/1", "url_cta_text" to "Биринчи")
        val (_, dialog) = open(receive("url_source" to "https://example.org/2", "url_cta_text" to "Экинчи"))
        assertEquals("Экинчи", dialog.view(R.id.dialog_btn_positive).text)
    }
}
