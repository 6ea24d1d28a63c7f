package app.receipt

import address.TxInput
import app.bitcoincash.fee.BchCreateTransferTransaction
import kotlinx.coroutines.CoroutineScope

/** The Bitcoin Cash account's spendable coins as the gateway gives them (app.text.CriteriaRouter's BCH send). */
class ReceiptAccountRequest(private val useCase: BchCreateTransferTransaction) : suspend (CoroutineScope) -> List<TxInput> {
    override suspend fun invoke(scope: CoroutineScope): List<TxInput> = useCase.gateway.getTransferSteps()
}
