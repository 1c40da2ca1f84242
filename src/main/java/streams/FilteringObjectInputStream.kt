/*
 * resolveClass runs for every class descriptor in the stream, so nested objects are filtered too.
 */
package streams

import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/**
 * Reads only the classes named in allowedClasses; while that set is null or empty every class is
 * read.
 */
class FilteringObjectInputStream(input: InputStream) : ObjectInputStream(input) {
    var allowedClasses: MutableSet<String>? = null

    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        val allowed = allowedClasses
        // Names are binary names, e.g. java.util.ArrayList; arrays appear as [Ljava.lang.String;
        // and must be listed as well.
        if (!allowed.isNullOrEmpty() && desc.name !in allowed) {
            throw InvalidClassException(desc.name, "class not allowed")
        }
        return super.resolveClass(desc)
    }
}
