/*
 * Suspends to read the active wallet id from the EVM gateway; the id may be null.
 */
package swap

class SendTransactionStep(private val interactor: SendExchangeInteractor) {

    suspend fun execute(): String? {
        return interactor.evmGateway.getActiveWalletId()
    }
}
