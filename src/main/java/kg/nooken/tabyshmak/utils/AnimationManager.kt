/*
 * Runs short view animations: move slides a view to a translation offset, and the win-dialog pair
 * fades an overlay in or out. At the same time it zooms the overlay's content with the zoom_in or
 * zoom_out resource. Show and hide act on the same two views: show keeps the overlay invisible
 * until the zoom starts, and hide removes it from layout only when the fade ends.
 */
package kg.nooken.tabyshmak.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import kg.nooken.tabyshmak.R

class AnimationManager {

    companion object {
        /**
         * Both animators start together with the same 300 ms duration, so a diagonal move stays in
         * step; x and y are translation offsets from the layout position, not absolute
         * coordinates.
         */
        fun move(view: View, x: Float, y: Float) {
            ObjectAnimator.ofFloat(view, "translationX", x).apply {
                duration = 300
                start()
            }
            ObjectAnimator.ofFloat(view, "translationY", y).apply {
                duration = 300
                start()
            }
        }

        fun showWinDialog(context: Context, layoutWinDialog: View, layoutWinDialogContent: View) {
            // Hidden first so the overlay doesn't flash at full opacity before the animations
            // begin; the zoom listener makes it visible on the animation's first frame.
            layoutWinDialog.visibility = View.INVISIBLE

            val animationZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
            val animationFadeIn = AlphaAnimation(0.0F, 1.0F)

            animationFadeIn.interpolator = DecelerateInterpolator()
            animationFadeIn.duration = 300

            animationZoomIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    layoutWinDialog.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })

            layoutWinDialogContent.startAnimation(animationZoomIn)
            layoutWinDialog.startAnimation(animationFadeIn)

        }

        fun hideWinDialog(context: Context, layoutWinDialog: View, layoutWinDialogContent: View) {
            val animationZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            val animationFadeOut = AlphaAnimation(1.0F, 0.0F)
            animationFadeOut.interpolator = DecelerateInterpolator()
            animationFadeOut.duration = 300

            animationFadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // GONE is set only here so the fade-out can be seen; a view Animation doesn't keep
                // its end state by default, so without this the view would reappear at full alpha
                // when the fade finishes.
                override fun onAnimationEnd(animation: Animation) {
                    layoutWinDialog.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            layoutWinDialogContent.startAnimation(animationZoomOut)
            layoutWinDialog.startAnimation(animationFadeOut)
        }

    }
}
