/*
 * Returns the fiat field of the first UserProfile, and throws NoSuchElementException when the list
 * is empty.
 */
package app.gateway

import db.UserProfile
import io.reactivex.rxjava3.functions.Function

class FirstLimitValueMapper : Function<List<*>, Any> {
    override fun apply(wallets: List<*>): Any = (wallets.first() as UserProfile).fiat
    companion object { @JvmField val instance = FirstLimitValueMapper() }
}
