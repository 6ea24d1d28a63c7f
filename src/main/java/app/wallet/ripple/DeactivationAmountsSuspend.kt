/*
 * Awaits the gateway's fee and unwraps its value, throwing when null.
 */
package app.wallet.ripple

import ripple.RippleFee

private suspend fun deactivationAmountsSuspend(holder: RippleGatewayHolder): RippleFee =
    holder.rippleGateway.getFee(null).value!!
