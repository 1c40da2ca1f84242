/*
 * Nulls come first: compare(null, 5) is -1 and compare(5, null) is 1. Identical references, two
 * nulls included, give 0, and a non-Comparable first element throws ClassCastException.
 */
package collection

/** Natural order for Comparable elements, with null before everything else. */
class OrderComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any>).compareTo(b)
    }
}
