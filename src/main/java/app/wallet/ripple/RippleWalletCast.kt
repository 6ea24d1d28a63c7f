/*
 * RxJava mapper casting a Wallet to RippleWallet; other wallet types throw ClassCastException.
 */
package app.wallet.ripple

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import ripple.RippleWallet

object RippleWalletCast : Function<Wallet, RippleWallet> {
    override fun apply(t: Wallet) = t as RippleWallet
}
