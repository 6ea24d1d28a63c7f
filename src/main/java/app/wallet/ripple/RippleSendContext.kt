/*
 * Bundles the Ripple gateway and send state; sendRippleCoroutine reads only the gateway.
 */
package app.wallet.ripple

import app.exchange4.SendState
import ripple.RippleGateway

class RippleSendContext(
    val rippleGateway: RippleGateway,
    val sendRepository: SendState
)
