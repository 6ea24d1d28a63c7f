/*
 * Maps an Optional wallet to a deep-link action: an empty Optional, a FixedFeeOption or a
 * CardanoToken gives Unknown, and anything else gives the fallback.
 */
package app.wallet3

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.util.Optional
import io.reactivex.rxjava3.functions.Function

class WalletActionMapper(
    private val holder: WalletControllerRef,
    private val fallback: DeepLinkAction,
) : Function<Optional<Any>, DeepLinkAction> {
    override fun apply(optWallet: Optional<Any>): DeepLinkAction =
        if (!optWallet.present) DeepLinkAction.Unknown else {
            val wallet = optWallet.value
            if (wallet is FixedFeeOption || wallet is CardanoToken) DeepLinkAction.Unknown else fallback
        }
}
