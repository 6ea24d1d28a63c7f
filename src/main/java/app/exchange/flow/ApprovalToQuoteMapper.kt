/*
 * Turns an approval result into a ConfigState: success becomes SwapReady wrapping NeedApprove with
 * the approved value, and failure becomes EmptyResult carrying the error.
 */
package app.exchange.flow

import app.exchange.jalveno.ApproveAmountEntity as ApproveEntity
import app.exchange3.ApproveDecision
import result.EvmResult

object ApprovalToQuoteMapper : FunctionStep<EvmResult<ApproveEntity>, ConfigState> {
    override fun apply(approve: EvmResult<ApproveEntity>): ConfigState = when (approve) {
        is EvmResult.EvmSuccess -> common.ConfigState.SwapReady(ApproveDecision.NeedApprove(approve.value))
        is EvmResult.EvmFailure -> common.ConfigState.EmptyResult(approve.error)
    }
}
