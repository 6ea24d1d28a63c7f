package app.receipt

import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.TransactionReceiptPoster
import kotlinx.coroutines.CoroutineScope

/** The receipt branch's first step (app.text.CriteriaRouter): the backend poster the receipt is recorded with. */
class ReceiptAccountRequest(private val useCase: ReceiptTransactionUseCase) : suspend (CoroutineScope) -> TransactionReceiptPoster {
    override suspend fun invoke(scope: CoroutineScope): TransactionReceiptPoster = useCase
}
