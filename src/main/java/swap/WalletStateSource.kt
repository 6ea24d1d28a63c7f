/*
 * Streams one wallet from the repository as a Flowable. It converts the repository's stream with
 * the LATEST strategy, so a slow consumer only receives the newest wallet.
 */
package swap

import app.viewmodel2.ItemSource
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import repository.WalletsRepository
import app.wallet10.Wallet

class WalletStateSource(
    private val walletsRepository: WalletsRepository,
) : ItemSource() {

    override fun loadItems(wallet: Wallet): Flowable<Optional<Wallet>> {
        return walletsRepository.observeWallet(wallet).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }
}
