/*
 * Unwraps the optional wallet with !!, so an empty optional throws NullPointerException.
 */
package ui.send.confirm

import common.Optional as OptionalValue
import app.wallet10.Wallet as WalletModel
import io.reactivex.rxjava3.functions.Function

object AccountMapper : Function<OptionalValue<WalletModel>, WalletModel> {
    override fun apply(t: OptionalValue<WalletModel>): WalletModel {
        return t.value!!
    }
}
