/*
 * Holds the Doge gateway and send state passed together to SendPaymentFactory.
 */
package app.send2

import app.exchange4.SendState
import domain.DogeGateway

internal class SendDependencies(
    val dogeGateway: DogeGateway,
    val sendRepository: SendState
)
