/*
 * Loads bitcoin assets. With an address type, it first asks coinSource for the matching coin code,
 * then converts each resulting AssetInfo into an Asset.
 */
package app.bitcoin.gateway

import address.AddressType
import app.asset4.Asset
import app.asset4.CoinType
import db.AssetInfo
import storage.AppStorage

class GetBtcAssetsAction(val gateway: BitcoinDataGateway, val chain: AddressType?) {
    suspend operator fun invoke(): List<Asset> {
        var coins: List<AssetInfo>? = null

        if (chain != null) {
            // P2PKH maps to the BTC code and P2WPKH to BTC_SEGWIT, so only one coin is requested
            // here.
            val updatedCoin = gateway.coinSource.updateCredential(null, when (chain) {
                AddressType.P2PKH -> CoinType.BTC.code
                AddressType.P2WPKH -> CoinType.BTC_SEGWIT.code
            }, "coin")
            if (updatedCoin != null) {
                coins = updatedCoin
            }
        }

        // Without a chain or a stored result, both bitcoin coins are loaded
        val btcCoins = coins ?: gateway.coinSource.upsertAll(listOf("btc", "btc_segwit"))

        return btcCoins.map { AppStorage.toAsset(it) }
    }
}
