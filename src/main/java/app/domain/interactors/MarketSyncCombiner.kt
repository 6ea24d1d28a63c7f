/*
 * Merges the market list with the wallet sync state into one load state of data, error and a flag.
 * A non-empty list always wins, even during a sync or after an error. Otherwise a fatal or market
 * error is passed on, a finished sync without a successful errorRequest gives a bare Throwable,
 * and every other case gives the state with the flag set to true.
 */
package app.domain.interactors

import loading.LoadState as FeeState
import market2.MarketEntity
import app.wallet.state.WalletSyncState
import io.reactivex.rxjava3.functions.BiFunction

object MarketSyncCombiner : BiFunction<List<MarketEntity>, WalletSyncState, FeeState<List<MarketEntity>>> {

    override fun apply(marketList: List<MarketEntity>, syncProgress: WalletSyncState): FeeState<List<MarketEntity>> {
        return when {
            marketList.isNotEmpty() -> {
                FeeState(
                    marketList,
                    null,
                    false
                )
            }

            syncProgress is WalletSyncState.Error.FatalError -> {
                FeeState(
                    null,
                    syncProgress.error,
                    false
                )
            }

            syncProgress is WalletSyncState.Error.MarketError -> {
                FeeState(
                    null,
                    syncProgress.error,
                    false
                )
            }

            // `?.isSuccessful != true` also holds when errorRequest is null, so a Complete state
            // with no request reports an error too.
            syncProgress is WalletSyncState.Complete && syncProgress.errorRequest?.isSuccessful != true -> {
                FeeState(
                    null,
                    Throwable(),
                    false
                )
            }

            else -> {
                FeeState(
                    null,
                    null,
                    true
                )
            }

        }


    }

}
