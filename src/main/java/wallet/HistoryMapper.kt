package wallet

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import io.reactivex.rxjava3.functions.Function

/** A coin's loaded history rows (domain.GetAllTxUseCase) as its transactions (app.wallet5.WalletHelper kind 7). */
class HistoryMapper private constructor() : Function<List<TransactionItem>, List<TransactionViewModel>> {
    override fun apply(history: List<TransactionItem>): List<TransactionViewModel> = history.filterIsInstance<TransactionViewModel>()

    companion object {
        @JvmField
        val instance = HistoryMapper()
    }
}
