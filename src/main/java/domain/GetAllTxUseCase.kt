package domain

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.wallet.balance.SettingsInteractor
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/** One wallet's transactions: the History's rows ([rows], every chain, newest first) that belong to the wallet. */
class GetAllTxUseCase(private val rows: SettingsInteractor) {
    operator fun invoke(wallet: Wallet): Flowable<List<TransactionItem>> =
        rows.settings().map { all -> all.filter { it is TransactionViewModel && it.walletId == wallet.id } }

    /** The wallet's transactions as they stand now (app.wallet5.WalletHelper kind 7 loads each coin's so). */
    fun load(wallet: Wallet): Single<List<TransactionItem>> = invoke(wallet).firstOrError()
}
