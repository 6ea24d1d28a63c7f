package app.security

import java.security.KeyStore

/**
 * The Android Keystore where the app keeps its own keys: the AES key "GRAPHITE_VALUE" (app.jalveno.ComponentSupplier)
 * and the RSA signing pair "GRAPHITE_KEY" (app.jalveno.LazyResourceSupplier). Opened and loaded on first use.
 */
class KeyStoreHolder {
    val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }
}
