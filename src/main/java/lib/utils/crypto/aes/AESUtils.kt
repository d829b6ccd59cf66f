package lib.utils.crypto.aes

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// AES encoding of the stored settings: Base64 of a random IV followed by the AES/CBC cipher text.
object AESUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("com.brasatix.kutumatik.settings".toByteArray()), "AES"
    )

    fun encrypt(text: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    // Throws on text that encrypt did not make; PrefKey then falls back to the default.
    fun decrypt(text: String?): String {
        val bytes = Base64.decode(text!!, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
            .apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes.copyOfRange(0, 16))) }
        return String(cipher.doFinal(bytes.copyOfRange(16, bytes.size)))
    }
}
