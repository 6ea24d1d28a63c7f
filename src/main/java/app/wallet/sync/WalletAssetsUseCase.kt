/*
 * Builds a DeferredSingle from a WalletAssetsSource made with the wallets and 0. The balance
 * repository is not read here.
 */
package app.wallet.sync

import app.assets.WalletAssetsProvider
import app.balance.BalanceRepository
import app.wallet10.Wallet
import rx.single.DeferredSingle

class WalletAssetsUseCase(
    val assetsGateway: BalanceRepository
) : WalletAssetsProvider {

    override fun loadWalletAssets(wallets: List<Wallet>): DeferredSingle<*> {
        val source = WalletAssetsSource(wallets, 0)
        return DeferredSingle(source)
    }
}
