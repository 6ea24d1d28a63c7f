/*
 * Suspend wrapper that calls awaitRequest on evmGateway for the stored requestId.
 */
package session3

internal class WcHandleTimeoutCoroutine(
    private val handler: Web3RequestHandlerUseCase,
    private val requestId: Long
) {

    suspend operator fun invoke() = handler.evmGateway.awaitRequest(requestId)
}
