package evm.transfer

import app.transaction3.Eth20TransferCriteriaEntity
import kotlinx.coroutines.rx3.rxSingle

class TransferRxMapper(
    private val useCase: Eth20CreateTransferTransaction,
    private val transferRequest: Eth20TransferCriteriaEntity,
) : mn.l_2<String, Any> {

    /**
     * Zips the credentials and the nonce for this sender, then the builder combines them to sign
     * the transfer.
     */
    override fun apply(addressFrom: String): Any {
        return Q3.s_2.k(
            rxSingle<Any> { useCase.evmGateway.getPrivateKey() }.i(PrivateKeyToCredentials),
            rxSingle { useCase.evmGateway.getNonce(transferRequest.sendWallet.chainId, addressFrom) },
            TransferTransactionBuilder(transferRequest, useCase, addressFrom))
    }
}
