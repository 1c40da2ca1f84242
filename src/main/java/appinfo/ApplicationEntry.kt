/*
 * Mutable holder whose name starts empty and whose legacy-storage flag starts false.
 */
package appinfo

/** The manifest's application tag. */
class ApplicationEntry(val kind: Int) {
    var name: String = ""
    var requestLegacyExternalStorage: Boolean = false
}
