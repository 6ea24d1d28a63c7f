package app.exchange.flow

/**
 * Success means the token still needs approving, so the approve result goes into SwapReady;
 * failure keeps its error.
 */
object ApprovalToQuoteMapper : FunctionStep<EvmResult<ApproveEntity>, ConfigState> {
    override fun apply(approve: EvmResult<ApproveEntity>): ConfigState = when (approve) {
        is EvmResult.EvmSuccess -> ConfigState.SwapReady(ApproveDecision.NeedApprove(approve.value))
        is EvmResult.EvmFailure -> ConfigState.EmptyResult(approve.error)
    }
}
