package app.repository

import app.storage.WalletStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The selected wallet id read from [repository] (app.wallet.AmountPolicy kind 1), handed on to the balance step. */
class WalletUpdater(private val repository: WalletStorage) : Function<String, SingleSource<String>> {
    override fun apply(walletId: String): SingleSource<String> = Single.just(walletId)
}
