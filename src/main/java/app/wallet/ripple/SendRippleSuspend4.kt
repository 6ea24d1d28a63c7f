package app.wallet.ripple

/**
 * Reads the last ledger index through this context's gateway.
 */
private suspend fun sendRippleSuspend4(useCase: RippleSendContext) =
    useCase.rippleGateway.getLedgerIndex()
