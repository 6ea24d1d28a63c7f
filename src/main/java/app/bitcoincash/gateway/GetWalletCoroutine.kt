/*
 * Maps the first stored wallet with the current rate, the asset info and the selected currency.
 * The result is returned in an Optional, which holds null when no wallet is stored.
 */
package app.bitcoincash.gateway

import app.bch.BchWallet
import kotlinx.coroutines.flow.first
import util.Optional
import db.AssetInfo
import db.AssetPrice

suspend fun BitcoinCashDataGateway.getWallet(): Optional<BchWallet?> {
    val record = walletStore.getWallets().firstOrNull()
    val (priceOpt, assetOpt) = observeRateAndAsset().first()
    val currency = networkStatus.fetchSelectedCurrency()
    val mapped = record?.let { walletMapper.map(it, currency, priceOpt.value as AssetPrice, assetOpt.value as AssetInfo) }
    return Optional(mapped)
}
