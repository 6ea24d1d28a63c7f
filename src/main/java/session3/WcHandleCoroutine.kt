/*
 * Suspend wrapper that calls awaitRequest(null) on the handler's solanaGateway.
 */
package session3

internal class WcHandleCoroutine(private val handler: Web3RequestHandlerUseCase) {

    suspend operator fun invoke() = handler.solanaGateway.awaitRequest(null)
}
