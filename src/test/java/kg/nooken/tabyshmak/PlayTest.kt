/*
 * Plays the main screen through taps on letter tiles and buttons, and checks tile positions, the
 * win panel, score, sounds, vibration and the saved level. JUnit builds a new instance for each
 * test, so each test starts its own main screen from the splash. A tile whose y is 0 counts as
 * placed in a box, and its x shows which box it is in.
 */
package kg.nooken.tabyshmak

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.TestAdScreen
import kg.nooken.tabyshmak.Game.answer
import kg.nooken.tabyshmak.Game.boxes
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Placing letters, checking the answer, the next riddle, sound on and off. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {
    private val main = Game.start()
    private val clear get() = main.findViewById<View>(R.id.sweeping_word)!!
    private val win get() = main.findViewById<View>(R.id.layout_win)!!

    @Test
    fun tilesGoToTheFirstFreeBoxAndBackAndTheClearButtonSendsThemHome() {
        val (first, second) = tiles(main).filter { it.visibility == View.VISIBLE }
        tap(first)
        assertTrue(placed(first))
        // A tile moved into a box takes that box's x.
        assertEquals(boxes(main)[0].x, first.x)
        assertEquals(View.VISIBLE, clear.visibility)
        assertTrue(Game.sounds(main).wasResourcePlayed(R.raw.letter_click))

        tap(first)
        assertFalse(placed(first))
        // The clear button shows only while at least one tile sits in a box.
        assertEquals(View.INVISIBLE, clear.visibility)

        tap(second)
        tap(first)
        // The first tile now goes to the second box, because the second tile holds the first.
        assertEquals(boxes(main)[1].x, first.x)
        tap(clear)
        assertFalse(placed(first) || placed(second))
        assertEquals(View.INVISIBLE, clear.visibility)
    }

    @Test
    fun theRightAnswerWinsStarsAndMarksTheRiddleSolved() {
        val answer = answer(main)
        spell(main, answer)
        assertEquals(View.VISIBLE, win.visibility)
        assertEquals(answer, text(main, R.id.tv_win_answer))
        val score = text(main, R.id.tv_start_earned).toInt()
        // The star reward falls between 2 and 4 and is saved as the score; diamonds end at 60 or
        // 65, so a win may add 5.
        assertTrue(score in 2..4)
        assertEquals(score, saved(R.string.saved_score))
        assertTrue(text(main, R.id.tv_diamonds_earned) in setOf("60", "65"))
        assertTrue(Game.sounds(main).wasResourcePlayed(R.raw.win))
        // Solving sets the riddle's passed column in the database.
        Game.database().use { db ->
            db.rawQuery("SELECT passed FROM questions WHERE answer = ?", arrayOf(answer)).use {
                it.moveToFirst()
                assertFalse(it.isNull(0))
            }
        }
    }

    @Test
    fun aTapRightAfterTheWinningLetterWinsOnlyOnce() {
        val answer = answer(main)
        spell(main, answer.dropLast(1))
        val last = tiles(main).first { Game.letter(it) == answer.takeLast(1) && !placed(it) }
        // Both clicks run before the main looper is idled, so the second one lands while the win
        // is still pending.
        last.performClick()
        tiles(main).first { it != last && !placed(it) }.performClick()
        Game.idle()
        // The score starts at 0, so the win star equals the total only if the reward was added
        // once.
        assertEquals(text(main, R.id.tv_win_reward_star), "+" + text(main, R.id.tv_start_earned))
    }

    @Test
    fun aWrongWordVibratesAndPlaysTheWrongSoundOnly() {
        val answer = answer(main)
        val tiles = tiles(main)
        // The answer's letters, last one first: a wrong word when the answer is not all one letter.
        spell(main, answer.reversed().takeIf { it != answer } ?: tiles.map { Game.letter(it) }.first { it[0] !in answer }.repeat(answer.length))
        // The shadow vibrator records the duration of the last vibration.
        assertEquals(200L, shadowOf(main.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        assertTrue(Game.sounds(main).wasResourcePlayed(R.raw.wrong))
        assertEquals(View.GONE, win.visibility)
        assertEquals("0", text(main, R.id.tv_start_earned))

        // Every box is full: another tile stays in the tray.
        val spare = tiles.first { !placed(it) }
        tap(spare)
        assertFalse(placed(spare))
    }

    @Test
    fun nextRiddleRaisesTheLevelAndShowsAnInterstitialEveryThirdPress() {
        val ads = IntArray(4)
        for (press in 0 until 4) {
            val before = text(main, R.id.tv_question)
            spell(main, answer(main))
            tap(main.findViewById(R.id.btn_text)!!)
            // getShownDialogs counts every dialog shown so far in the test, so each entry is a
            // running total.
            ads[press] = ShadowDialog.getShownDialogs().count { it is TestAdScreen }
            // The level starts at 1, so it reads 2 after the first press.
            assertEquals(press + 2, saved(R.string.saved_level))
            assertEquals((press + 2).toString(), text(main, R.id.tv_level))
            assertNotEquals(before, text(main, R.id.tv_question))
            assertEquals(View.GONE, win.visibility)
        }
        // The counter starts at 2, so the first press shows one, then every third.
        assertEquals(listOf(1, 1, 1, 2), ads.toList())
    }

    @Test
    fun theVolumeButtonMutesEverySoundAndTurnsItBackOn() {
        val volume = main.findViewById<ImageView>(R.id.volume_enable)!!
        tap(volume)
        assertEquals(R.drawable.ic_mute, shadowOf(volume.drawable).createdFromResId)
        // Clearing the record keeps sounds played before the mute out of the next check.
        Game.sounds(main).clearPlayed()
        tap(tiles(main)[0])
        assertFalse(Game.sounds(main).wasResourcePlayed(R.raw.letter_click))

        tap(volume)
        assertEquals(R.drawable.ic_volume, shadowOf(volume.drawable).createdFromResId)
        // tiles[0] already sits in a box, so a second tile is placed instead.
        tap(tiles(main)[1])
        assertTrue(Game.sounds(main).wasResourcePlayed(R.raw.letter_click))
    }
}
