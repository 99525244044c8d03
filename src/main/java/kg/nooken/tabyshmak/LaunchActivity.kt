/*
 * Shows a full-screen splash layout, asks AdsManager to prepare an interstitial, then opens
 * MainActivity after a three-second delay on the main thread and closes itself.
 */
package kg.nooken.tabyshmak

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kg.nooken.tabyshmak.databinding.ActivityLaunchBinding
import kg.nooken.tabyshmak.utils.AdsManager

class LaunchActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityLaunchBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        AdsManager.createIntAd(this, getString(R.string.admob_interstitial))
        showCustomUI()
        startApp()
    }

    private fun showCustomUI() {
        val decorView: View = window.decorView
        // These flags let the layout draw behind the status bar while keeping the insets stable.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }

    private fun startApp() {
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }, 3000)
    }

    // Leaving the splash stops the wait; coming back starts it again.
    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback, including the delayed launch.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        startApp()
    }

}
