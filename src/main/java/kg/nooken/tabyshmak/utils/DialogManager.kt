/*
 * Builds the game's dialogs as companion functions: a rating prompt, a dialog for a pushed
 * message, and the help and reward dialogs. rateApp and fcmMessage inflate a layout into a
 * non-cancelable AlertDialog whose buttons close it, opening the store page or the message's link
 * where relevant. help and dialogGetReward use a borderless Dialog and route their action buttons
 * to MainActivity as the click listener. They show the dialog and return it so the caller can
 * dismiss it later; costs come from Utils and the diamond total from the caller.
 */
package kg.nooken.tabyshmak.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kg.nooken.tabyshmak.MainActivity
import kg.nooken.tabyshmak.R

class DialogManager {
    companion object {
        /**
         * With a null editor, "Never" just closes the dialog; otherwise it stores dontshowagain as
         * true with commit, which writes synchronously before the dialog closes.
         */
        fun rateApp(activity: Activity, editor: SharedPreferences.Editor?) {
            val inflater = activity.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_rate_app, null)
            val mDialog = AlertDialog.Builder(activity)
            mDialog.setView(dialogView)
            mDialog.setCancelable(false)
            val dialog = mDialog.create()

            val btnRate = dialogView.findViewById<TextView>(R.id.btn_rate)
            val btnRateLater = dialogView.findViewById<TextView>(R.id.btn_rate_later)
            val btnRateNever = dialogView.findViewById<TextView>(R.id.btn_rate_never)

            btnRate.setOnClickListener {
                // The market: URI needs an app that handles it; startActivity throws
                // ActivityNotFoundException if none does.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                dialog.cancel()
            }

            btnRateLater.setOnClickListener {
                dialog.cancel()
            }
            btnRateNever.setOnClickListener {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true)
                    editor.commit()
                }
                dialog.cancel()
            }
            dialog.show()
        }

        /**
         * Reads the extras that MyFirebaseMessagingService puts on its launch intent. Nothing is
         * shown unless both title and body are present, so an intent without them, such as an
         * ordinary launch, is ignored.
         */
        fun fcmMessage(activity: Activity, intent: Intent) {
            val title = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            val urlSource = intent.getStringExtra("url_source")
            val urlCtaText = intent.getStringExtra("url_cta_text")

            if (title != null && body != null) {
                val inflater = activity.layoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_cloud_message, null)

                val tvDialogTitle = dialogView.findViewById<TextView>(R.id.dialog_title)
                tvDialogTitle.text = title

                val tvDialogBody = dialogView.findViewById<TextView>(R.id.dialog_body)
                tvDialogBody.text = body

                val mDialog = AlertDialog.Builder(activity)
                mDialog.setView(dialogView)
                mDialog.setCancelable(false)
                val dialog = mDialog.create()

                // The positive button is made visible only when url_source is present, and its
                // label is replaced only when url_cta_text is also present; otherwise the layout's
                // text stays.
                if (urlSource != null) {
                    val btnPositive = dialogView.findViewById<TextView>(R.id.dialog_btn_positive)
                    btnPositive.visibility = View.VISIBLE
                    btnPositive.setOnClickListener {
                        val openLinkIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(urlSource)
                        }
                        activity.startActivity(openLinkIntent)
                        dialog.cancel()
                    }
                    if (urlCtaText != null) {
                        btnPositive.text = urlCtaText
                    }
                }

                val btnNegative = dialogView.findViewById<TextView>(R.id.dialog_btn_negative)
                btnNegative.setOnClickListener {
                    dialog.cancel()
                }
                dialog.show()
            }
        }

        /**
         * totalDiamonds decides which help actions are offered: each action costing more than the
         * total gets its cost shown in red and no click listener. For example, if opening costs 30
         * and deleting costs 20, then 25 diamonds leaves open inert while delete stays clickable.
         * With 10 diamonds both are inert and the description switches to the not-enough message.
         */
        fun help(activity: MainActivity, totalDiamonds: Int): Dialog {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets the layout's own shape show without the
            // default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_help)

            val tvHelpOpenLetterCost = dialog.findViewById<TextView>(R.id.tv_open_letter_cost)
            val tvHelpDeleteLetterCost = dialog.findViewById<TextView>(R.id.tv_delete_letter_cost)
            tvHelpOpenLetterCost.text = Utils.costOpenLetter.toString()
            tvHelpDeleteLetterCost.text = Utils.costDeleteLetter.toString()

            // The description changes only when neither action is affordable; a total equal to a
            // cost counts as affordable, since the checks use <.
            if (totalDiamonds < Utils.costOpenLetter && totalDiamonds < Utils.costDeleteLetter) {
                val helpDescription = dialog.findViewById<TextView>(R.id.tv_help_description)
                helpDescription.text = activity.getString(R.string.message_diamond_not_enough)

                helpDescription.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }
            if (totalDiamonds < Utils.costOpenLetter) {
                tvHelpOpenLetterCost.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                val btnOpenWord = dialog.findViewById<LinearLayout>(R.id.btn_open_letter)
                // MainActivity is the listener for both help buttons, so its onClick has to tell
                // them apart by view id; the returned dialog lets it close this one after acting.
                btnOpenWord.setOnClickListener(activity)
            }
            if (totalDiamonds < Utils.costDeleteLetter) {
                tvHelpDeleteLetterCost.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                val btnDeleteWord = dialog.findViewById<LinearLayout>(R.id.btn_delete_letter)
                btnDeleteWord.setOnClickListener(activity)
            }
            val btnClose = dialog.findViewById<ImageView>(R.id.tv_close)
            btnClose.setOnClickListener {
                dialog.cancel()
            }

            dialog.show()
            return dialog
        }

        /**
         * Get reward is handled by MainActivity's onClick, and this dialog doesn't close itself on
         * that click, so the caller keeps the returned reference to dismiss it.
         */
        fun dialogGetReward(activity: MainActivity): Dialog {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_get_reward)

            dialog.findViewById<TextView>(R.id.btn_not_now).setOnClickListener {
                dialog.cancel()
            }

            dialog.findViewById<TextView>(R.id.btn_get_reward).setOnClickListener(activity)

            dialog.findViewById<ImageView>(R.id.tv_close).setOnClickListener {
                dialog.cancel()
            }
            dialog.show()
            return dialog
        }
    }
}
