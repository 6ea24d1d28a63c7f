/*
 * An RxJava mapping function that turns a list of fee policies into a new copy of the list's first
 * policy.
 */
package app.balance2

import app.ada.FeePolicy
import io.reactivex.rxjava3.functions.Function as MapFunction

object BalanceMerger: MapFunction<List<FeePolicy>, FeePolicy> {
    // Copies every policy and returns the first copy
    override fun apply(t: List<FeePolicy>): FeePolicy {
        // An empty list makes first() throw NoSuchElementException.
        return t.map {
            FeePolicy(
                level = it.level,
                feePerByte = it.feePerByte,
                coinsPerUtxoByte = it.coinsPerUtxoByte,
                baseFee = it.baseFee,
            )
        }.first()
    }
}
