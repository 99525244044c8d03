/*
 * Checks that score, diamonds, level and solved marks persist, and how MyDatabase treats the
 * riddle file it finds. Tests write or edit database.db directly, construct MyDatabase, then read
 * the file back through Game.database. An older file should be replaced by the shipped one with
 * its passed marks kept by qid; a current one should be opened untouched.
 */
package kg.nooken.tabyshmak

import android.database.sqlite.SQLiteDatabase
import kg.nooken.tabyshmak.Game.answer
import kg.nooken.tabyshmak.Game.spell
import kg.nooken.tabyshmak.Game.text
import kg.nooken.tabyshmak.data.db.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Progress kept across restarts and across an update of the riddle database. */
@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    private val file get() = Game.app.getDatabasePath("database.db")

    /** qid to passed mark, of the app's database file. */
    private fun marks(): Map<Int, String?> = Game.database().use { db ->
        db.rawQuery("SELECT qid, passed FROM questions", null).use {
            // Yields qid-to-passed pairs until the cursor runs out; passed is null for an unsolved
            // riddle.
            generateSequence { if (it.moveToNext()) it.getInt(0) to it.getString(1) else null }.toMap()
        }
    }

    /**
     * Reads SQLite's user_version, the value set through db.version below.
     */
    private fun version() = Game.database().use { it.version }

    @Test
    fun scoreDiamondsLevelAndSolvedRiddlesSurviveARestart() {
        val main = Game.start()
        val solved = text(main, R.id.tv_question)
        spell(main, answer(main))
        Game.tap(main.findViewById(R.id.btn_text)!!)
        val shown = listOf(R.id.tv_start_earned, R.id.tv_diamonds_earned, R.id.tv_level).map { text(main, it) }

        // A second start in the same application reads the saved preferences, so the three values
        // must match.
        val restarted = Game.start()
        assertEquals(shown, listOf(R.id.tv_start_earned, R.id.tv_diamonds_earned, R.id.tv_level).map { text(restarted, it) })
        assertEquals("2", text(restarted, R.id.tv_level))
        val db = MyDatabase(Game.app)
        repeat(40) { db.getQuestion().use { assertNotEquals(solved, it.getString(it.getColumnIndex("question"))) } }
    }

    @Test
    fun anOlderDatabaseIsReplacedByTheShippedOneWithItsSolvedMarksKept() {
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE questions (qid INTEGER PRIMARY KEY, question TEXT, answer TEXT, passed TEXT)")
            for (qid in 1..3) db.execSQL("INSERT INTO questions VALUES (?, 'old', 'ескi', ?)", arrayOf(qid, if (qid < 3) "true" else null))
            // Version 2, older than the shipped file, with qid 1 and 2 marked solved and qid 3
            // not.
            db.version = 2
        }
        MyDatabase(Game.app)

        assertEquals(3, version())
        val marks = marks()
        // More than 3 rows and no old questions show the shipped data replaced the file, while the
        // marks stay on qid 1 and 2.
        assertTrue(marks.size > 3)
        assertEquals(setOf(1, 2), marks.filterValues { it != null }.keys)
        Game.database().use { db -> db.rawQuery("SELECT * FROM questions WHERE question = 'old'", null).use { assertEquals(0, it.count) } }
    }

    @Test
    fun aCurrentDatabaseIsOpenedAsItIs() {
        MyDatabase(Game.app).setPassed(5)
        // qid 6 is edited directly, so a recopy of the shipped file would show by losing it.
        Game.database().use { it.execSQL("UPDATE questions SET question = 'kept' WHERE qid = 6") }
        MyDatabase(Game.app)
        assertEquals(setOf(5), marks().filterValues { it != null }.keys)
        Game.database().use { db -> db.rawQuery("SELECT * FROM questions WHERE question = 'kept'", null).use { assertEquals(1, it.count) } }
    }

    @Test
    fun whenEveryRiddleIsSolvedRiddlesComeRoundAgain() {
        val db = MyDatabase(Game.app)
        for (qid in marks().keys) db.setPassed(qid)
        // With every riddle marked, getQuestion still returns one row instead of none.
        db.getQuestion().use { assertEquals(1, it.count) }
    }
}
