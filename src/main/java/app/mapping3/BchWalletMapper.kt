/*
 * Builds a BchWallet from a stored wallet record, the chosen fiat currency and optional price and
 * asset data, keeping no state between calls.
 */
package app.mapping3

import address.AddressType
import app.bch.BchWallet
import app.math.BchWalletRecord
import db.AssetInfo
import db.AssetPrice
import fiat.FiatCurrency
import java.math.BigDecimal

object BchWalletMapper {

    /**
     * A null assetInfo is tolerated here: icon URLs and assetId become empty strings. A null price
     * gives a zero fiat price and zero growth. The balance is copied unscaled, and fiatName takes
     * the currency code.
     */
    @JvmStatic
    fun map(
        from: BchWalletRecord,
        fiat: FiatCurrency,
        assetPrice: AssetPrice?,
        assetInfo: AssetInfo?,
    ) = BchWallet(
        name = from.name,
        shortName = from.shortName,
        availableBalance = from.balance,
        decimals = from.decimals,
        fiatPrice = fiat.rate
            .multiply(assetPrice?.price ?: BigDecimal.ZERO),
        growth = assetPrice?.change24h ?: BigDecimal.ZERO,
        fiatName = fiat.code,
        fiatSymbol = fiat.symbol,
        blockHeight = from.blockHeight,
        lastSyncTime = from.lastSyncTime,
        lightIconUrl = assetInfo?.lightIconUrl.orEmpty(),
        darkIconUrl = assetInfo?.darkIconUrl.orEmpty(),
        addressType = AddressType.fromValue(from.addressType),
        sorting = from.sorting,
        assetId = assetInfo?.assetId.orEmpty(),
        inIndex = from.inIndex,
        outIndex = from.outIndex
    )
}
