package app.repository

import app.storage.WalletStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Keeps the selected wallet id read (app.wallet.AmountPolicy kind 1) with the time it was read, then hands it on. */
class WalletUpdater(private val repository: WalletStorage) : Function<String, SingleSource<String>> {
    override fun apply(walletId: String): SingleSource<String> = Single.fromCallable {
        repository.preferences.edit().putLong("selected_wallet_read_at", System.currentTimeMillis()).apply()
        walletId
    }
}
