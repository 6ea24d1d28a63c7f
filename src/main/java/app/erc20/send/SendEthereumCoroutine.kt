/*
 * Sends the receipt's raw transaction on its wallet's chain. A wallet that is not an EvmWallet
 * throws ClassCastException.
 */
package app.erc20.send

import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmWallet

class SendEthereumCoroutine(private val useCase: SendDependencies2, private val receipt: EthereumTxReceipt) {

    suspend operator fun invoke() = useCase.evmGateway.sendTransaction(receipt.rawTx, (receipt.getWallet() as EvmWallet).chainId)

}
