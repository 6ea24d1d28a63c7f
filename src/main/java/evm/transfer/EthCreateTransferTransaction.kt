package evm.transfer

import app.evm.data.EvmDataGateway
import app.transaction3.EthTransferCriteriaEntity
import kotlinx.coroutines.rx3.await
import usecase.BaseTransferCriteria

/**
 * Holds the gateway the native transfer steps call; passes 13 to the base criteria.
 */
class EthCreateTransferTransaction(
    val evmGateway: EvmDataGateway
) : BaseTransferCriteria(13) {
    /** The gateway, under the name the send's compiled steps (app.erc20.send) read it. */
    val gateway: EvmDataGateway get() = evmGateway

    /**
     * Sends [request]: the sender's address, then its key and nonce together, the signed value transfer, and its
     * broadcast on the wallet's chain; returns the transaction hash.
     */
    suspend operator fun invoke(request: EthTransferCriteriaEntity): String {
        val from = EthTransferEstimateStep(this)()
        val receipt = TransferSignedZipper(this, request).apply(from).await()
        return EthTransferLoadStep(this, receipt, request)()
    }
}
