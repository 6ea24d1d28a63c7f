/*
 * Unwraps the optional wallet and casts it to RippleWallet, like WalletExtractor. It throws
 * NullPointerException when empty and ClassCastException for any other wallet type.
 */
package ui.send.confirm

import common.Optional as OptionalValue
import app.wallet10.Wallet as WalletModel
import ripple.RippleWallet
import io.reactivex.rxjava3.functions.Function

object WalletExtractorCopy : Function<OptionalValue<WalletModel>, RippleWallet> {
    override fun apply(t: OptionalValue<WalletModel>): RippleWallet {
        return t.value!! as RippleWallet
    }

    /** This extractor under the name app.balances.SwitchingHandler kind 5 maps by. */
    val instance get() = this
}
