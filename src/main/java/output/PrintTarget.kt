/*
 * println passes each value straight to the wrapped PrintWriter.
 */
package output

import java.io.PrintWriter

/** A PrintWriter that stack traces are printed to, line by line. */
class PrintTarget(val target: PrintWriter, val kind: Int) {
    fun println(line: Any?) {
        target.println(line)
    }
}
