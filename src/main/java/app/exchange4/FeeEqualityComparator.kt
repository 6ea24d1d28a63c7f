/*
 * Treats two fee Optionals as equal when both hold Tron fees with the same totalFee, otherwise
 * when their hash codes match.
 */
package app.exchange4

import app.alerts2.Fee
import common.Optional
import functions.BiPredicate

object FeeEqualityComparator : BiPredicate<Optional<*>, Optional<*>> {
    override fun test(t1: Optional<*>, t2: Optional<*>) =
        if (t1.value is Fee.TronFee && t2.value is Fee.TronFee)
            (t1.value as Fee.TronFee).totalFee == (t2.value as Fee.TronFee).totalFee
        else t1.hashCode() == t2.hashCode()
}
