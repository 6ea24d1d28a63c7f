/*
 * Acts on a finished wallet list according to the shared AssetBatch flags; the three checks are
 * independent, so several actions can run together.
 */
package app.wallet3

import app.wallet.state.Requests
import app.wallet10.Wallet
import app.wallet3.AssetBalanceRepository.AssetBatch
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val state: AssetBatch, private val owner: AssetBalanceRepository)
    : Consumer<List<Wallet>> {
    override fun accept(it: List<Wallet>) = with(owner) {
        if (state.loaded) syncManager.requestSync(Requests.WalletRequest(Requests().apply {
            // If a sync is already running the wallets are set, otherwise they are added.
            if (syncManager.isRunning) setWallets(it) else addWallets(it, false)
            forceSync = true
            balances = true
            rates = true
        }))
        if (state.hasActiveUsers) assetsGateway.refresh()
        if (state.stopped) sendConfigUseCase()
    }
}
