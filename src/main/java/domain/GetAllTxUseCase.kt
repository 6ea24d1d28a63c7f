package domain

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.wallet.balance.SettingsInteractor
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable

/** One wallet's transactions: the History's rows ([rows], every chain, newest first) that belong to the wallet. */
class GetAllTxUseCase(private val rows: SettingsInteractor) {
    operator fun invoke(wallet: Wallet): Flowable<List<TransactionItem>> =
        rows.settings().map { all -> all.filter { it is TransactionViewModel && it.walletId == wallet.id } }
}
