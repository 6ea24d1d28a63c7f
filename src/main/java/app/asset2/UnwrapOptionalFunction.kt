/*
 * Extracts the Wallet held in an Optional. An Optional holding null throws at the !!.
 */
package app.asset2

import app.wallet10.Wallet

import app.domain.Optional

import io.reactivex.rxjava3.functions.Function as l_2

object UnwrapOptionalFunction : l_2<Any, Any> {

    override fun apply(t: Any): Any {
        return (t as Optional<*>).value!! as Wallet
    }
}
