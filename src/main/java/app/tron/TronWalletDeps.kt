/*
 * Groups the Tron gateway with the repository imported here as PriceGateway.
 */
package app.tron

import app.api3.NotificationRepository as PriceGateway
import app.transactions2.TronGateway

class TronWalletDeps(
    val tronGateway: TronGateway,
    val priceGateway: PriceGateway
)
