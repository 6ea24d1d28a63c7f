/*
 * Pairs each validation result with a send request built from the amount, address, fee and text
 * captured at construction.
 */
package app.ui.send2

import app.alerts2.ExceptionListState
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class TransactionRequestMapper(
    val viewModel: WalletViewModel2,
    val amount: BigDecimal,
    val address: String?,
    val feeAmount: BigDecimal,
    val ttlText: String?
) : Function<ExceptionListState, Pair<ExceptionListState, UiEvent.SendTransactionRequested>> {
    override fun apply(validationResult: ExceptionListState): Pair<ExceptionListState, UiEvent.SendTransactionRequested> {
        // address and ttlText must be non-null or this throws; text that is not a whole number,
        // such as "12a", gives a null sequence.
        val request = UiEvent.SendTransactionRequested(
            assetId = viewModel.walletId,
            amount = amount,
            address = address!!,
            fee = feeAmount,
            sequence = ttlText!!.toLongOrNull()
        )
        return Pair(validationResult, request)
    }
}
