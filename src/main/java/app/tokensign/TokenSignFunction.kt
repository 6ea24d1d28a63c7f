package app.tokensign

import app.eth.Erc20CreateTransferTransaction
import app.eth.criteria.Erc20TransferCriteria
import app.transaction3.EthereumTxReceipt
import evm.transfer.Eth20TransferLoadStep
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** Broadcasts the signed ERC-20 transfer on the token's chain; the receipt with its hash as the send's result (app.text.CriteriaRouter). */
class TokenSignFunction(
    private val kind: Int,
    private val useCase: Erc20CreateTransferTransaction,
    private val criteria: Erc20TransferCriteria,
) : Function<EthereumTxReceipt, Single<Any>> {
    override fun apply(receipt: EthereumTxReceipt): Single<Any> {
        return rxSingle<Any> { EvmResult.EvmSuccess(EthereumTxReceipt.withHash(receipt, Eth20TransferLoadStep(useCase, receipt, criteria)())) }
    }
}
