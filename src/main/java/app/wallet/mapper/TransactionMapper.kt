package app.wallet.mapper

import app.doge.entity.DbDogeWalletEntity
import db.AssetInfo
import db.AssetPrice
import currency.FiatCurrency
import java.math.BigDecimal
import wallet.doge.ChainOptions

object TransactionMapper {
    /**
     * A missing price gives a zero rate and zero 24h change, and missing asset info gives empty
     * strings. An unknown address type throws.
     */
    fun toTransaction(from: DbDogeWalletEntity, fiat: FiatCurrency, assetPrice: AssetPrice?, assetInfo: AssetInfo?): ChainOptions {
        return ChainOptions(
            walletName = from.name,
            shortName = from.shortName,
            fiatSymbol = fiat.symbol,
            fiatName = fiat.name,
            fiatRate = fiat.rate.multiply(assetPrice?.price ?: BigDecimal.ZERO),
            fiatRatePercentage = assetPrice?.change24h ?: BigDecimal.ZERO,
            decimals = from.decimals,
            sorting = from.sorting,
            lastSyncTime = from.lastSyncTime,
            symbol = assetInfo?.symbol ?: "",
            iconUrl = assetInfo?.iconUrl ?: "",
            description = from.description,
            chainIdHash = assetInfo?.chainIdHash ?: "",
            blockHeight = from.blockHeight,
            spendableBalance = from.balance,
            addressType = ChainOptions.AddressType.fromIdentifier(from.addressType)
                ?: throw IllegalArgumentException("Unsupported address type"),
            outIndex = from.outIndex,
            inIndex = from.inIndex
        )
    }
}
