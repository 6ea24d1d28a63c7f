package app.assetinfo

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * The chosen asset's wallets to its send wallet (app.asset2.TaskDispatcher kind 7): the first one, held in an Optional
 * as the no-asset branch's SingleFactory.just(null) is, so an asset without a wallet gives an empty one.
 */
object AssetInfoMapper : Function<List<Wallet>, Optional<Wallet>> {
    override fun apply(wallets: List<Wallet>): Optional<Wallet> = Optional(wallets.firstOrNull())
}
