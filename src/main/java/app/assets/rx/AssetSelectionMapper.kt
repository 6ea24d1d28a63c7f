/*
 * Keeps only the wallet items of an emitted list and marks as selected each item whose asset
 * matches the given asset. It returns the updated items paired with the assets that matched.
 * Elements that are not wallet items are dropped by the type filter.
 */
package app.assets.rx

import app.asset4.Asset
import app.base3.WalletListItem
import functions.Function
import tokens.isEvmToken

class AssetSelectionMapper(
    val viewModel: ImportPresenter,
    val asset: Asset
) : Function<List<*>, Pair<List<WalletListItem>, List<Asset>>> {
    override fun apply(
        t: List<*>
    ): Pair<List<WalletListItem>, List<Asset>> {
        val wallets = t.filterIsInstance<WalletListItem>()
        val asset = asset
        val selectedAssets = mutableListOf<Asset>()
        val updatedWallets = wallets.map { wallet ->
            val wallet1 = wallet
            val asset1 = wallet1.item
            val asset2 = asset
            // An EVM token matches when ImportPresenter.sameAssetFamily pairs it with the given
            // asset; any other asset needs an equal identifier.
            val updatedWallet = if (isEvmToken(asset1) && ImportPresenter.sameAssetFamily(
                    asset1,
                    asset2
                )
            ) {
                selectedAssets.add(asset1)
                wallet.copy(selected = true)
            } else if (asset1.identifier == asset2.identifier) {
                selectedAssets.add(asset1)
                wallet.copy(selected = true)

            } else {
                // Unmatched items are copied unchanged, so the returned list is a new one even
                // when nothing is selected.
                wallet1.copy()
            }
            updatedWallet
        }
        return updatedWallets to selectedAssets
    }
}
