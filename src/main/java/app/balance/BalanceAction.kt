package app.balance

import app.storage.WalletStorage
import common.Optional
import io.reactivex.rxjava3.functions.Function

/** Kind 17: the selected wallet's id read from [repository], empty when none is stored (app.wallet.AmountPolicy kind 1). */
class BalanceAction(private val repository: WalletStorage, private val kind: Int) : Function<Any, Optional<String>> {
    override fun apply(walletId: Any): Optional<String> = Optional((walletId as String).takeIf { it.isNotEmpty() })
}
