/*
 * State for a box view: the letter it holds or null, busy and locked flags, and origin
 * coordinates.
 */
package kg.nooken.tabyshmak.data.model

import android.view.View

data class LetterBox(
    val view: View,
    var letter: String?,
    var busy: Boolean,
    var locked: Boolean,
    var xOrigin: Float,
    var yOrigin: Float
)
