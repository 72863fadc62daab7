package sdk.feature

import app.analytics2.Logger
import sdk.log.DefaultInternalLogger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Computes the digest string for the input string, using SHA-256 algorithm.
 * In case the digest is not computed, the cause is logged and
 * <code>null</code> is returned.
 */
class Sha256Hasher {

    /**
     * Returns 64 lowercase hex characters, or null when SHA-256 is unavailable.
     */
    fun hash(value: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            // The string is encoded as UTF-8, Kotlin's default for toByteArray.
            messageDigest.update(value.toByteArray())
            messageDigest.digest().joinToString(separator = "") {
                // Each byte becomes two hex digits, so 0x0A gives "0a" and -1 gives "ff".
                String.format(Locale.US, "%02x", it)
            }
        } catch (e: NoSuchAlgorithmException) {
            DefaultInternalLogger.instance.log(
                Logger.Level.ERROR,
                Logger.Target.USER,
                { "Cannot generate SHA-256 hash." },
                e
            )
            null
        }
    }
}
