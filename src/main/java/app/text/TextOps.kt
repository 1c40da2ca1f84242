/*
 * String-building, logging and arithmetic helpers. Functions given a StringBuilder append to it
 * and return its whole contents. The build and startBuilder functions return a new builder for
 * further appends, and the print functions send the built text to gdtFlagLog.
 */
package app.text

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.sin
import kotlinx.coroutines.gdtFlagLog

/**
 * a - b wraps on Int overflow. The builder is mutated, and its whole contents are returned, not
 * just the appended part.
 */
fun appendDifference(a: Int, b: Int, sb: StringBuilder): String {
    // With a at Int.MIN_VALUE and b at 1, 2147483647 is appended.
    sb.append(a - b)
    return sb.toString()
}

// Fully qualified class name of the number followed by the suffix
fun numberClassNameWith(obj: Number, suffix: String): String {
    // An Int argument arrives boxed, so its name reads "java.lang.Integer".
    return obj.javaClass.name + suffix
}

/**
 * With prefix "n" and num -3 the result is "n-3"; a negative number keeps its minus sign.
 */
fun concatWithInt(prefix: String, num: Int): String {
    return StringBuilder(prefix).append(num).toString()
}

/**
 * Gives the same text as a template: "a", 2 and "b" give "a2b".
 */
fun concatWithIntAndString(prefix: String, num: Int, suffix: String): String {
    return StringBuilder(prefix).append(num).append(suffix).toString()
}

/**
 * Longs print in full, so 3000000000 appears as it is, with no Int wrap.
 */
fun concatWithLong(prefix: String, num: Long): String {
    return "$prefix$num"
}

fun concatTwoStrings(a: String, b: String): String {
    return "$a$b"
}

fun concatThreeStrings(a: String, b: String, c: String): String {
    return "$a$b$c"
}

// str only names the result in the null check
fun appendCharAndGet(sb: StringBuilder, ch: Char, str: String): String {
    // Each call appends again, so calling twice with 'x' on an empty builder returns "xx".
    sb.append(ch)
    val result = sb.toString()
    return result
}

/**
 * Appends in argument order: on builder "a" with 3 and ':' the result is "a3:".
 */
fun appendIntAndChar(sb: StringBuilder, num: Int, ch: Char): String {
    sb.append(num)
    sb.append(ch)
    return sb.toString()
}

/**
 * Number then suffix: 4 and "px" on an empty builder give "4px".
 */
fun appendIntAndString(sb: StringBuilder, num: Int, suffix: String): String {
    sb.append(num)
    sb.append(suffix)
    return sb.toString()
}

/**
 * The builder keeps both strings, so later calls build on this result.
 */
fun appendTwoStrings(sb: StringBuilder, prefix: String, suffix: String): String {
    sb.append(prefix)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Because getAndIncrement is atomic, callers sharing one counter each append a different number.
 */
fun appendAndIncrement(id: AtomicInteger, sb: StringBuilder): String {
    // getAndIncrement appends the value before the increment: with id at 7, "7" is appended and id
    // becomes 8.
    sb.append(id.getAndIncrement())
    return sb.toString()
}

// The first and third arguments are null-checked through their non-null types; the name arguments only label those checks
fun startBuilderWithTransform(
    sequence: CharSequence,
    sequenceName: String,
    transform: Function1<*, *>,
    transformName: String,
    initial: CharSequence
): StringBuilder {
    // The returned builder starts with initial only; sequence and transform are not appended.
    return StringBuilder().append(initial)
}

// The first and third arguments are null-checked through their non-null types; the name arguments only label those checks
fun startBuilderWithOther(
    sequence: CharSequence,
    sequenceName: String,
    other: CharSequence,
    otherName: String,
    initial: CharSequence
): StringBuilder {
    return StringBuilder().append(initial)
}

// The first and third arguments are null-checked through their non-null types; the name arguments only label those checks
fun startBuilderWithPairTransform(
    sequence: CharSequence,
    sequenceName: String,
    transform: Function2<*, *, *>,
    transformName: String,
    initial: CharSequence
): StringBuilder {
    return StringBuilder().append(initial)
}

/**
 * A new builder on each call, never shared with the caller's text.
 */
fun startBuilder(str: String): StringBuilder {
    return StringBuilder().append(str)
}

/**
 * "x=", 5 and ";" give a builder holding "x=5;".
 */
fun buildWithIntAndString(prefix: String, num: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(num).append(suffix)
}

/**
 * "a", 1, "b", 2 and "c" give "a1b2c".
 */
fun buildMixedNumbers(str1: String, int1: Int, str2: String, int2: Int, str3: String): StringBuilder {
    return StringBuilder(str1).append(int1).append(str2).append(int2).append(str3)
}

fun buildLongBetween(str1: String, long1: Long, str2: String): StringBuilder {
    return StringBuilder(str1).append(long1).append(str2)
}

fun buildThreeStrings(str1: String, str2: String, str3: String): StringBuilder {
    return StringBuilder(str1).append(str2).append(str3)
}

// n-th element counted from the end, 1 being the last
fun <T> elementFromEnd(list: List<T>, n: Int): T {
    // n counts from the end, so it must be in 1..size; for size 5, n = 1 reads index 4, and n = 0
    // or n > 5 throws IndexOutOfBoundsException.
    return list[list.size - n]
}

/**
 * The sum is computed first and wraps: Int.MAX_VALUE and 1 hand Int.MIN_VALUE to transform.
 */
fun applyToSum(a: Int, b: Int, transform: (Int) -> Unit) {
    transform(a + b)
}

// Fails for any non-null value
fun rejectEnum(value: Enum<*>?) {
    // A null value returns normally and has no effect.
    if (value != null) throw ClassCastException()
}

fun printConcatenated(prefix: String, name: String) {
    // The prefix and name are joined with no separator before logging.
    gdtFlagLog(StringBuilder(prefix).append(name).toString())
}

fun printWithBoolean(prefix: String, flag: Boolean?) {
    // A null flag is appended as "null".
    gdtFlagLog(StringBuilder(prefix).append(flag).toString())
}

// Fails for any non-null value
fun rejectNonNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

/**
 * The result is always fallback, never null, whatever number was appended.
 */
fun printIntReturn(prefix: String, number: Int, fallback: Int): Int? {
    gdtFlagLog(StringBuilder(prefix).append(number).toString())
    return fallback
}

/**
 * The product wraps modulo 2^64 on overflow, with no exception.
 */
fun multiplyULong(a: ULong, b: ULong): ULong {
    // For example, 2^63 times 2 wraps to 0.
    return a * b
}

/**
 * x is in radians: sin(PI / 2) * 3.0 + 1.0 = 4.0.
 */
fun sinMultiplyAdd(x: Double, m: Double, y: Double): Double = sin(x) * m + y

/**
 * With value 5, shift 1, mul 2 and add 3, the result is (5 - 1) * 2 + 3 = 11.
 */
fun diffMultiplyAdd(value: Float, shift: Float, mul: Float, add: Float): Float =
    (value - shift) * mul + add
