/*
 * Holds the Tron gateway and send state shared by the Tron send steps.
 */
package app.tron

import app.exchange4.SendState
import app.transactions2.TronGateway

internal class TronSendDependencies(
    val tronGateway: TronGateway,
    val sendRepository: SendState,
)
