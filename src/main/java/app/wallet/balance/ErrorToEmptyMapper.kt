/*
 * Maps any error to an empty wallet list, so a failing stream yields no wallets instead of an
 * error.
 */
package app.wallet.balance

import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function

object ErrorToEmptyMapper :
    Function<Throwable, List<BaseWallet>> {
    override fun apply(it: Throwable): List<BaseWallet> = emptyList()
}
