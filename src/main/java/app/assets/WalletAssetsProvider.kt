package app.assets

import app.wallet10.Wallet
import rx.single.DeferredSingle

/** Loads the assets of a list of wallets (implemented by app.wallet.sync.WalletAssetsUseCase). */
interface WalletAssetsProvider {
    fun loadWalletAssets(wallets: List<Wallet>): DeferredSingle<*>
}
