/*
 * Groups the Tron gateway and send repository, and SendTrc20TokenInvoke reads the gateway.
 */
package app.tron

import app.transactions2.TronGateway
import app.wallet10.SendRepository

class Trc20SendDependencies(
    val tronGateway: TronGateway,
    val sendRepository: SendRepository
)
