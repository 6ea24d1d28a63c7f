package app.wallet6

import app.ripple.AssetBalance
import qm.FiatCurrency
import ripple.RippleWallet
import T3.Optional
import db.AssetInfo
import db.AssetPrice
import java.math.BigDecimal

/**
 * WalletMapper
 * Maps database wallet entities and price data to RippleWallet models,
 * converting the price into the selected fiat currency.
 */
object WalletMapper {

    fun buildWallets(
        dbWallets: List<AssetBalance>,
        assetOpt: Optional<AssetInfo>,
        rates: List<AssetPrice>,
        fiat: FiatCurrency
    ): List<RippleWallet> {
        // Only the first price entry is used; an empty list leaves the price and 24h change at
        // zero.
        val priceInfo = rates.firstOrNull()
        
        // Calculate the conversion multiplier based on the user's selected fiat
        val conversionMultiplier = fiat.rate().multiply(priceInfo?.price ?: BigDecimal.ZERO)

        // Without asset info no wallet can be named, so the result is empty even when balances
        // exist.
        val metaInfo = assetOpt.value ?: return emptyList()

        // Every balance shares the same asset metadata and conversion multiplier.
        return dbWallets.map { assetBalance ->
            // Map entity fields to the RippleWallet model
            RippleWallet(
                assetBalance.balance,
                metaInfo.name,
                metaInfo.shortName,
                fiat.code(),
                fiat.symbol(),
                conversionMultiplier,
                priceInfo?.change24h ?: BigDecimal.ZERO,
                metaInfo.decimals,
                assetBalance.decimals,
                assetBalance.updatedAt,
                metaInfo.lightLogo ?: "",
                metaInfo.darkLogo ?: "",
                metaInfo.id,
                null,
                null
            )
        }
    }
}
