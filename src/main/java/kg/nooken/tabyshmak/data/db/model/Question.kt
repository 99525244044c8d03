/*
 * Immutable value pairing a numbered question's text with its expected answer.
 */
package kg.nooken.tabyshmak.data.db.model

data class Question(
    val id: Int,
    val text: String,
    val answer: String
)
