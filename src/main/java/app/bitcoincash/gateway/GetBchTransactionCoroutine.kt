/*
 * Looks up a stored transaction by hash and maps it with the latest price, the asset info and the
 * selected fiat currency. The result is wrapped in an Optional, which holds null when no record
 * matches.
 */
package app.bitcoincash.gateway

import app.bch.BchTransaction
import app.mapping3.BchTransactionMapper
import app.math.BchTransactionRecord
import kotlinx.coroutines.flow.first
import util.Optional
import db.AssetInfo
import db.AssetPrice

suspend fun BitcoinCashDataGateway.getBchTransaction(txHash: String): Optional<BchTransaction?> {
    val record = (bitcoinCashTransactionDao.findByHash(txHash) as List<BchTransactionRecord>).firstOrNull()
    val (priceOpt, assetOpt) = observeRateAndAsset().first()
    val currency = fiatCurrencyGateway.getSelectedFiatCurrency()
    // These casts run only when a record was found, and they throw if the price or asset optional
    // is empty.
    val mapped = record?.let { BchTransactionMapper.map(it, currency, priceOpt.value as AssetPrice, assetOpt.value as AssetInfo) }
    return Optional(mapped)
}
