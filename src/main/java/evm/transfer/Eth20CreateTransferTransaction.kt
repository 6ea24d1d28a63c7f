package evm.transfer

import app.evm.data.EvmDataGateway
import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import usecase.BaseTransferCriteria

/**
 * Holds the gateway the Eth20 steps call; passes 13 to the base criteria.
 */
class Eth20CreateTransferTransaction(
    val evmGateway: EvmDataGateway
) : BaseTransferCriteria(13) {
    /** The gateway, under the name the token send's compiled steps (app.erc20.send) read it. */
    val ethereumRepository: EvmDataGateway get() = evmGateway

    /**
     * Sends [request]: the sender's address, then its key and nonce together, the signed transfer(address,uint256)
     * call to the token contract, and its broadcast on the token's chain; returns the transaction hash.
     */
    suspend operator fun invoke(request: Eth20TransferCriteriaEntity): String {
        val from = TransferCoroutine(this)() as String
        val receipt = (TransferRxMapper(this, request).apply(from) as Single<*>).await() as EthereumTxReceipt
        return Eth20TransferLoadStep(this, receipt, request)()
    }
}
