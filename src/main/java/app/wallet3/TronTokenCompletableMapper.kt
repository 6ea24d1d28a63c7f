/*
 * Builds a Trc20Token from an asset for a given Tron wallet, saves it, and then emits that token.
 * The asset supplies the token's own fields. The wallet supplies the parent key and the extra icon
 * URLs.
 */
package app.wallet3

import app.asset4.Asset
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable

class TronTokenCompletableMapper(
    private val asset: Asset,
    private val decimals: Int,
    private val controller: WalletController,
) : Function<TronWallet, Single<Trc20Token>> {

    override fun apply(tronWallet: TronWallet): Single<Trc20Token> {
        // The wallet's serialized form becomes parentWalletId, which links the token to this
        // wallet.
        val serializedKey = tronWallet.serialize()
        val iconUrls = tronWallet.getImageUrls()
        // A missing logo becomes an empty string.
        val lightLogo = asset.lightLogo ?: ""
        val darkLogo = asset.darkLogo ?: ""
        // The asset's contract becomes contractAddress, while its identifier becomes assetId.
        val assetId = asset.contract
        val symbol = asset.shortName
        val name = asset.name
        val gcId = asset.identifier
        // The token's decimals come from the asset; the mapper's decimals argument is stored as
        // sorting.
        val assetDecimals = asset.decimals
        val category = asset.appearance

        // The fiat fields, family, category and balance keep the token's defaults.
        val created = Trc20Token(
            name = name, shortName = symbol, description = "", assetId = gcId,
            decimals = assetDecimals, sorting = decimals, lastSyncTime = 0L,
            lightIconUrl = lightLogo, darkIconUrl = darkLogo, additionalIcons = iconUrls, assetAppearance = category,
            parentWalletId = serializedKey, contractAddress = assetId,
        )

        // The save runs on subscription, and toSingleDefault emits the same token only after it
        // completes, so a failed save comes out as an error.
        return rxCompletable {
            TokenCompletionContinuation(controller, created)
        }.toSingleDefault(created)
    }
}
