/*
 * Forwards each value to a state holder. The value is cast to Boolean when dispatchKind is 0 and
 * to BackupStatus for every other kind.
 */
package app.asset2

import app.backup.BackupStatus

import app.holders.StateHolder

import io.reactivex.rxjava3.functions.Consumer as e_2

class DelegatingConsumer(
    private val delegate: StateHolder<Any>,
    private val dispatchKind: Int
) : e_2<Any> {

    override fun accept(t: Any) {
        when (dispatchKind) {
            0 -> delegate.accept(t as Boolean)
            else -> delegate.accept(t as BackupStatus)
        }
    }
}
