/*
 * Suspend wrapper that returns activeWalletId() from the use case's evmGateway.
 */
package session3

internal class GetEvmAddressCoroutine(private val useCase: GetWeb3NamespacesUseCase) {

    suspend operator fun invoke() = useCase.evmGateway.activeWalletId()
}
