/*
 * Fetches the sender's hex private key from the gateway.
 */
package evm.transfer

internal class EthTransferFeeStep(
    private val useCase: EthCreateTransferTransaction
) {
    suspend operator fun invoke() = useCase.evmGateway.getPrivateKey()
}
