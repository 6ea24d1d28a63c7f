package app.eth

import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import evm.transfer.EthCreateTransferTransaction
import evm.transfer.TransferSignedZipper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The Ethereum send's build step (app.text.CriteriaRouter): the sender's address to the signed value transfer (evm.transfer.TransferSignedZipper). */
class EthTransactionBuilder(
    private val useCase: EthCreateTransferTransaction,
    private val criteria: EthTransferCriteriaEntity,
) : Function<String, Single<EthereumTxReceipt>> {
    override fun apply(addressFrom: String): Single<EthereumTxReceipt> = TransferSignedZipper(useCase, criteria).apply(addressFrom)
}
