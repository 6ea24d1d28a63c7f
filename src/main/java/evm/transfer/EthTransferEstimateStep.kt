/*
 * First step of the ether send: asks the gateway for the sender's address.
 */
package evm.transfer

internal class EthTransferEstimateStep(
    private val useCase: EthCreateTransferTransaction
) {
    suspend operator fun invoke() = useCase.evmGateway.getAddress()
}
