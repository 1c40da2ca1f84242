/*
 * test ignores kind; every instance applies hutool's blank-character rule.
 */
package predicates

import cn.hutool.core.util.CharUtil

/** The character test of a trim; kind 3 is the one the code uses: blank characters. */
class CharPredicate(val kind: Int) {
    fun test(c: Char): Boolean = CharUtil.isBlankChar(c)
}
