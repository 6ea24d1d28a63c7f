/*
 * Dispatches Rx callbacks by an integer kind. apply builds follow-up Singles or passes values
 * through, and accept pushes results into view-model relays or flags. Each branch casts target and
 * value to the types it expects, so a kind paired with the wrong target fails with a
 * ClassCastException. Several branches hand the next step to CompositeHandler.
 */
package app.cylevan

import app.cardano.CardanoWalletClient
import cardano.MnemonicSelector
import common.Optional
import failures.Failures
import errors.EmptyResultException
import fallback.Fallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import listing.ListingViewModel
import app.util.ActionUtils as LiveDataExt
import operationflow.OperationViewModel
import progress.ProgressViewModel
import rx.RxFunctions
import storage.StorageViewModel
import tracking.TrackingViewModel

/**
 * Shared callback holder: [kind] selects which callback runs for the given [target].
 */
class ActionHandler(val target: Any, val kind: Int) :
    Function<Any, Any>, Consumer<Any> {

    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                val presenter = target as CyleVanViewModel
                val keyAction = presenter.txMode
                val builtKey = RxFunctions.firstAsSingle(keyAction, keyAction)
                val payload = presenter.sendState.observe()
                // Takes the first tx mode and the first send state and combines them through
                // CompositeHandler's two-argument apply, which yields a Pair of the TxMode and an
                // Optional Solana pubkey info.
                return Single.zip(builtKey, payload.firstOrError(), CompositeHandler(presenter, 0))
            }

            2 -> {
                val transactionHandle = value as Optional<*>
                // A present value is emitted as is. When it is empty, the key store is read,
                // mapped by MnemonicSelector and passed to CompositeHandler kind 3, which derives
                // the external chain, stores it on the client and returns it.
                val txId = transactionHandle.value ?: return Single.wrap(
                    (target as CardanoWalletClient).keyStore.read(),
                )
                    .map(MnemonicSelector).map(CompositeHandler(target, 3))
                return Single.just(txId)
            }

            4 -> return target as Fallback
            else -> {
                val list = value as List<*>
                val collection = list as Collection<*>
                return (
                    if (collection.isEmpty()) {
                        // An empty list is replaced by Failures.fail with an EmptyResultException
                        // carrying a string resource from the listing context. A non-empty list is
                        // returned unchanged.
                        Failures.fail(
                            EmptyResultException(
                                (target as ListingViewModel).context.getString(2131952542),
                            ),
                        )
                    } else {
                        collection
                    }
                    ) as List<*>
            }
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val storageSnapshot = value as Optional<*>
                val source = (target as StorageViewModel).snapshots
                // The !! throws NullPointerException when the snapshot Optional is empty, so this
                // branch expects only present values.
                val snapshotValue = storageSnapshot.value!!
                source.accept(snapshotValue)
            }

            3 -> {
                val previousSubscription = (target as TrackingViewModel).subscription
                previousSubscription?.dispose()
            }

            5 -> {
                val pendingListener = target as OperationViewModel
                val subject = pendingListener.inProgress
                val go = java.lang.Boolean.TRUE
                // The in-progress flag is set before proceed runs, so observers see the busy state
                // first.
                subject.accept(go)
                pendingListener.proceed()
            }

            else -> LiveDataExt.update((target as ProgressViewModel).inProgress, true)
        }
    }
}
