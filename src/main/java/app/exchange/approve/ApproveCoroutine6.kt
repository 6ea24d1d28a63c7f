package app.exchange.approve

import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmWallet
import result.EvmResult

class ApproveCoroutine6(
    private val useCase: EthApproveExchangeUseCase,
    private val transaction: EthereumTxReceipt,
    private val wallet: EvmResult<EvmWallet>
) {

    /**
     * Sends the signed raw hex on the wallet's chain; throws ClassCastException unless the wallet
     * is EvmSuccess.
     */
    suspend operator fun invoke(): Any {
        return useCase.evmGateway.sendRawTransaction(
            transaction.rawTx, (wallet as EvmResult.EvmSuccess<EvmWallet>)
                .value.chainId
        )
    }
}
