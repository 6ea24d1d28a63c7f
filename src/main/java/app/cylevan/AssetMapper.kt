package app.cylevan

import app.asset4.Asset
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** Picks the wallet of [asset] from all wallets; none fails the stream (app.di2.ReceiverWalletCheck, an existing receiver wallet). */
class AssetMapper(private val asset: Asset, private val kind: Int) : Function<List<Wallet>, Wallet> {
    override fun apply(wallets: List<Wallet>): Wallet = wallets.first { it.assetId == asset.identifier }
}
