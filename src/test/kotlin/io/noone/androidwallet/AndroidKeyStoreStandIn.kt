/*
 * Registers a JCA Provider named AndroidKeyStore whose KeyStore and AES KeyGenerator services
 * share one in-memory map from alias to SecretKey. A key generated under a KeyGenParameterSpec's
 * alias is put into that map, and the KeyStore reads, lists and deletes entries from the same map.
 * Because the map sits in an object, keys outlive a single test and are seen by every KeyStore
 * instance in the process. Repeated install() calls add the provider once.
 */
package io.noone.androidwallet

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's Android Keystore under Robolectric (the JVM has none): the "AndroidKeyStore"
 * KeyStore and AES KeyGenerator that keystore/KeystoreEncryptor uses, holding generated keys in memory
 * for the test process. Install it before the app touches the keystore.
 */
object AndroidKeyStoreStandIn {
    /**
     * Synchronized because the generator and the keystore may be used from different threads.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())

    fun install() {
        // Checked by name, so later calls change nothing; addProvider appends at the lowest
        // priority, which lookups that name the provider do not depend on.
        if (Security.getProvider(NAME) == null) Security.addProvider(StandInProvider())
    }

    private const val NAME = "AndroidKeyStore"

    class StandInProvider : Provider(NAME, "1.0", "Android Keystore stand-in (in memory)") {
        init {
            // The values are class names that the JCA instantiates by reflection, so both SPI
            // classes need public no-argument constructors.
            put("KeyStore.$NAME", StandInKeyStore::class.java.name)
            put("KeyGenerator.AES", StandInKeyGenerator::class.java.name)
        }
    }

    class StandInKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Only secret key entries exist, so every certificate lookup answers null.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation date is stored; an existing alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails the cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not show up in it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted, so store and load do nothing and KeyStore.load(null) succeeds.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class StandInKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()

        /**
         * The alias can only come from a KeyGenParameterSpec, so both forms without one throw.
         */
        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other spec type fails the cast; a null random keeps the SecureRandom the
            // generator already has.
            alias = (params as KeyGenParameterSpec).keystoreAlias
            random?.let { this.random = it }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            // Always 32 random bytes, an AES-256 key, whatever size the spec asks for.
            val key = SecretKeySpec(ByteArray(32).also(random::nextBytes), "AES")
            // Replaces any earlier key under the same alias; generating before init throws.
            keys[alias ?: throw IllegalStateException("not initialised")] = key
            return key
        }
    }
}
