/*
 * Runs the app the way a launcher does and reports what it shows, asserting nothing. It opens the
 * launch activity, prints its app name, saves a PNG and idles past the splash. It then opens the
 * activity the splash started, prints the level, score, diamonds, riddle and letter layout, and
 * saves that screen too. GraphicsMode NATIVE draws the views with real rendering, so the saved
 * PNGs show the screens.
 */
package kg.nooken.tabyshmak

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: `mvn -Pstart test` starts the app as Android would, from its launcher activity,
 * lets the splash pass, and prints what each screen shows, with a PNG of each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, so whichever activity that
        // names is the one opened.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("Splash: " + splash.findViewById<TextView>(R.id.text_app).text)
        save(splash, "splash")
        // Three seconds lets the splash's timer fire and start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val main = open(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun text(id: Int) = main.findViewById<TextView>(id).text
        val letters = main.findViewById<android.view.ViewGroup>(R.id.layout_letters)
        // Children of layout_letters that hold tv_letter_box_word are counted as tiles; the rest
        // are counted as answer boxes.
        val views = (0 until letters.childCount).map { letters.getChildAt(it) }
        val tiles = views.mapNotNull { it.findViewById<TextView>(R.id.tv_letter_box_word)?.text }
        println("Main screen: level ${text(R.id.tv_level)}, score ${text(R.id.tv_start_earned)}, diamonds ${text(R.id.tv_diamonds_earned)}")
        println("Riddle: " + text(R.id.tv_question))
        println("Answer boxes: ${views.size - tiles.size}; tiles: ${tiles.joinToString(" ")}")
        save(main, "main")
    }

    private fun open(intent: Intent): Activity {
        // The intent must name a component; asSubclass throws if that class is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // setup has already laid out the decor view, so its size is nonzero; createBitmap rejects
        // a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is under target/screens relative to the working directory, and a file of the
        // same name is overwritten.
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $file")
    }
}
