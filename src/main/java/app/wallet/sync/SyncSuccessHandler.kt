package app.wallet.sync

import app.wallet10.ExchangeAmount
import functions.Consumer

class SyncSuccessHandler(
    private val owner: OpenCryptoOperationUseCase,
    private val wallet: ExchangeAmount
) : Consumer<OpenCryptoOperationUseCase.SyncState> {
    /**
     * The sync state is ignored; only the exchange amount is stored.
     */
    override fun accept(t: OpenCryptoOperationUseCase.SyncState) {
        owner.selectedWalletProvider.setExchangeAmount(wallet)
    }

}
