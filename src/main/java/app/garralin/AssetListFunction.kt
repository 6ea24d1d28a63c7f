/*
 * Acts as a function object whose kind picks one of two jobs over items. Kind 0 takes a
 * BuyCurrenciesModel and pairs each asset with three things: the asset itself, the first wallet in
 * items with the same identifier (wrapped in Optional), and fee info resolved against the full
 * asset set. Any other kind treats items as AssetItems and keeps those whose name, symbol or short
 * name equals the query string, ignoring case.
 */
package app.garralin

import app.assetlist.AssetItem
import app.model.Optional
import app.state2.BuyCurrenciesModel
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import dalralix.CryptoBrareNiaDataModel

class AssetListFunction(val items: List<Any>, val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when(kind) {
            0 -> {
                val category = input as BuyCurrenciesModel
                val set = category.assets
                // items must hold only Wallets here, because any other element fails the cast. The
                // wallet search is linear for each asset, so cost grows with assets times wallets.
                return set.map { asset -> CryptoBrareNiaDataModel(asset, Optional(items.firstOrNull { wallet -> (wallet as Wallet).identifier == asset.identifier } as Wallet?), FeeAssetInfo.Finder.resolve(asset, set)) }
            }
            else -> {
                val q = input as String
                return items.filter {
                    val asset = (it as AssetItem).asset
                    // Only a whole-string match counts, so the query "bit" does not keep an asset
                    // named "Bitcoin".
                    asset.name.equals(q, true) ||
                    asset.symbol.equals(q, true) ||
                    asset.shortName.equals(q, true)
                }
            }
        }
    }

}
