/*
 * Picks the asset id out of an id and wallet pair, dropping the wallet.
 */
package app.asset2

import app.alerts2.WalletAndAssets
import io.reactivex.rxjava3.functions.BiFunction

object AssetIdSelector: BiFunction<String, WalletAndAssets, String> {

    override fun apply(assetId: String, wallet: WalletAndAssets): String = assetId
}
