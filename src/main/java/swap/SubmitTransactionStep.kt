package swap

import app.transaction3.EthereumTxReceipt
import app.wallet.WalletIdMapper.toId
import app.wallet10.Wallet

class SubmitTransactionStep(
    private val interactor: SendExchangeInteractor,
    private val request: EthereumTxReceipt,
    private val wallet: Wallet,
) {

    /**
     * Stores the raw transaction under the given wallet's id.
     */
    suspend fun execute(): Unit {
        return interactor.evmGateway.saveTransaction(request.rawTx, wallet.toId())
    }

    /** [execute] under the name the swap's send step runs it by (app.wallet.sync.WalletActionMapper kind 1). */
    suspend fun run() = execute()
}
