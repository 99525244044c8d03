/*
 * Checks the splash timing and the first riddle the main screen shows. The splash tests step the
 * main looper in milliseconds to pin the start of MainActivity to exactly 3000 ms, and to show
 * that stopping the splash resets that count. The main-screen tests read the riddle's answer,
 * boxes and tiles through Game helpers and compare their letters and sizes.
 */
package kg.nooken.tabyshmak

import kg.nooken.tabyshmak.Game.answer
import kg.nooken.tabyshmak.Game.boxes
import kg.nooken.tabyshmak.Game.idle
import kg.nooken.tabyshmak.Game.letter
import kg.nooken.tabyshmak.Game.text
import kg.nooken.tabyshmak.Game.tiles
import kg.nooken.tabyshmak.data.db.MyDatabase
import kg.nooken.tabyshmak.utils.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash, and the main screen opening on a riddle. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensTheMainScreenAfterThreeSecondsAndRequestsAnInterstitial() {
        // Cleared first, so a non-null value after 2900 ms shows that this splash requested the
        // interstitial.
        AdsManager.interstitial = null
        val splash = Game.splash()
        assertEquals(Game.app.getString(R.string.app_name), text(splash, R.id.text_app))
        // At 2900 ms, 100 short of three seconds, nothing has started and the splash is not
        // finishing; the next 100 ms reach 3000 and MainActivity starts.
        idle(2900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)
        assertNotNull(AdsManager.interstitial)

        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingTheSplashStopsItsTimerAndComingBackStartsItAgain() {
        val intent = Game.app.packageManager.getLaunchIntentForPackage(Game.app.packageName)!!
        val splash = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().pause().stop()
        // While the splash is stopped, a full 3000 ms passes with no start; after restart and
        // resume, another full 3000 ms must pass.
        idle(3000)
        assertNull(shadowOf(splash.get()).peekNextStartedActivity())

        splash.restart().resume()
        idle(3000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun newPlayerSeesARiddleFromTheDatabaseWithItsBoxesAndTiles() {
        val main = Game.start()
        assertEquals("0", text(main, R.id.tv_start_earned))
        assertEquals("60", text(main, R.id.tv_diamonds_earned))
        assertEquals("1", text(main, R.id.tv_level))

        val answer = answer(main)
        assertEquals(answer.length, boxes(main).size)
        val letters = tiles(main).map { letter(it) }.toMutableList()
        assertEquals(12, letters.size)
        // Each answer letter removes one tile, so a letter used twice in the answer needs two
        // matching tiles among the 12.
        for (c in answer) assertTrue("$c in $letters", letters.remove(c.toString()))
    }

    @Test
    fun aNineLetterAnswerShowsNineSeparateSmallBoxesAndTiles() {
        MyDatabase(Game.app)
        // Every question whose answer is not 9 characters long is marked passed, which leaves only
        // nine-letter riddles for the start to pick.
        Game.database().use { it.execSQL("UPDATE questions SET passed = 'true' WHERE length(answer) != ?", arrayOf(9)) }
        val main = Game.start()
        val small = main.resources.getDimension(R.dimen.letter_width_small).toInt()

        val boxes = boxes(main).sortedBy { it.x }
        assertEquals(9, boxes.size)
        // Sizes are compared with letter_width_small truncated to an int; every box and tile must
        // be that square.
        for (view in boxes + tiles(main)) assertEquals(listOf(small, small), listOf(view.width, view.height))
        // Boxes sorted by x must not overlap: a box at x 0 with width 30 needs the next box at x
        // 30 or more.
        boxes.zipWithNext { a, b -> assertTrue("${a.x} + ${a.width} <= ${b.x}", a.x + a.width <= b.x) }
    }
}
