package app.eth

import app.eth.criteria.Erc20TransferCriteria
import app.transaction3.EthereumTxReceipt
import evm.transfer.TransferRxMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The signed transfer(address,uint256) call of [criteria] from the given sender (evm.transfer.TransferRxMapper; app.text.CriteriaRouter). */
class Erc20TransactionBuilder(
    private val useCase: Erc20CreateTransferTransaction,
    private val criteria: Erc20TransferCriteria,
) : Function<String, Single<EthereumTxReceipt>> {
    override fun apply(addressFrom: String): Single<EthereumTxReceipt> =
        (TransferRxMapper(useCase, criteria).apply(addressFrom) as Single<*>).map { it as EthereumTxReceipt }
}
