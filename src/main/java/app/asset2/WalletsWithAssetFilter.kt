package app.asset2

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** The wallets that hold [assetId], in the order given. */
class WalletsWithAssetFilter(private val assetId: String) : Function<List<Wallet>, List<Wallet>> {
    override fun apply(wallets: List<Wallet>): List<Wallet> = wallets.filter { it.assetId == assetId }
}
