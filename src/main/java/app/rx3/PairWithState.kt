/*
 * Pairs each Confirm state with the fee given at construction, Confirm first.
 */
package app.rx3

import app.alerts2.Fee

class PairWithState(private val state: Fee) : mn.l_2<SendConfirmScreenState.Confirm,
        Pair<SendConfirmScreenState.Confirm, Fee>> {

    override fun apply(it: SendConfirmScreenState.Confirm) =
            it to state
}
