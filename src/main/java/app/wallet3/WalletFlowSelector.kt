/*
 * Returns added wallets unchanged unless the batch has a refresh pending; then current balances
 * are sorted against them.
 */
package app.wallet3

import app.wallet10.Wallet
import app.wallet3.AssetBalanceRepository.AssetBatch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletFlowSelector(private val state: AssetBatch, private val repository: AssetBalanceRepository)
    : Function<List<Wallet>, Single<List<Wallet>>> {
    override fun apply(addedWallets: List<Wallet>) =
        if (state.refreshPending) with(repository) {
            // Takes only the first balance emission, failing if the stream completes empty, then
            // sorts twice.
            getAllWalletsUseCase.observeBalances().firstOrError()
                .map(ListHandler(this))
                .map(WalletLookup(this, addedWallets))
        } else Single.just(addedWallets)
}
