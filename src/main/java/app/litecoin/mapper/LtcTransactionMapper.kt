package app.litecoin.mapper

import address.AddressType
import app.bitcoin.LtcTransaction
import app.db.ltc.DbLtcTransactionEntity
import app.fiat.FiatCurrency
import app.transaction.TransactionType
import db.AssetInfo
import db.AssetPrice
import java.math.BigDecimal

/**
 * The litecoin_transactions rows as the history shows them (LtcDataGateway's observeTransactions): amounts and fees in the
 * selected [fiat] at the coin's USD [price] (zero without one); no rows while the LTC [asset] is not stored.
 */
object LtcTransactionMapper {
    /** [map] under the name and parameters the first commit's LtcTransactionFetch calls it by. */
    fun create(dbTransactions: List<DbLtcTransactionEntity>, fiatCurrency: FiatCurrency, price: AssetPrice?, address: AssetInfo?) =
        map(dbTransactions, fiatCurrency, price, address)

    @JvmStatic
    fun map(items: List<DbLtcTransactionEntity>, fiat: FiatCurrency, price: AssetPrice?, asset: AssetInfo?): List<LtcTransaction> {
        if (asset == null) return emptyList()
        val fiatPrice = fiat.rate.multiply(price?.price ?: BigDecimal.ZERO)
        return items.map {
            LtcTransaction(
                it.date, AddressType.fromValue(it.addressType), asset.shortName, fiat.name, fiat.symbol, it.addressFrom, it.addressTo,
                it.walletId, it.transactionHash, asset.lightLogo.orEmpty(), asset.darkLogo.orEmpty(), asset.name, asset.id,
                it.value.toBigDecimal().movePointLeft(asset.decimals).multiply(fiatPrice),
                it.fee.toBigDecimal().movePointLeft(asset.decimals).multiply(fiatPrice), it.confirmations, it.value, it.fee,
                TransactionType.fromCode(it.typeTx),
            )
        }
    }
}
