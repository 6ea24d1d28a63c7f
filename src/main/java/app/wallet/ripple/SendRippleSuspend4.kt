package app.wallet.ripple

/**
 * Runs the gateway confirm step for this context.
 */
private suspend fun sendRippleSuspend4(useCase: RippleSendContext) =
    useCase.rippleGateway.confirm()
