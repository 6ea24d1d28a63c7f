/*
 * Builds a wallet model for every wallet from the price, fiat currency and asset, then emits only
 * the first of them wrapped in an Optional.
 */
package app.cardano

import app.model.AdaWallet
import app.domain.interactors.Optional
import app.fiat.FiatCurrency
import io.reactivex.rxjava3.functions.Function4 as FourArgFunction
import db.AssetInfo
import db.AssetPrice

class WalletAssetMapper(val client: CardanoWalletClient) :
    FourArgFunction<List<AdaWallet>, List<AssetPrice>, FiatCurrency, Optional<AssetInfo>, Optional<*>> {
    override fun apply(
        wallets: List<AdaWallet>,
        rate: List<AssetPrice>,
        fiat: FiatCurrency,
        asset: Optional<AssetInfo>
    ): Optional<*> {
        // Only the first price in the list is used for every wallet, or null when the list is
        // empty.
        val listResource = wallets.map {
            client.walletMappers.toWalletModel(
                it,
                fiat,
                rate.firstOrNull(),
                asset.value
            )
        }
        // An empty wallet list gives an empty Optional.
        return Optional(listResource.firstOrNull())
    }
}
