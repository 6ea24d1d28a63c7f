package app.eth

import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import evm.transfer.TransferRxMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The ERC-20 send's build step (app.text.CriteriaRouter): the sender's address to the signed token transfer call (evm.transfer.TransferRxMapper). */
class Erc20TransactionBuilder(
    private val useCase: Erc20CreateTransferTransaction,
    private val criteria: Eth20TransferCriteriaEntity,
) : Function<String, Single<EthereumTxReceipt>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(addressFrom: String): Single<EthereumTxReceipt> =
        TransferRxMapper(useCase, criteria).apply(addressFrom) as Single<EthereumTxReceipt>
}
