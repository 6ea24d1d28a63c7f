package dapp

import android.content.Context
import android.webkit.CookieManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Holds per-dapp state in four places: encrypted preferences, the process-wide WebView cookie
 * store, and two in-memory maps that keep insertion order and are lost with the instance.
 */
class DappStorage(context: Context) {
    /**
     * Preference names are encrypted deterministically with AES256-SIV so lookups by key still
     * work; values use AES256-GCM under the default master key.
     */
    val securePrefs = EncryptedSharedPreferences.create(
        context,
        "dapp_storage",
        MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    val cookieManager = CookieManager.getInstance()
    val memoryCache = LinkedHashMap<String, Any?>()
    val sessionMap = LinkedHashMap<String, String>()

    /** The encrypted preferences, under the name the dapp settings (dapp.settings.DappRepository) read. */
    val preferences get() = securePrefs
    /** The in-memory copy of the string values (a dapp's chain id), as DappRepository writes them. */
    val stringValues get() = sessionMap
    /** The in-memory copy of the other values (a dapp's connection flag), as DappRepository writes them. */
    val booleanValues get() = memoryCache

    /** Whether the dapp [dappId] was given the wallet's accounts (as DappRepository.saveConnectionStatus keeps it). */
    fun isDappConnected(dappId: String): Boolean =
        booleanValues["connection_status_$dappId"] as Boolean? ?: preferences.getBoolean("connection_status_$dappId", false)

    /** The EVM chain the dapp [dappId] is on, in hex as its page reads it (DappRepository.saveChainId): Ethereum's "0x1" until it switches. */
    fun getChainId(dappId: String): String =
        stringValues["chain_id_$dappId"] ?: preferences.getString("chain_id_$dappId", null) ?: "0x1"
}
