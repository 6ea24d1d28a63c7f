package app.signer

import app.eth.criteria.EthTransferCriteria
import app.transaction3.EthereumTxReceipt
import evm.transfer.EthCreateTransferTransaction
import evm.transfer.EthTransferLoadStep
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** Broadcasts the signed EVM coin transfer on the wallet's chain; the receipt with its hash as the send's result (app.text.CriteriaRouter). */
class SignFunction(
    private val kind: Int,
    private val useCase: EthCreateTransferTransaction,
    private val criteria: EthTransferCriteria,
) : Function<EthereumTxReceipt, Single<Any>> {
    override fun apply(receipt: EthereumTxReceipt): Single<Any> {
        return rxSingle<Any> { EvmResult.EvmSuccess(EthereumTxReceipt.withHash(receipt, EthTransferLoadStep(useCase, receipt, criteria)())) }
    }
}
