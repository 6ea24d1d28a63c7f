/*
 * Turns a stored DOGE transaction row into a DogeTransaction for display, pricing its amount and
 * fee in the chosen fiat currency. Missing asset info or an unknown address type throws, while a
 * missing price only zeroes the fiat figures.
 */
package app.wallet.mapper

import app.doge.entity.DbDogeTransactionEntity
import db.AssetInfo
import db.AssetPrice
import currency.FiatCurrency
import java.math.BigDecimal
import transaction.TransactionType
import wallet.doge.ChainOptions
import wallet.doge.DogeTransaction

object DogeTransactionMapper {
    fun toDogeTransaction(
        from: DbDogeTransactionEntity,
        fiat: FiatCurrency,
        assetPrice: AssetPrice?,
        assetInfo: AssetInfo?
    ): DogeTransaction {
        if (assetInfo == null) {
            throw IllegalArgumentException("failed to parse transaction. Asset not found")
        }

        // Fiat per coin is the currency rate times the asset price. With value 250000000, rate 2
        // and price 0.1, the coin amount 2.5 times 0.2 gives 0.5; dividing by a power of ten
        // always terminates, so the unscaled divide does not fail.
        val fiatRate = fiat.rate.multiply(assetPrice?.price ?: BigDecimal.ZERO)
        // amounts are stored in the smallest unit, 10^8 per coin
        val value = BigDecimal(from.value).divide(BigDecimal.TEN.pow(8)).multiply(fiatRate)

        return DogeTransaction(
            coinShortName = "DOGE",
            fiatSymbol = fiat.symbol,
            fiatValue = value,
            date = from.date,
            addressFrom = from.addressFrom,
            addressTo = from.addressTo,
            confirmations = from.confirmations,
            type = TransactionType.fromCode(from.typeTx),
            fiatName = fiat.name,
            walletId = from.walletId,
            hash = from.transactionHash,
            value = from.value,
            addressType = ChainOptions.AddressType.fromIdentifier(from.addressType) ?: throw IllegalArgumentException(
                "Unsupported address type"
            ),
            fee = from.fee,
            feeFiat = BigDecimal(from.fee).divide(BigDecimal.TEN.pow(8)).multiply(fiatRate),
            lightIconUrl = assetInfo.lightLogo ?: "",
            darkIconUrl = assetInfo.darkLogo ?: "",
            blockchain = assetInfo.name,
            assetId = assetInfo.id
        )
    }
}
