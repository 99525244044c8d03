/*
 * Drives the hint and rewarded-ad dialogs from the main screen and checks the diamond balance
 * shown and saved after each tap. Each test seeds the balance before the activity starts, taps a
 * main-screen button to open a dialog, then taps views inside the dialog Robolectric showed last.
 * Opening a letter costs 6 and deleting spare letters costs 8, so balances of 5, 7 and 60 make
 * neither hint, one hint or both hints affordable.
 */
package kg.nooken.tabyshmak

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.TestAdScreen
import kg.nooken.tabyshmak.Game.answer
import kg.nooken.tabyshmak.Game.letter
import kg.nooken.tabyshmak.Game.placed
import kg.nooken.tabyshmak.Game.saved
import kg.nooken.tabyshmak.Game.spell
import kg.nooken.tabyshmak.Game.tap
import kg.nooken.tabyshmak.Game.text
import kg.nooken.tabyshmak.Game.tiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Hints paid in diamonds, and diamonds for a rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class HintsTest {
    /**
     * Committed before Game.start, so the main screen reads this balance when it is created.
     */
    private fun startWith(diamonds: Int): MainActivity {
        Game.app.getSharedPreferences(Game.app.getString(R.string.saved_preference_key), Context.MODE_PRIVATE).edit()
            .putInt(Game.app.getString(R.string.saved_diamonds), diamonds).commit()
        return Game.start()
    }

    private fun open(main: MainActivity, button: Int): Dialog {
        tap(main.findViewById(button)!!)
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Member extension: dialog.tap(id) finds the view inside the dialog, while tap with a View
     * argument still resolves to the imported Game.tap.
     */
    private fun Dialog.tap(id: Int) = Game.tap(findViewById(id)!!)

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!

    private val red = ContextCompat.getColor(Game.app, R.color.red)

    @Test
    fun openingALetterPlacesTheNextRightLetterAndLocksIt() {
        val main = startWith(60)
        val answer = answer(main)
        val help = open(main, R.id.btn_help)
        assertEquals("6", help.text(R.id.tv_open_letter_cost).text)
        assertEquals("8", help.text(R.id.tv_delete_letter_cost).text)
        help.tap(R.id.btn_open_letter)
        assertFalse(help.isShowing)
        // 60 minus 6; the saved value must match too, so the spend is persisted, not only shown.
        assertEquals("54", text(main, R.id.tv_diamonds_earned))
        assertEquals(54, saved(R.string.saved_diamonds))

        // single also asserts that the hint placed exactly one tile.
        val hinted = tiles(main).single { placed(it) }
        assertEquals(answer.substring(0, 1), letter(hinted))
        // Locked: neither a tap nor the clear button sends it home.
        tap(hinted)
        spell(main, answer.substring(1, 2))
        // The hand-spelled second letter goes to the next box and clear sends it home, leaving
        // only the hinted tile placed.
        tap(main.findViewById(R.id.sweeping_word)!!)
        assertTrue(placed(hinted))
        assertEquals(1, tiles(main).count { placed(it) })

        // The next hint fills the second box.
        open(main, R.id.btn_help).tap(R.id.btn_open_letter)
        // Sorting the placed tiles by x reads the boxes left to right.
        assertEquals(answer.substring(0, 2), tiles(main).filter { placed(it) }.sortedBy { it.x }.joinToString("") { letter(it) })
    }

    @Test
    fun deletingLettersHidesTheSpareTilesOncePerRiddle() {
        val main = startWith(60)
        val answer = answer(main)
        open(main, R.id.btn_help).tap(R.id.btn_delete_letter)
        assertEquals("52", text(main, R.id.tv_diamonds_earned))
        assertEquals(52, saved(R.string.saved_diamonds))
        for (tile in tiles(main)) assertEquals(letter(tile) in answer, tile.visibility == View.VISIBLE)

        val again = open(main, R.id.btn_help)
        again.tap(R.id.btn_delete_letter)
        // A second delete on the same riddle closes the dialog and charges nothing.
        assertFalse(again.isShowing)
        assertEquals("52", text(main, R.id.tv_diamonds_earned))

        // A solved riddle allows it again on the next one.
        spell(main, answer)
        // Read after the win, since solving can add diamonds; the next delete must take exactly 8
        // from this.
        val won = text(main, R.id.tv_diamonds_earned).toInt()
        tap(main.findViewById(R.id.btn_text)!!)
        open(main, R.id.btn_help).tap(R.id.btn_delete_letter)
        assertEquals(won - 8, text(main, R.id.tv_diamonds_earned).toInt())
    }

    @Test
    fun withFiveDiamondsNeitherHintIsAffordable() {
        val main = startWith(5)
        val help = open(main, R.id.btn_help)
        // 5 is below both costs, so the description shows the not-enough message and every cost
        // turns red.
        assertEquals(main.getString(R.string.message_diamond_not_enough), help.text(R.id.tv_help_description).text)
        assertEquals(red, help.text(R.id.tv_help_description).currentTextColor)
        assertEquals(red, help.text(R.id.tv_open_letter_cost).currentTextColor)
        assertEquals(red, help.text(R.id.tv_delete_letter_cost).currentTextColor)
        help.tap(R.id.btn_open_letter)
        help.tap(R.id.btn_delete_letter)
        // Neither hint runs: the dialog stays open, the balance is unchanged and no tile is placed
        // or hidden.
        assertTrue(help.isShowing)
        assertEquals("5", text(main, R.id.tv_diamonds_earned))
        assertTrue(tiles(main).none { placed(it) || it.visibility != View.VISIBLE })

        help.tap(R.id.tv_close)
        assertFalse(help.isShowing)
    }

    @Test
    fun withSevenDiamondsOnlyOpeningALetterIsAffordable() {
        val main = startWith(7)
        val help = open(main, R.id.btn_help)
        assertEquals(main.getString(R.string.message_diamond_usage), help.text(R.id.tv_help_description).text)
        // 7 covers the cost of 6 but not 8, so only the delete cost is red.
        assertNotEquals(red, help.text(R.id.tv_open_letter_cost).currentTextColor)
        assertEquals(red, help.text(R.id.tv_delete_letter_cost).currentTextColor)
        help.tap(R.id.btn_delete_letter)
        assertTrue(help.isShowing)
        assertEquals("7", text(main, R.id.tv_diamonds_earned))
        // After the refused delete, opening a letter still works: 7 minus 6 leaves 1.
        help.tap(R.id.btn_open_letter)
        assertEquals("1", text(main, R.id.tv_diamonds_earned))
    }

    @Test
    fun aRewardedAdAddsItsRewardToTheDiamonds() {
        val main = startWith(60)
        // Not now and the close view both dismiss the offer without changing the balance.
        val notNow = open(main, R.id.btn_reward_ad)
        notNow.tap(R.id.btn_not_now)
        assertFalse(notNow.isShowing)
        val closed = open(main, R.id.btn_reward_ad)
        closed.tap(R.id.tv_close)
        assertFalse(closed.isShowing)
        assertEquals("60", text(main, R.id.tv_diamonds_earned))

        val reward = open(main, R.id.btn_reward_ad)
        reward.tap(R.id.btn_get_reward)
        assertFalse(reward.isShowing)
        // Getting the reward shows the test ad screen and raises the balance by 10, both on screen
        // and in preferences.
        assertTrue(ShadowDialog.getLatestDialog() is TestAdScreen)
        assertEquals("70", text(main, R.id.tv_diamonds_earned))
        assertEquals(70, saved(R.string.saved_diamonds))
    }
}
