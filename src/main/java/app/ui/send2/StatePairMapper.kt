/*
 * Maps a Loaded fee state to its (xrpAmount, xrpFee) pair; any other state throws
 * ClassCastException.
 */
package app.ui.send2

import app.wallet.ripple.FeeState
import io.reactivex.rxjava3.functions.Function

object StatePairMapper : Function<Any, Pair<Any, Any>> {
    override fun apply(p: Any): Pair<Any, Any> {
        val loaded = p as FeeState.Loaded
        return Pair(loaded.xrpAmount, loaded.xrpFee)
    }
}
