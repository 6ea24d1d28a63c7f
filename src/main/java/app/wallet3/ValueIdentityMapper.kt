/*
 * An Rx mapper that returns the emitted wallet unchanged.
 */
package app.wallet3

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

object ValueIdentityMapper : Function<Wallet, Wallet> {

    override fun apply(t: Wallet): Wallet = t
}
