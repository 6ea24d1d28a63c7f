/*
 * Suspend wrapper that returns activeWalletId() from the handler's evmGateway.
 */
package session3

internal class GetNoDialogDataCoroutine(private val handler: Web3RequestHandlerUseCase) {

    suspend operator fun invoke() = handler.evmGateway.activeWalletId()
}
