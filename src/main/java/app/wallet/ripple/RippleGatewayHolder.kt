package app.wallet.ripple

import ripple.RippleGateway

/**
 * Carries the gateway so suspend helpers can reach it.
 */
class RippleGatewayHolder(
    val rippleGateway: RippleGateway
)
