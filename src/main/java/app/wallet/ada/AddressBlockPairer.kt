/*
 * Zip combiner that casts its inputs and pairs the address sets with a block number.
 */
package app.wallet.ada

import io.reactivex.rxjava3.functions.BiFunction

internal object AddressBlockPairer : BiFunction<Any, Any, Any> {
    override fun apply(any: Any, any2: Any): Any{
        val addresses = any as AdaWalletSync.AddressSets
        val block = any2 as Long
        return addresses to block
    }
}
