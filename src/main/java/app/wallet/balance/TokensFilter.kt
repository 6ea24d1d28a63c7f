package app.wallet.balance

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through only events that name at least one stored wallet: nothing to sync otherwise.
 */
object TokensFilter : Predicate<List<Wallet>> {
    override fun test(wallets: List<Wallet>): Boolean = wallets.isNotEmpty()
}
