package app.receipt

import address.TxInput
import app.bitcoincash.fee.BchCreateTransferTransaction
import app.bitcoincash.fee.CreateTransferStepLambda
import kotlinx.coroutines.CoroutineScope

/** The Bitcoin Cash send's first step (app.text.CriteriaRouter): the wallet's spendable coins. */
class ReceiptAccountRequest(private val useCase: BchCreateTransferTransaction) : suspend (CoroutineScope) -> List<TxInput> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<TxInput> = CreateTransferStepLambda(useCase)() as List<TxInput>
}
