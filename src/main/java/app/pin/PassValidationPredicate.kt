/*
 * Rx predicate that passes only the PASS lock option and rejects all others.
 */
package app.pin

import app.alerts2.LockOption
import io.reactivex.rxjava3.functions.Predicate

object PassValidationPredicate : Predicate<LockOption> {
    override fun test(it: LockOption): Boolean {
        return it == LockOption.PASS
    }
}
