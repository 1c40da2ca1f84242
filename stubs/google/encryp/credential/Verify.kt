// Stand-in for the string-hiding runtime behind CredentialUtils: it decodes nothing and hands each
// string back as it was given.
package google.encryp.credential

class Verify {
    fun ds(text: String): String = text

    companion object {
        val instance = Verify()
    }
}
