package app.wallet.ripple

/**
 * Runs the gateway estimate step for this context.
 */
private suspend fun sendRippleSuspend2(useCase: RippleSendContext) =
    useCase.rippleGateway.estimate()
