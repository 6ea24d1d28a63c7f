/*
 * Rx predicate that lets through only Done and Error sync states, filtering out Idle and any other
 * state.
 */
package app.wallet.balance

import app.wallet.balance.WalletSyncUseCaseImpl as BalanceCombiner
import io.reactivex.rxjava3.functions.Predicate as ItemPredicate

object StateFilter : ItemPredicate<BalanceCombiner.SyncState> {
    override fun test(state: BalanceCombiner.SyncState): Boolean {
        return state is BalanceCombiner.SyncState.Done || state is BalanceCombiner.SyncState.Error
    }
}
