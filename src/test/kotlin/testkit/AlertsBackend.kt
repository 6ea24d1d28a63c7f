package testkit

import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import com.google.gson.JsonParser
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal

/**
 * The alert tests' backend, a rule (`@get:Rule val backend = AlertsBackend()`): the stand-in servers with the wallets (alerts),
 * rates and asset-catalog nodes. [signIn] sets USD as the fiat and signs the wallet "u-1" in at the app and there.
 */
class AlertsBackend : StandInServers() {
    val wallets = WalletsNode().also { backend.register("wallets", it) }
    val rates = RatesNode().also { backend.register("rates", it) }
    val catalog = AssetsNode().also { backend.register("assets", it) }

    /** Signs the wallet in at the app and the backend; with [loadAssets] the catalog's assets are saved into the app's asset list. */
    fun signIn(loadAssets: Boolean = false) {
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        root.credentialGatewayProvider.get()
        SignedInAccount.signIn()
        if (loadAssets) runBlocking { root.assetsGatewayProvider.get().let { it.saveAssets(it.fetchPage(1, 50)) } }
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))
    }

    /** A price alert of the signed-in wallet, stored at the backend. */
    fun addPriceAlert(asset: String, targetPrice: String) {
        wallets.handle("POST", "u-1/price-alerts", emptyMap(), JsonParser.parseString(
            "{\"asset\":\"$asset\",\"target_price\":\"$targetPrice\",\"fiat\":\"USD\",\"notifications\":{\"push\":true}}"))
    }

    /** A balance alert of the signed-in wallet on the total balance of [assets], stored at the backend. */
    fun addBalanceAlert(targetPrice: String, vararg assets: String) {
        wallets.handle("POST", "u-1/wallet-alerts", emptyMap(), JsonParser.parseString(
            "{\"assets\":[${assets.joinToString(",") { "\"$it\"" }}],\"total_balance\":true,\"target_price\":\"$targetPrice\"," +
                "\"fiat\":\"USD\",\"notifications\":{\"push\":false}}"))
    }
}
