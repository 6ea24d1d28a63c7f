/*
 * Maps a wallet to a Single of WalletState, syncing it first when adaWallet.isStale() returns
 * true. A stale wallet gets a list of Completables that Completable.merge runs together: the
 * coroutine sync, plus, when not Shelley, an address refresh that combines both chains' results
 * with the tip's number. After all finish, the sync time is stored, observeWallet's filtered
 * stream is flattened to completion, and WalletSuccess is emitted; any error goes to
 * WalletSyncResultMapper. A wallet that is not stale is emitted as WalletSuccess after a
 * zero-delay timer.
 */
package app.wallet.ada

import app.ada.FixedFeeOption
import app.ada.NetworkSlot
import app.bundle.zipPairSafe
import app.navigation.ConsumerFunction
import R.ResultAdapter
import app.wallet.balance.WalletDataSource
import app.wallet.litecoin.LtcSyncLambdas
import app.wallet.state.WalletState
import app.wallet.update.WalletUpdateLambdas
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import java.util.concurrent.TimeUnit

class WalletSyncMapper(
    private val isShelley: Boolean,
    private val repository: AdaWalletSync
) : mn.l_2<FixedFeeOption, Single<WalletState>> {

    /**
     *  If the wallet needs a sync, runs the sync steps (the address refresh too when not Shelley)
     *  and then emits the wallet as success.
     *  If not, emits the current wallet after a timer.
     */
    override fun apply(adaWallet: FixedFeeOption): Single<WalletState> {

        return if (adaWallet.isStale()) {

            val completables: MutableList<Completable> = mutableListOf()

            // rxCompletable defers the suspend sync until the Completable is subscribed.
            completables.add(
                rxCompletable { repository.syncAdaWalletCoroutine(adaWallet) }
            )

            if (!isShelley) {
                // updateSet(setOf()) runs as soon as apply is called, before anything is
                // subscribed.
                repository.cardanoGateway.updateSet(setOf())

                val addresses = zipPairSafe(repository.cardanoGateway.externalChain.flatMap(
                    ConsumerFunction(repository, 12)
                ) as Single<Any>,
                    repository.cardanoGateway.changeChain.flatMap(
                        ConsumerFunction(repository, 12)
                    ) as Single<Any>,
                    ResultAdapter(repository)
                )

                val usedAndEmptyAddresses = Single.zip(
                    addresses,
                    repository.cardanoGateway.tip.map { (it as NetworkSlot).number },
                    AddressBlockPairer
                )

                completables.add(
                    usedAndEmptyAddresses.flatMapCompletable(WalletSyncFunction(repository, adaWallet) as io.reactivex.rxjava3.functions.Function<Any, Completable>)
                )
            }

            // The timestamp passed to updateSyncTime is read when apply builds the chain, not when
            // the merged syncs finish.
            val newAdaWallet = Completable.merge(completables)
                .andThen(
                    repository.cardanoGateway.updateSyncTime(System.currentTimeMillis(), adaWallet.era)
                )
                .andThen(
                    (
                        repository.addressGenerator.observeWallet(adaWallet)
                            .filter(WalletUpdateLambdas(repository, 16))
                            .flatMapCompletable(LtcSyncLambdas(5, repository, adaWallet) as io.reactivex.rxjava3.functions.Function<Any, Completable>)
                    )
                )
                .andThen(Single.just<WalletState>(WalletState.WalletSuccess(adaWallet)))
            newAdaWallet.onErrorResumeNext(WalletSyncResultMapper(adaWallet))

        } else {
            // Single.timer emits on RxJava's computation scheduler by default, so the result
            // arrives asynchronously even with zero delay.
            Single.timer(0, TimeUnit.MILLISECONDS).flatMap(WalletTickMapper(adaWallet))
        }
    }
}
