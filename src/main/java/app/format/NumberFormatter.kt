/*
 * A plain single-method interface, implemented with an object expression in Kotlin.
 */
package app.format

/** Turns a picker value into the text shown for it. */
interface NumberFormatter {
    fun formatText(value: Int): String
}
