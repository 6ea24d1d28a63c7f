package app.jalveno

import app.asset4.Asset
import app.balances.DetectedBalanceAsset

/**
 * Tests one item against [asset]; kind 5 (app.wallet.ripple.WalletStateCombiner's wallet groups): a detected
 * balance of the same asset.
 */
class AssetPredicate(private val asset: Asset, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as DetectedBalanceAsset).asset.identifier == asset.identifier
}
