/*
 * Runs the key and nonce lookups for a sender address as two Singles and zips them into
 * SignedTransactionBuilder, which produces the signed receipt.
 */
package evm.transfer

import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class TransferSignedZipper(
    private val useCase: EthCreateTransferTransaction,
    private val request: EthTransferCriteriaEntity
) : Function<String, Single<EthereumTxReceipt>> {

    /**
     * The zip emits only after both lookups succeed; an error from either one fails the returned
     * Single.
     */
    override fun apply(addressFrom: String): Single<EthereumTxReceipt> = Single.zip(
        rxSingle { EthTransferFeeStep(useCase).invoke() }.map(PrivateKeyToCredentials2),
        rxSingle { EthTransferGasStep(useCase, request, addressFrom).invoke() },
        SignedTransactionBuilder(request, addressFrom)
    )
}
