/*
 * Holds shared AdMob helpers in a companion object: one AdRequest built once and reused by every
 * load, plus a single interstitial slot. createIntAd fills that slot asynchronously, setting it on
 * success and clearing it on failure. showIntAd and displayInterstitialAd show it only if a load
 * has already completed. Banner helpers either create an adaptive-size AdView inside a container
 * or load an AdView already in the layout, and getAdRequestConfiguration supplies test device ids
 * for requests.
 */
package kg.nooken.tabyshmak.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdsManager {

    companion object {
        private var request = AdRequest.Builder().build()
        /**
         * Shared by all callers; it stays null until a load succeeds and is set back to null when
         * a later load fails. Nothing here clears it after show, so the shown object stays in the
         * slot.
         */
        var interstitial: InterstitialAd? = null

        fun createIntAd(activity: Activity?, adUnitId: String?) {
            // activity must not be null or the !! throws; a null adUnitId reaches the loader as
            // the text "null" through toString.
            InterstitialAd.load(activity!!.baseContext, adUnitId.toString(), request,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitial = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            interstitial = interstitialAd
                        }
                    })
        }

        fun showIntAd(activity: Activity) {
            if (interstitial != null) {
                interstitial!!.show(activity)
            }
        }

        /**
         * Loads a banner-sized AdView that is never attached to a layout and uses its onAdLoaded
         * only as a trigger to show the interstitial already in the slot. It does not load an
         * interstitial itself, so createIntAd has to have succeeded first.
         */
        fun displayInterstitialAd(activity: Activity?, adUnitId: String?) {

            val adView = AdView(activity!!)
            adView.adUnitId = adUnitId!!
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    if (interstitial != null) {
                        interstitial!!.show(activity)
                    }
                }
            }
            adView.adSize = getAdSize(activity)
            adView.loadAd(request)
        }

        fun displayBannerAd(activity: Activity, adContainerView: FrameLayout, adUnitId: String) {
            val adView = AdView(activity)
            adView.adUnitId = adUnitId
            // The container is made visible only once an ad has loaded, so a container that starts
            // hidden appears only after an ad arrives.
            adContainerView.addView(adView)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    adContainerView.visibility = View.VISIBLE
                }
            }
            adView.adSize = getAdSize(activity)
            adView.loadAd(request)
        }

        fun displayBannerAd(activity: Activity, adViewID: Int): AdView {
            // The view must already exist in the activity's layout with its size and unit id set
            // there, since this overload sets neither.
            val adView: AdView = activity.findViewById(adViewID)
            adView.loadAd(request)
            return adView
        }

        fun getAdRequestConfiguration(): RequestConfiguration {
            val testDeviceIds = ArrayList<String>()
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
            testDeviceIds.add("0A3D3E6F44062CB8FE97786135EA88BB")
            testDeviceIds.add("DD92BA135D5C5187C55F25AC02939461")
            testDeviceIds.add("B32915A1C7C247F8879687E73856F916")
            testDeviceIds.add("B0504B52E4D655D21A246725B9B04EFB")
            testDeviceIds.add("E4C5AE159A0845CB9D0AA2E7691D7A7B")
            testDeviceIds.add("39E233BEECC29B665F59909A90535CB0")
            return RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        }

        /**
         * Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
         * px at density 2.75 gives 392 dp after truncation.
         */
        private fun getAdSize(activity: Activity): AdSize {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

    }

}
