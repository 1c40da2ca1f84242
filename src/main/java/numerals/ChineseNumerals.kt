/*
 * Both arrays are indexed by value, e.g. DIGITS[3] is 三.
 */
package numerals

/**
 * Numerals for lunar day names: DIGITS[n] spells n; PREFIXES are the tens 初, 十, 廿 and 三.
 */
object ChineseNumerals {
    val DIGITS = arrayOf("〇", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    val PREFIXES = arrayOf("初", "十", "廿", "三")
}
