package io.noone.android.feature.dapp_browser.browser

import android.content.SharedPreferences
import android.webkit.CookieManager

/**
 * What the dapp browser keeps per dapp (by the dapp's id, its name): whether the page was given the wallet's accounts and
 * the EVM chain it is on; DappWebViewClient keeps each dapp's last page ("last_url") and cookies ("cookies_") in the same
 * [preferences].
 */
class DappBrowserStorage(val preferences: SharedPreferences, val cookieManager: CookieManager) {

    fun isDappConnected(id: String): Boolean = preferences.getBoolean(CONNECTED + id, false)

    fun setDappConnected(id: String, connected: Boolean) = preferences.edit().putBoolean(CONNECTED + id, connected).apply()

    /** The chain id as the page reads it (eth_chainId): hex, Ethereum's "0x1" until the page switches. */
    fun getChainId(id: String): String = preferences.getString(CHAIN_ID + id, null) ?: DEFAULT_CHAIN_ID

    fun setChainId(id: String, chainId: String) = preferences.edit().putString(CHAIN_ID + id, chainId).apply()

    private companion object {
        const val CONNECTED = "connected_"
        const val CHAIN_ID = "chain_id_"
        const val DEFAULT_CHAIN_ID = "0x1"
    }
}
