/*
 * Mutable state for a letter view: origin coordinates, an optional LetterBox, and busy and locked
 * flags.
 */
package kg.nooken.tabyshmak.data.model

import android.view.View

data class Letter(
    val view: View,
    val letter: String,
    var xOrigin: Float,
    var yOrigin: Float,
    var letterBox: LetterBox?,
    var busy: Boolean,
    var locked: Boolean
)
