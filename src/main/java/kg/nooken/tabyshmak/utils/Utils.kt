/*
 * Static helpers for a letter puzzle: launch and ad counters kept in the "apprater" preferences, a
 * key-value store in the preferences file named by R.string.saved_preference_key, timer text,
 * device and network queries, and hint actions on the board. The hint helpers change the shared
 * Letter and LetterBox lists in place and call AnimationManager to move tile views, so both lists
 * must describe the same board. rateApp and showIntAdPref share one counter file; the
 * saveLocalStore overloads and the readLocalStore methods share the other.
 */
package kg.nooken.tabyshmak.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import kg.nooken.tabyshmak.R
import kg.nooken.tabyshmak.data.model.Letter
import kg.nooken.tabyshmak.data.model.LetterBox
import java.util.Random

class Utils {

    companion object {

        const val costOpenLetter: Int = 6
        const val costDeleteLetter: Int = 8
        const val defaultDiamonds: Int = 60

        fun toast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * Adds one to the stored launch count and, once there have been at least 3 launches and 3
         * days have passed since the first recorded launch, shows the rating dialog; a stored
         * "dontshowagain" flag ends it before any counting.
         */
        fun rateApp(activity: Activity) {
            val prefs = activity.getSharedPreferences("apprater", 0)
            if (prefs.getBoolean("dontshowagain", false)) return

            val editor = prefs.edit()
            var launch_count = prefs.getLong("launch_count", 0) + 1 // Increment launch counter
            editor.putLong("launch_count", launch_count)

            var date_firstLaunch = prefs.getLong("date_firstlaunch", 0)

            // A stored 0 means no first-launch time yet, so the first call records the current
            // time.
            if (date_firstLaunch == 0L) {
                date_firstLaunch = System.currentTimeMillis()
                editor.putLong("date_firstlaunch", date_firstLaunch)
            }

            // Wait at least 3 days before opening
            if (launch_count >= 3) {
                // 3 days are 259,200,000 ms; the Int product 259,200 is widened by the 1000L
                // factor, so the sum stays Long.
                if (System.currentTimeMillis() >= date_firstLaunch + 3 * 24 * 60 * 60 * 1000L) {
                    // The same editor is passed on, so any values DialogManager puts into it
                    // before this method returns are saved by the apply below along with the
                    // counters.
                    DialogManager.rateApp(activity, editor)
                }
            }

            editor.apply()
        }

        /**
         * Returns true once the incremented ad count exceeds 2. The count is only applied on the
         * false path: stored 0 gives 1 (saved, false), then 2 (saved, false), then 3 (not saved,
         * true), and from then on every call computes 3 and returns true.
         */
        fun showIntAdPref(activity: Activity): Boolean {
            val prefs = activity.getSharedPreferences("apprater", 0)
                val editor = prefs.edit()
                var adCount = prefs.getInt("ad_count", 0)
                adCount++
                editor.putInt("ad_count", adCount) // Increment ad counter
                when {
                    adCount > 2 -> return true
                    else -> editor.apply()
                }
            return false
        }

        /**
         * A null tag falls back to "Nooken".
         */
        fun log(tag: String?, message: String) {
            when (tag) {
                null -> Log.d("Nooken", message)
                else -> {
                    Log.d(tag, message)
                }
            }
        }

        /**
         * Writes with commit, so the value is stored before the method returns; the elvis return
         * is taken only when the editor is null, since putString returns the editor.
         */
        fun saveLocalStore(context: Context,  key: String, value: String?) {
            val settings = context.getSharedPreferences(context.getString(R.string.saved_preference_key), Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor? = settings?.edit()
            editor?.putString(key, value) ?: return
            editor.commit()
        }
        fun saveLocalStore(context: Context,  key: String, value: Int) {
            val settings = context.getSharedPreferences(context.getString(R.string.saved_preference_key), Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor? = settings?.edit()
            editor?.putInt(key, value) ?: return
            editor.commit()
        }
        fun saveLocalStore(context: Context, key: String, value: Boolean) {
            val settings = context.getSharedPreferences(context.getString(R.string.saved_preference_key), Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor? = settings?.edit()
            editor?.putBoolean(key, value) ?: return
            editor.commit()
        }
        fun readLocalStore(context: Context,  key: String): String? {
            return context.getSharedPreferences(context.getString(R.string.saved_preference_key), Context.MODE_PRIVATE).getString(key, null)
        }
        /**
         * A missing key reads as true, so callers cannot tell an unset flag from a stored true.
         */
        fun readLocalStoreBoolean(context: Context,  key: String): Boolean {
            return context.getSharedPreferences(context.getString(R.string.saved_preference_key), Context.MODE_PRIVATE).getBoolean(key, true)
        }
        /**
         * A missing key reads as -1, which callers must treat as unset.
         */
        fun readLocalStoreInt(context: Context,  key: String): Int {
            return context.getSharedPreferences(context.getString(R.string.saved_preference_key), Context.MODE_PRIVATE).getInt(key, -1)
        }

        /**
         * Hours are not padded; minutes and seconds always take two digits, and under an hour the
         * "0:" prefix stays. 3,725,000 ms gives 1 h, 2 min, 5 s, so "1:02:05"; 65,000 ms gives
         * "0:01:05".
         */
        fun milliSecondsToTimer(milliseconds: Long): String {
            var finalTimerString = "0:"
            var secondsString = ""

            // Convert total duration into time
            val hours = (milliseconds / (1000 * 60 * 60)).toInt()
            // The remainder below one hour is converted to Int before dividing by 60,000, which
            // cannot overflow since it is under 3,600,000.
            val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
            val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
            // Add hours if there, otherwise keep "0:"
            if (hours > 0) {
                finalTimerString = "$hours:"
            }

            // Prepending 0 to seconds if it is one digit
            secondsString = if (seconds < 10) {
                "0$seconds"
            } else {
                "" + seconds
            }
            val minString = if (minutes < 10) "0$minutes" else "" + minutes
            finalTimerString = "$finalTimerString$minString:$secondsString"

            // return timer string
            return finalTimerString
        }

        /**
         * Takes whole seconds. 3725 gives "1:02:05".
         */
        fun secondsToTimer(totalSeconds: Long): String {
            // Same layout as milliSecondsToTimer with second units; 59 gives "0:00:59".
            var finalTimerString = "0:"
            var secondsString = ""

            // Convert total duration into time
            val hours = (totalSeconds / (60 * 60)).toInt()
            val minutes = (totalSeconds % (60 * 60)).toInt() / (60)
            val seconds = (totalSeconds % (60 * 60) % (60)).toInt()
            // Add hours if there, otherwise keep "0:"
            if (hours > 0) {
                finalTimerString = "$hours:"
            }

            // Prepending 0 to seconds if it is one digit
            secondsString = if (seconds < 10) {
                "0$seconds"
            } else {
                "" + seconds
            }
            val minString = if (minutes < 10) "0$minutes" else "" + minutes
            finalTimerString = "$finalTimerString$minString:$secondsString"

            // return timer string
            return finalTimerString
        }

        /**
         * getPackageInfo throws NameNotFoundException if the package is not found. From API 28 the
         * long version code is cut to Int; earlier versions read the deprecated versionCode field.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersionCode(activity: Activity): Int {
            val pm = activity.packageManager
            val pInfo = pm.getPackageInfo(activity.packageName, 0)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                pInfo.longVersionCode.toInt()
            else
                pInfo.versionCode
        }

        /**
         * Returns true only when the active network uses a Wi-Fi, cellular or Ethernet transport;
         * from API 23 it reads NetworkCapabilities, and before that it reads the deprecated
         * NetworkInfo type. No active network gives false.
         */
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
                return when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                @Suppress("DEPRECATION")
                return connectivityManager.activeNetworkInfo?.run {
                    when (type) {
                        ConnectivityManager.TYPE_WIFI,
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_ETHERNET -> true
                        else -> false
                    }
                } ?: false
            }
        }

        /**
         * Scales by densityDpi over the 160 dpi baseline, so 10 dp on a 480 dpi screen gives 30
         * px.
         */
        fun dpToPixel(dp: Float, context: Context): Float {
            val resources: Resources = context.resources
            val metrics: DisplayMetrics = resources.displayMetrics
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        /**
         * Fills a fresh DisplayMetrics from the default display and returns its width in pixels.
         */
        fun getScreenWidth(windowManager: WindowManager): Int {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        /**
         * Places one correct tile per call in two passes. The first pass returns every unlocked
         * tile to its origin and frees each unlocked box, leaving locked boxes and tiles in place.
         * The second pass walks the boxes with i as the index into answer, so the first free box
         * gets a free tile matching answer at that index. For answer "KOL" with box 0 locked on K,
         * box 1 is the first free one, i is 1, and the "O" tile is moved there.
         */
        fun helpOpenLetter(answer: String, letterObjects: ArrayList<Letter>, letterBoxes: ArrayList<LetterBox>) {
            var i = 0
            for (letterBox in letterBoxes) {
                // reset all
                var letterHasCleared = false
                for (letterObj in letterObjects) {
                    // A tile moves home whenever the current box is unlocked, so with several
                    // unlocked boxes the same tiles are reset again for each box.
                    if (!letterBox.locked && !letterObj.locked) {
                        letterObj.locked = false
                        letterObj.busy = false
                        AnimationManager.move(letterObj.view, letterObj.xOrigin, letterObj.yOrigin)
                        letterHasCleared = true
                    }
                }
                if (letterHasCleared) letterBox.letter = null
                if (!letterBox.locked) letterBox.busy = false
            }
            for (letterBox in letterBoxes) {
                if (!letterBox.busy) {
                    for (letterObj in letterObjects) {
                        // answer must have at least as many characters as the index of the first
                        // free box, or this lookup throws.
                        if (answer[i].toString() == letterObj.letter) {
                            if (!letterObj.locked && !letterObj.busy) {
                                letterBox.busy = true
                                letterBox.locked = true
                                letterBox.letter = letterObj.letter
                                letterObj.letterBox = letterBox
                                letterObj.locked = true
                                letterObj.busy = true
                                // Box and tile are both marked locked, so later passes of this
                                // method leave this pair in place.
                                AnimationManager.move(letterObj.view, letterBox.xOrigin, letterBox.yOrigin)
                                break
                            }
                        }
                    }
                    // Stops after the first free box, whether or not a matching tile was found, so
                    // each call fills at most one box.
                    break
                }
                i++
            }

        }

        /**
         * Hides every tile whose letter is not found in answer and frees any busy box holding that
         * letter; the box's letter value and the tile's own flags are left as they were.
         */
        fun helpDeleteLetter(answer: String, letterObjects: ArrayList<Letter>, letterBoxes: ArrayList<LetterBox>) {
            for (letterObj in letterObjects) {
                if (!answer.contains(letterObj.letter)) {
                    for (letterBox in letterBoxes) {
                        if (letterBox.busy && letterBox.letter == letterObj.letter) letterBox.busy = false
                    }
                    letterObj.view.visibility = View.GONE
                }
            }
        }

        /**
         * Removes every character of answerLetters from alphabet, then draws 12 random characters
         * from what remains.
         */
        fun setShuffleLetterList(answerLetters: CharArray, alphabet: String): ArrayList<Char> {
            val shuffleLetters = ArrayList<Char>()
            var remaining = alphabet

            for (lt in answerLetters) {
                // replace drops every occurrence, so duplicates in alphabet are removed too.
                remaining = remaining.replace(lt.toString(), "")
            }

            for (i in 1..12) {
                // remaining must still hold a character on every draw; an empty string makes
                // nextInt(0) throw IllegalArgumentException.
                val rand = Random().nextInt(remaining.length)
                val sm = remaining[rand]
                shuffleLetters.add(sm)
                // Removing the drawn character keeps the 12 picks distinct, which needs at least
                // 12 distinct characters left after the answer is removed.
                remaining = remaining.replace(sm.toString(), "")
            }
            return shuffleLetters
        }

    }

}
