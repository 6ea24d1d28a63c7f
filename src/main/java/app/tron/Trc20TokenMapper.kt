/*
 * Casts a wallet to a TRC-20 token, throwing ClassCastException for any other wallet type.
 */
package app.tron

import app.transactions2.Trc20Token
import app.wallet10.Wallet
import functions.Function

internal object Trc20TokenMapper : Function<Wallet, Trc20Token> {

    override fun apply(t: Wallet) = t as Trc20Token
}
