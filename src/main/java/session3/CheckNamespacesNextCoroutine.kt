/*
 * Suspend wrapper that returns allWallets() from the use case's evmGateway.
 */
package session3

internal class CheckNamespacesNextCoroutine(
    private val useCase: GetWeb3NamespacesUseCase
) {

    suspend operator fun invoke() = useCase.evmGateway.allWallets()
}
