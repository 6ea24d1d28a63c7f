package app.wallet.ripple

/**
 * Reads the sender address through this context's gateway.
 */
private suspend fun sendRippleSuspend1(useCase: RippleSendContext) =
    useCase.rippleGateway.getAddress()
