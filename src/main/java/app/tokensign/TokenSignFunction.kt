package app.tokensign

import app.eth.Erc20CreateTransferTransaction
import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import evm.transfer.Eth20TransferLoadStep
import evm.transfer.TransactionHashMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** The ERC-20 send's broadcast step (app.text.CriteriaRouter, [kind] 2): the signed call goes out on the token's chain and its hash is put on the receipt. */
class TokenSignFunction(
    val kind: Int,
    private val useCase: Erc20CreateTransferTransaction,
    private val criteria: Eth20TransferCriteriaEntity,
) : Function<EthereumTxReceipt, Single<Any>> {
    override fun apply(receipt: EthereumTxReceipt): Single<Any> =
        rxSingle { Eth20TransferLoadStep(useCase, receipt, criteria)() }
            .map(TransactionHashMapper(receipt))
}
