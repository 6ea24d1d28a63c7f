/*
 * Suspending call that returns the address from the use case's EVM gateway.
 */
package evm.transfer

internal class TransferCoroutine(
    private val useCase: Eth20CreateTransferTransaction
) {
    suspend operator fun invoke(): Any = useCase.evmGateway.getAddress()
}
