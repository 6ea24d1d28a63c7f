/*
 * Turns stored wallet keys into (walletId, assetId) pairs in input order; an empty list yields an
 * empty list.
 */
package app.wallet.mapping

import io.reactivex.rxjava3.functions.Function
import db.AssetWalletKey

object WalletListMapper : Function<MutableList<AssetWalletKey>, List<Pair<String, String>>> {
    override fun apply(wallets: MutableList<AssetWalletKey>): List<Pair<String, String>> {
        return wallets.map { it.walletId to it.assetId }
    }
}
