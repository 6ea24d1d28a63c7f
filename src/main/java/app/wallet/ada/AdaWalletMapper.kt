/*
 * Narrows a Wallet to an AdaWallet by a plain cast; other Wallet types throw.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

object AdaWalletMapper : Function<Wallet, AdaWallet> {
    override fun apply(input: Wallet): AdaWallet = input as AdaWallet
}
