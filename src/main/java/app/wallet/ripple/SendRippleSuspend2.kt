package app.wallet.ripple

/**
 * Reads the fees through this context's gateway.
 */
private suspend fun sendRippleSuspend2(useCase: RippleSendContext) =
    useCase.rippleGateway.getFee(null)
