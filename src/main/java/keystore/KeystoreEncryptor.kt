/*
 * Encrypts and decrypts strings and byte arrays with a single AES/CBC/PKCS7 key held in the
 * Android Keystore under a fixed alias, and creates that key on first use if it is absent. The
 * byte methods convert to strings one char per byte and reuse the string methods. Initializers run
 * in declaration order, so the keystore is loaded before the lazy key is first read.
 */
package keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.log.Logger2
import logging.Logger
import app.meta.Lazies
import app.util.decodeToBytes
import app.util.encodeToString
import app.wallet3.CipherService
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

internal class KeystoreEncryptor : CipherService {

    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")

    init {
        // Created but never read
        Lazies.create { keyStore.containsAlias(ALIAS) }
    }

    /**
     * Computed on the first .value: the stored key is reused if present, otherwise one is
     * generated and saved under ALIAS, so later instances find it.
     */
    private val secretKey: Lazy<SecretKey> = Lazies.create {
        keyStore.getKey(ALIAS, null)?.let { return@create it as SecretKey }
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(
                KeyGenParameterSpec.Builder(
                        ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(false)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build())
        keyGenerator.generateKey()
    }

    init {
        // This must run before secretKey is first read; because the key is lazy, getKey waits
        // until after this load.
        keyStore.load(null)
    }

    /**
     * Example: byte -1 becomes char U+FFFF and is UTF-8 encoded for encryption. On the way back,
     * asBytes keeps its low 8 bits, 0xFF, which restores -1.
     */
    override fun encryptBytes(data: ByteArray): ByteArray =
            encryptString(data.asString()).asBytes()

    override fun decryptBytes(data: ByteArray): ByteArray =
            decryptString(data.asString()).asBytes()

    override fun encryptString(data: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // With no IV given, the cipher picks a fresh random one, read back through cipher.iv, so
        // equal inputs give different outputs.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey.value)
        val bytes = data.toByteArray(StandardCharsets.UTF_8)
        // The ciphertext is the plaintext rounded up to the next 16-byte block, so 16 input bytes
        // yield 32.
        return encodeToString(cipher.iv) +
                SEPARATOR +
                encodeToString(cipher.runCipher(bytes))
    }

    override fun decryptString(data: String): String {
        // Input without the separator leaves a single part, and parts[1] then throws.
        val parts = data.split(SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
        val iv = parts[0].decodeToBytes()
        val encryptedData = parts[1].decodeToBytes()

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey.value,
                IvParameterSpec(iv))

        // A wrong key, IV or padding makes runCipher throw.
        return String(cipher.runCipher(encryptedData))
    }

    private companion object {
        // Separates the Base64 IV from the Base64 ciphertext
        const val SEPARATOR = "]"

        // Name of the app's AES key in the Android Keystore
        const val ALIAS = "wallet_storage_key"

        // Each char becomes one byte (low 8 bits)
        fun String.asBytes(): ByteArray =
                toCharArray().map { it.code.toByte() }.toByteArray()

        // Each byte becomes one char (sign-extended)
        fun ByteArray.asString(): String =
                String(map { it.toInt().toChar() }.toCharArray())

        // Logs and rethrows when the cipher fails
        fun Cipher.runCipher(data: ByteArray): ByteArray {
            val outputStream = ByteArrayOutputStream()
            return try {
                val cipherOutputStream = CipherOutputStream(outputStream, this)
                cipherOutputStream.write(data)
                // close() finishes the cipher and writes the final padded block, so toByteArray
                // must come after it.
                cipherOutputStream.close()
                outputStream.toByteArray()
            } catch (e: Exception) {
                Logger2.e(e)
                throw e
            }
        }
    }
}
