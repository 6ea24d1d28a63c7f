/*
 * Last step of the ether send: passes the receipt's raw signed transaction to the gateway for the
 * sending wallet's chain and returns the gateway's string.
 */
package evm.transfer

import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EthereumTxReceipt

internal class EthTransferLoadStep(
    private val useCase: EthCreateTransferTransaction,
    private val transaction: EthereumTxReceipt,
    private val request: EthTransferCriteriaEntity
) {
    suspend operator fun invoke() = useCase.evmGateway.sendTransaction(
        signedTransaction = transaction.rawTx,
        chainId = request.sendWallet.chainId
    )
}
