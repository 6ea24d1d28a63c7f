/*
 * Holds the Tron gateway and send state shared by the TRC-20 send steps.
 */
package app.tron

import app.exchange4.SendState
import app.transactions2.TronGateway

internal class Trc20SendDependencies(
    val tronGateway: TronGateway,
    val sendRepository: SendState,
)
