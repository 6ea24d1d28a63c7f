/*
 * On each SyncState, stores the held exchange amount in the selected-wallet provider; the state
 * itself is not used.
 */
package app.wallet.sync

import app.wallet10.ExchangeAmount

class SyncSuccessHandler(
    private val owner: OpenCryptoOperationUseCase,
    private val wallet: ExchangeAmount
) : io.reactivex.rxjava3.functions.Consumer<OpenCryptoOperationUseCase.SyncState> {
    override fun accept(t: OpenCryptoOperationUseCase.SyncState) {
        owner.selectedWalletProvider.setExchangeAmount(wallet)
    }

}
