package app.mapping

import app.asset4.Asset
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/**
 * The wallet app.di2.WalletLookup created for [asset] (the repository hands back the stored wallet entity
 * as its wallet); [kind] is the slot of the send flow that asked. No kind-11 mapping stands in the tree, and
 * createWallet already yields a Wallet, so the wallet passes as it is.
 */
class WalletEntityMapper(private val asset: Asset, private val kind: Int) : Function<Wallet, Wallet> {
    override fun apply(wallet: Wallet): Wallet = wallet
}
