package app.transfer

import io.reactivex.rxjava3.core.Single

/**
 * Posts the receipt of a sent transaction to the wallet backend (implemented by
 * app.sendlimit.ReceiptTransactionUseCase); the Single emits the send result, also when posting failed.
 */
interface TransactionReceiptPoster {

    fun postReceipt(txReceipt: Transaction): Single<Any>
}
