package ui.send.confirm

import app.common.OptionalValue
import app.wallet.dao.WalletModel
import ripple.RippleWallet
import io.reactivex.rxjava3.functions.Function

/**
 * Same contract as WalletExtractor: fails on an empty value or a wallet that is not Ripple.
 */
object WalletExtractorCopy : Function<OptionalValue<WalletModel>, RippleWallet> {
    override fun apply(t: OptionalValue<WalletModel>): RippleWallet {
        return t.value!! as RippleWallet
    }

}
