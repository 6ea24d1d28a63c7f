/*
 * Rx mapping step that, on each sync state, ignores the state and returns the repository's load
 * for the held wallet.
 */
package app.wallet.balance

import app.wallet.balance.WalletSyncUseCaseImpl as BalanceCombiner
import app.wallet10.Wallet

class AddressHistoryMapper(
    private val useCase: BalanceCombiner,
    private val address: Wallet?
) : io.reactivex.rxjava3.functions.Function<BalanceCombiner.SyncState, Any> {
    override fun apply(state: BalanceCombiner.SyncState): Any {
        return useCase.walletsRepository.loadForWallet(address!!)
    }
}
