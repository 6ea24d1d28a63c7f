/*
 * Suspend wrapper that returns sessions from the use case's solanaGateway.
 */
package session3

internal class CheckNamespacesCoroutine(
    private val useCase: GetWeb3NamespacesUseCase
) {
    suspend operator fun invoke() = useCase.solanaGateway.sessions
}
