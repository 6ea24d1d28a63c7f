/*
 * Reads the wallet list through this context's Ripple gateway.
 */
package app.wallet.ripple

private suspend fun sendRippleSuspend3(useCase: RippleSendContext) =
    useCase.rippleGateway.getWallets()
