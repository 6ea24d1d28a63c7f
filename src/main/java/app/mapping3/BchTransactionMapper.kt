/*
 * Turns a stored BCH transaction record into a BchTransaction, adding asset metadata and fiat
 * amounts; map is a stateless conversion.
 */
package app.mapping3

import address.AddressType
import app.bch.BchTransaction
import app.math.BchTransactionRecord
import db.AssetInfo
import db.AssetPrice
import fiat.FiatCurrency
import transaction.TransactionType
import java.math.BigDecimal

object BchTransactionMapper {

    @JvmStatic
    fun map(
        from: BchTransactionRecord,
        fiat: FiatCurrency,
        assetPrice: AssetPrice?,
        assetInfo: AssetInfo?,
    ): BchTransaction {
        // A null assetInfo throws IllegalArgumentException, while a null price only makes the fiat
        // amounts zero.
        requireNotNull(assetInfo) { "failed to parse transaction. Asset not found" }

        // Fiat price of one whole coin; for example, rate 2 times price 100 gives 200.
        val fiatPrice = fiat.rate
            .multiply(assetPrice?.price ?: BigDecimal.ZERO)

        return BchTransaction(
            from.date,
            AddressType.fromValue(from.addressType),
            "BCH",
            fiat.name,
            from.addressFrom,
            from.addressTo,
            fiat.symbol,
            from.walletId,
            from.transactionHash,
            assetInfo.lightLogo.orEmpty(),
            assetInfo.darkLogo.orEmpty(),
            assetInfo.name,
            assetInfo.id,
            BigDecimal(from.value)
                .divide(BigDecimal.TEN.pow(8))
                .multiply(fiatPrice),
            BigDecimal(from.fee)
                .divide(BigDecimal.TEN.pow(8))
                .multiply(fiatPrice),
            from.confirmations,
            from.value,
            from.fee,
            TransactionType.fromCode(from.typeTx)
        )
    }
}
