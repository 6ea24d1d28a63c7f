/*
 * Last step of the token send: hands the receipt's raw signed transaction to the gateway on the
 * sending wallet's chain and returns the gateway's string.
 */
package evm.transfer

import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthereumTxReceipt

internal class Eth20TransferLoadStep(
    private val useCase: Eth20CreateTransferTransaction,
    private val transaction: EthereumTxReceipt,
    private val params: Eth20TransferCriteriaEntity
) {
    suspend operator fun invoke() = useCase.evmGateway.sendTransaction(
        signedTransaction = transaction.rawTx,
        chainId = params.sendWallet.chainId
    )
}
