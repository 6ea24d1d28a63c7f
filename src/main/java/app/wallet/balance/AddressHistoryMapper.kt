package app.wallet.balance

import app.wallet10.Wallet
import functions.Function

class AddressHistoryMapper(
    private val useCase: BalanceCombiner,
    private val address: Wallet?
) : Function<BalanceCombiner.SyncState, Any> {
    override fun apply(state: BalanceCombiner.SyncState): Any {
        // Ignores the state and throws if the wallet is null.
        return useCase.walletsRepository.loadForWallet(address!!)
    }
}
