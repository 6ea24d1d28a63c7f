package app.mapping

import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.media.ImageUrls
import app.transaction3.EvmErc20Token
import app.wallet.model.TokenBalance
import currency.FiatCurrency
import java.math.BigDecimal

object AssetMapper2 {
    /** [convertToToken] under the name the first commit's evm.EvmDataGateway calls it (as mapper.TokenMapper). */
    @JvmStatic
    fun toDomain(from: TokenBalance, fiat: FiatCurrency): EvmErc20Token = convertToToken(from, fiat)

    @JvmStatic
    fun convertToToken(from: TokenBalance, fiat: FiatCurrency): EvmErc20Token {
        // Missing icon URLs become empty strings, and a missing price or fiat balance becomes
        // zero. The fiat price is the currency rate times the fiat balance, so rate 0.9 and
        // balance 100 give 90.
        return EvmErc20Token(
            contractAddress = from.contract,
            name = from.name,
            shortName = from.shortName,
            lightIconUrl = from.lightIconUrl ?: "" ,
            darkIconUrl = from.darkIconUrl ?: "",
            decimals = from.decimals,
            assetId = from.tokenAssetId,
            availableBalance = from.balance,
            fiatPrice = from.fiatBalance?.let { fiat.rate().multiply(it) } ?: BigDecimal.ZERO,
            growth = from.price ?: BigDecimal.ZERO,
            fiatSymbol = fiat.symbol(),
            fiatName = fiat.name(),
            additionalIcons = ImageUrls(from.iconKey, from.networkName),
            assetAppearance =  from.run {
                // Builds the appearance only when all four of these nullable fields are set; if
                // any one is null, the token gets no appearance at all.
                if (sortOrder != null && familyId != null && maxConfirmations != null && minConfirmations != null) {
                    // Null tags or extras become empty lists, and the wallet and token asset ids
                    // follow the two colour blocks.
                    AssetAppearance(
                        AssetColors(
                            sortOrder,
                            familyId,
                            tags.orEmpty()
                        ),
                        AssetColors(
                            maxConfirmations,
                            minConfirmations,
                            extras.orEmpty()
                        ),
                        walletAssetId,
                        tokenAssetId,
                    )
                } else null
            },
            sorting = from.precision,
            familyFullName = from.familyFullName,
            parentWalletId = from.parentWalletId,
            chainId = from.updatedAt,
            lastSyncTime = from.createdAt,
            familyShortName = from.familyShortName
        )
    }
}
