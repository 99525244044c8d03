/*
 * Checks when the main screen shows the rate dialog and an interstitial, and when the banner
 * container appears. Passing days are faked by moving the stored first-launch time in the apprater
 * preferences back. Each test runs a sequence of starts in one process and asserts what each start
 * shows.
 */
package kg.nooken.tabyshmak

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.ads.TestAdScreen
import java.time.Duration
import kg.nooken.tabyshmak.Game.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate prompt, and interstitial and banner ads. */
@RunWith(RobolectricTestRunner::class)
class RateAndAdsTest {
    /** Starts the app and returns the rate dialog that its main screen shows, if any. */
    private fun startAndFindRateDialog(): Pair<MainActivity, Dialog?> {
        // Resetting drops dialogs from earlier starts, so only a dialog from this start that is
        // still showing and has btn_rate counts.
        ShadowDialog.reset()
        val main = Game.start()
        return main to ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_rate) != null }
    }

    /** Moves the stored first start back by that many days, as if they had passed. */
    private fun waitDays(days: Long) {
        // Call this only after a start has stored date_firstlaunch; otherwise first is 0 and the
        // result goes negative. Three days moves it back 259,200,000 ms, and commit writes at once
        // so the next start reads the new value.
        val prefs = Game.app.getSharedPreferences("apprater", 0)
        val first = prefs.getLong("date_firstlaunch", 0)
        prefs.edit().putLong("date_firstlaunch", first - Duration.ofDays(days).toMillis()).commit()
    }

    @Test
    fun fromTheThirdStartAfterThreeDaysTheRateDialogOpensTheStorePage() {
        // Starts one and two never prompt; only the third, three days on, does.
        repeat(2) { assertNull(startAndFindRateDialog().second) }
        waitDays(3)
        val (main, dialog) = startAndFindRateDialog()
        Game.tap(dialog!!.findViewById(R.id.btn_rate)!!)
        assertFalse(dialog.isShowing)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=kg.nooken.tabyshmak"), store.data)
    }

    @Test
    fun theThirdStartBeforeThreeDaysHasNoRateDialogAndLaterAndNeverDecideTheNext() {
        repeat(2) { startAndFindRateDialog() }
        // Two days is short of three, so the third start stays silent; one more day makes three
        // and the fourth start prompts.
        waitDays(2)
        assertNull(startAndFindRateDialog().second)
        waitDays(1)
        val later = startAndFindRateDialog().second!!
        Game.tap(later.findViewById(R.id.btn_rate_later)!!)
        assertFalse(later.isShowing)

        // Later only closes this prompt, so the next start prompts again; after never, no start
        // does.
        val never = startAndFindRateDialog().second!!
        Game.tap(never.findViewById(R.id.btn_rate_never)!!)
        assertFalse(never.isShowing)
        assertNull(startAndFindRateDialog().second)
    }

    @Test
    fun anInterstitialShowsFromTheThirdMainScreenStartOn() {
        repeat(2) {
            ShadowDialog.reset()
            Game.start()
            // TestAdScreen is the dialog that InterstitialAd.show opens, so its presence means an
            // interstitial was shown.
            assertTrue(ShadowDialog.getShownDialogs().none { it is TestAdScreen })
        }
        ShadowDialog.reset()
        Game.start()
        assertTrue(ShadowDialog.getShownDialogs().any { it is TestAdScreen })
    }

    @Test
    fun theBannerContainerShowsOnceTheBannerHasLoaded() {
        // The activity is only created, and AdView.loadAd posts its fill to the main looper. The
        // container therefore stays GONE until idle lets that post run and the load listener fire.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val container = controller.get().findViewById<View>(R.id.ad_view_container)!!
        assertEquals(View.GONE, container.visibility)
        idle()
        assertEquals(View.VISIBLE, container.visibility)
    }
}
