/*
 * Keeps a questions database and remembers which questions were passed. On construction it reads
 * the passed ids, reopens the database with a forced upgrade to DATABASE_VERSION, and re-marks
 * those ids if the stored version was older. After that, getQuestion picks random questions and
 * setPassed marks them.
 */
package kg.nooken.tabyshmak.data.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class MyDatabase(context: Context) : SQLiteAssetHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    private lateinit var db: SQLiteDatabase

    init {
        this.db = createOrOpenDatabase(false)!!
        val cursor = getPassedQuestions() // collect ids of already passed questions
        // One slot per passed row; with no passed rows the array is empty and nothing is restored.
        val arr = IntArray(cursor.count) { 0 }
        if (cursor.moveToFirst()) {
            var i = 0
            do {
                arr[i] = cursor.getInt(cursor.getColumnIndex("qid"))
                i++
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The ids are gathered before this reopen so the upgrade branch below can restore them.
        this.db.close()
        this.setForcedUpgrade(DATABASE_VERSION) // force upgrade
        db = this.createOrOpenDatabase(false)!!
        if (db.version < DATABASE_VERSION) { // database is older than the current version
            db.version = mNewVersion
            db = createOrOpenDatabase(true)!!

            // restore the passed marks on the upgraded database
            for (i in arr) {
                setPassed(i)
            }
        }
    }

    // region Questions
    fun getQuestion(): Cursor {
        val projection = arrayOf("qid", "question", "answer", "passed")

        // Picks one random unpassed row; once every question is passed it falls back to any random
        // row.
        var cursor: Cursor = db.query(TABLE_QUESTIONS, projection, "passed IS NULL", null, null,
                null, "RANDOM()", "1")
        if (cursor.count == 0) { // all questions passed
            cursor.close()
            cursor = db.query(TABLE_QUESTIONS, projection, null, null,
                    null, null, "RANDOM()", "1")
        }

        cursor.moveToFirst()
        return cursor
    }

    private fun getPassedQuestions(): Cursor {
        val projection = arrayOf("qid", "passed")

        val cursor = db.query(TABLE_QUESTIONS, projection, "passed IS NOT NULL", null, null,
                null, null, null)

        cursor.moveToFirst()
        return cursor
    }

    fun setPassed(qid: Int) {
        // A non-null passed removes the row from getQuestion's first query and adds it to
        // getPassedQuestions.
        db.execSQL("update " + TABLE_QUESTIONS + " set passed = \"true\" where qid = " + qid)
    }
    // endregion

    companion object {
        private const val TABLE_QUESTIONS = "questions"
        private const val DATABASE_NAME = "database.db"
        private const val DATABASE_VERSION = 3
    }
}
