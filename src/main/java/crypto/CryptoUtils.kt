/*
 * Decrypts Base64 payloads with AES in CBC mode. getKey hands out the fixed key, which callers
 * pass back into decrypt.
 */
package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The weather payload's protocol crypto: AES/CBC/PKCS5Padding, ciphertext and IV both Base64.
 * The backend encrypts with the key getKey() returns.
 */
object CryptoUtils {
    private const val KEY = "znswwdj-weather1"

    fun getKey(): String = KEY

    fun decrypt(data: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
        )
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
