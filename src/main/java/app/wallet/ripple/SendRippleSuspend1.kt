package app.wallet.ripple

/**
 * Runs the gateway send step for this context.
 */
private suspend fun sendRippleSuspend1(useCase: RippleSendContext) =
    useCase.rippleGateway.send()
