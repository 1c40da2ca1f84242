/*
 * Typed as nullable, but the val always holds UTF-8.
 */
package utils

import java.nio.charset.Charset

object CharsetHolder {
    /** The charset byte data is decoded with when formatting values. */
    val charset: Charset? = Charsets.UTF_8
}
