/*
 * Converts stored token rows into TonToken display objects, giving each the chosen fiat currency's
 * name, symbol and price. Absent optional values are filled with defaults. The object keeps no
 * state, and toDisplayTokens does all the work.
 */
package wallet.assets

import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.currency.FiatCurrency
import app.media.ImageUrls
import app.ton2.TonToken
import java.math.BigDecimal

object WalletAssetMapper {
    @JvmStatic
    fun toDisplayTokens(
        dbTonTokens: List<TokenAssetDetails>,
        fiatCurrency: FiatCurrency
    ): ArrayList<TonToken> {
        // Output keeps the input order, one TonToken per row, and an empty list maps to an empty
        // result. A missing price becomes BigDecimal.ZERO, and a missing coinGeckoId or logoUrl
        // becomes "".
        return dbTonTokens.map { token ->
            TonToken(
                token.name,
                token.shortName,
                fiatCurrency.name,
                fiatCurrency.symbol,
                fiatCurrency.price,
                token.price ?: BigDecimal.ZERO,
                token.decimals,
                token.sortOrder,
                token.timestamp,
                token.balance,
                token.coinGeckoId ?: "",
                token.logoUrl ?: "",
                token.tokenAssetId,
                ImageUrls(token.changePercent, token.changeSource),
                // Appearance is only built when all four scheme values are present
                if (token.tokenPrecision != null && token.tokenDecimals != null &&
                    token.walletPrecision != null && token.walletDecimals != null) {
                    // The dark colors come from the token scheme fields and the light colors from
                    // the wallet ones, with null holder lists turned into empty lists.
                    // walletAssetId is linked as the parent of tokenAssetId.
                    AssetAppearance(
                        dark = AssetColors(
                            token.tokenDecimals,
                            token.tokenPrecision,
                            token.tokenHolders.orEmpty()
                        ),
                        light = AssetColors(
                            token.walletPrecision,
                            token.walletDecimals,
                            token.walletHolders.orEmpty()
                        ),
                        parentAssetId = token.walletAssetId,
                        assetId = token.tokenAssetId
                    )
                } else null,
                contract = token.contract,
                walletContractCode = token.tokenContractCode,
                parentWalletId = token.parentWalletId
            )
        } as ArrayList<TonToken>
    }
}
