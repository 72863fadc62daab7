package app.core

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

/**
 * Encrypts data with DES or RSA and encodes the result in Base64.
 */
object CryptoUtils {
    fun encryptDes(data: String): String {
        val cipher: Cipher = Cipher.getInstance("DES")

        // The DES key is a setting (system property solrolio.des.key), like the RSA key below; the
        // app's own key is not in the source, and without one there is nothing to encrypt with.
        val secret = System.getProperty("solrolio.des.key") ?: return ""
        val keySpec = DESKeySpec(secret.toByteArray())
        val keyFactory = SecretKeyFactory.getInstance("DES")

        val key: SecretKey = keyFactory.generateSecret(keySpec)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec("".toByteArray()))
        val encodedBytes: ByteArray = cipher.doFinal(data.toByteArray())
        val resultData = Base64.encodeToString(encodedBytes, Base64.DEFAULT)
        return resultData
    }

     fun encryptRsa(data: String): String {
        // The backend's public key is a setting: the system property solrolio.rsa.key (runs and
        // tests give it the key of the backend stand-in); the app's own key stays the default.
        val decodedBytes = Base64.decode(System.getProperty("solrolio.rsa.key", ""), Base64.NO_WRAP)
        val publicKeySpec = X509EncodedKeySpec(decodedBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey: PublicKey? = try {
            keyFactory.generatePublic(publicKeySpec)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val resultData = Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
        return resultData
    }
}
