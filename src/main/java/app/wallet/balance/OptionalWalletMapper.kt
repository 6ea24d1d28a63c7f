/*
 * Turns an optional wallet into a one-wallet list when a value is present, or into an empty list
 * when the value is null.
 */
package app.wallet.balance

import app.wallet10.Wallet as BaseWallet
import app.shimmer.CollectionUtils.wrapSingleton
import app.utils.domain.Optional
import io.reactivex.rxjava3.functions.Function

object OptionalWalletMapper : Function<Optional<BaseWallet>, List<BaseWallet>> {
    override fun apply(walletOptional: Optional<BaseWallet>): List<BaseWallet> {
        val view = walletOptional.value.let { multiWallet ->
            if (multiWallet != null)
                wrapSingleton(multiWallet)
            else
                emptyList()
        }
        return view
    }
}
