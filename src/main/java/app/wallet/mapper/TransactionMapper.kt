/*
 * Maps a stored wallet row, plus fiat currency, price and asset info, into the ChainOptions shown
 * for that chain, with balance and indexes copied straight from the row.
 */
package app.wallet.mapper

import app.doge.entity.DbDogeWalletEntity
import db.AssetInfo
import db.AssetPrice
import currency.FiatCurrency
import java.math.BigDecimal
import wallet.doge.ChainOptions

object TransactionMapper {
    /**
     * Absent asset info only leaves the icon URLs empty, and an absent price zeroes both price and
     * growth. Only an unknown address type throws.
     */
    fun toTransaction(from: DbDogeWalletEntity, fiat: FiatCurrency, assetPrice: AssetPrice?, assetInfo: AssetInfo?): ChainOptions {
        return ChainOptions(
            name = from.name,
            shortName = from.shortName,
            fiatSymbol = fiat.symbol,
            fiatName = fiat.name,
            fiatPrice = fiat.rate.multiply(assetPrice?.price ?: BigDecimal.ZERO),
            growth = assetPrice?.change24h ?: BigDecimal.ZERO,
            decimals = from.decimals,
            sorting = from.sorting,
            lastSyncTime = from.lastSyncTime,
            lightIconUrl = assetInfo?.lightLogo ?: "",
            darkIconUrl = assetInfo?.darkLogo ?: "",
            description = from.description,
            assetId = from.assetId,
            blockHeight = from.blockHeight,
            availableBalance = from.balance,
            addressType = ChainOptions.AddressType.fromIdentifier(from.addressType)
                ?: throw IllegalArgumentException("Unsupported address type"),
            outIndex = from.outIndex,
            inIndex = from.inIndex
        )
    }
}
