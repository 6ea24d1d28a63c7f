/*
 * Unwraps the optional wallet and casts it to RippleWallet. It throws NullPointerException when
 * empty and ClassCastException for a non-Ripple wallet.
 */
package ui.send.confirm

import common.Optional as OptionalValue
import app.wallet10.Wallet as WalletModel
import ripple.RippleWallet
import io.reactivex.rxjava3.functions.Function

object WalletExtractor : Function<OptionalValue<WalletModel>, RippleWallet> {
    override fun apply(t: OptionalValue<WalletModel>): RippleWallet {
        return t.value!! as RippleWallet
    }
}
