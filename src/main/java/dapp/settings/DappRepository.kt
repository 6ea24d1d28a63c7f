package dapp.settings

import dapp.DappStorage
import wallet.WalletDao
import app.alerts2.DefaultAnalyticEvent
import io.noone.androidwallet.App

class DappRepository(
    val store: WalletDao?,
    val cache: DappStorage
) {
    /** The dapp's store under the names the dapp browser reads it by: its web view client (browserStorage) and its page
     *  requests' handler (the interactor's storage). */
    val browserStorage: DappStorage get() = cache
    val storage: DappStorage get() = cache

    /**
     * Updates the in-memory map first, then persists under the same key. apply() writes to disk
     * asynchronously, so the map holds the value before storage does.
     */
    fun saveChainId(dappId: String, chainId: String) {
        val prefKey = "chain_id_$dappId"
        cache.stringValues.put(prefKey, chainId)
        val editor = cache.preferences.edit()
        editor.putString(prefKey, chainId)
        editor.apply()
    }

    /**
     * Uses one key per dappId, so each call overwrites that dapp's previous flag.
     */
    fun saveConnectionStatus(dappId: String, connected: Boolean) {
        val prefKey = "connection_status_$dappId"
        cache.booleanValues.put(prefKey, connected)
        val editor = cache.preferences.edit()
        editor.putBoolean(prefKey, connected)
        editor.apply()
    }

    /** A dapp's connect (approved true) or disconnect (false) answered by the wallet, reported to analytics (the dapp
     *  browser's request tracking, app.transaction.preview.TxDetailsCallbacks kind 3). */
    fun trackConnectApproval(dappName: String, approved: Boolean) =
        App.appComponent.analytics.trackEvent(
            DefaultAnalyticEvent(if (approved) "dapp_connect_approved" else "dapp_disconnect_approved", mapOf("dapp" to dappName))
        )

    /** A dapp's chain request (read or switch) answered by the wallet, reported to analytics with the chain asked for. */
    fun trackChainRequest(dappName: String, chainId: Any?) =
        App.appComponent.analytics.trackEvent(
            DefaultAnalyticEvent("dapp_chain_request", mapOf("dapp" to dappName, "chain_id" to chainId.toString()))
        )
}
