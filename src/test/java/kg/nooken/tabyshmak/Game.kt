package kg.nooken.tabyshmak

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool

/** Drives the app for the tests as a user would: from its launcher activity, by taps. */
object Game {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(millis: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The launcher activity, built as Android starts it. */
    fun splash(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The main screen that the splash opens after 3 s. */
    fun start(): MainActivity {
        val splash = splash()
        idle(3000)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            .also { idle() }
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun letterViews(activity: Activity): List<View> {
        val layout = activity.findViewById<ViewGroup>(R.id.layout_letters)!!
        return (0 until layout.childCount).map { layout.getChildAt(it) }
    }

    fun boxes(activity: Activity) = letterViews(activity).filter { it.findViewById<View>(R.id.tv_letter_box) != null }

    fun tiles(activity: Activity) = letterViews(activity).filter { it.findViewById<View>(R.id.tv_letter_box_word) != null }

    fun letter(tile: View) = tile.findViewById<TextView>(R.id.tv_letter_box_word)!!.text.toString()

    /** A tile sits in a box when it is on the boxes' row. */
    fun placed(tile: View) = tile.y == 0f

    fun database(): SQLiteDatabase =
        SQLiteDatabase.openDatabase(app.getDatabasePath("database.db").path, null, SQLiteDatabase.OPEN_READWRITE)

    /** The answer of the riddle on screen, read from the riddle database. */
    fun answer(activity: Activity): String = database().use { db ->
        db.rawQuery("SELECT answer FROM questions WHERE question = ?", arrayOf(text(activity, R.id.tv_question))).use {
            it.moveToFirst()
            it.getString(0).lowercase()
        }
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** Taps, for each letter of word, a tile with that letter still in the tray. */
    fun spell(activity: Activity, word: String) {
        for (c in word) tap(tiles(activity).first { letter(it) == c.toString() && !placed(it) && it.visibility == View.VISIBLE })
    }

    /** The sounds that the main screen's own SoundPool has played. */
    fun sounds(main: MainActivity): ShadowSoundPool =
        shadowOf(MainActivity::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(main) as SoundPool)

    fun saved(key: Int): Int =
        app.getSharedPreferences(app.getString(R.string.saved_preference_key), Context.MODE_PRIVATE).getInt(app.getString(key), -1)
}
