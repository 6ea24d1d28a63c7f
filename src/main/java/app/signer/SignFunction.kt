package app.signer

import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import evm.transfer.EthCreateTransferTransaction
import evm.transfer.TxHashResultMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** The Ethereum send's broadcast step (app.text.CriteriaRouter, [kind] 2): the signed transfer goes out on the wallet's chain and its hash is put on the receipt. */
class SignFunction(
    val kind: Int,
    private val useCase: EthCreateTransferTransaction,
    private val criteria: EthTransferCriteriaEntity,
) : Function<EthereumTxReceipt, Single<Any>> {
    override fun apply(receipt: EthereumTxReceipt): Single<Any> =
        rxSingle { useCase.evmGateway.sendTransaction(receipt.rawTx, criteria.sendWallet.chainId) }
            .map(TxHashResultMapper(receipt))
}
