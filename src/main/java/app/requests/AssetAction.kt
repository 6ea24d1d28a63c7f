package app.requests

import app.asset4.Asset
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Kind 1: the wallet of [asset] among a send model's wallets (app.wallet.AmountPolicy kind 7); none is an error. */
class AssetAction(private val kind: Int, private val target: Any, private val asset: Asset) :
    Function<List<Wallet>, SingleSource<Wallet>> {
    override fun apply(wallets: List<Wallet>): SingleSource<Wallet> {
        val wallet = wallets.firstOrNull { it.assetId == asset.assetId }
            ?: return Single.error(NoSuchElementException("no wallet of ${asset.assetId}"))
        return Single.just(wallet)
    }
}
