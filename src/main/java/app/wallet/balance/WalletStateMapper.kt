/*
 * Turns the combined sync/config entity into a SyncState from its config state alone: SwapReady
 * becomes Done, EmptyResult becomes Error, and Loading or any other state becomes Idle.
 */
package app.wallet.balance

import app.wallet.balance.WalletSyncUseCaseImpl as BalanceCombiner
import common.ConfigState

class WalletStateMapper(
    private val useCase: BalanceCombiner
) : io.reactivex.rxjava3.functions.Function<BalanceCombiner.SyncStateSetEntity, Any> {
    override fun apply(state: BalanceCombiner.SyncStateSetEntity): Any {
        val balance = state.fetchConfigState

        return when (balance) {
            is ConfigState.Loading -> {
                BalanceCombiner.SyncState.Idle
            }

            is ConfigState.SwapReady -> {
                BalanceCombiner.SyncState.Done
            }

            is ConfigState.EmptyResult -> {
                // A bare Throwable stands in when EmptyResult carries no error, so Error always
                // holds a non-null cause.
                BalanceCombiner.SyncState.Error(balance.error ?: Throwable())
            }

            else -> {
                BalanceCombiner.SyncState.Idle
            }
        }
    }
}
