package ui.send.confirm

import app.common.OptionalValue
import app.wallet.dao.WalletModel
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps the optional and throws when it is empty.
 */
object AccountMapper : Function<OptionalValue<WalletModel>, WalletModel> {
    override fun apply(t: OptionalValue<WalletModel>): WalletModel {
        return t.value!!
    }
}
