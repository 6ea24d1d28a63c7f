/*
 * Asks the gateway for the sender address's nonce on the sending wallet's chain; the builder signs
 * with it.
 */
package evm.transfer

import app.transaction3.EthTransferCriteriaEntity

internal class EthTransferGasStep(
    private val useCase: EthCreateTransferTransaction,
    private val request: EthTransferCriteriaEntity,
    private val fromAddress: String
) {
    suspend operator fun invoke() = useCase.evmGateway.getNonce(
        request.sendWallet.chainId,
        fromAddress
    )
}
