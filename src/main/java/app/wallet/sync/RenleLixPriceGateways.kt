package app.wallet.sync

import app.api3.NotificationRepository
import renlelix.RenleLixGateway

/**
 * Bundles the RenleLix network gateway with the repository used for prices.
 */
class RenleLixPriceGateways(
    val renleLixGateway: RenleLixGateway,
    val priceGateway: NotificationRepository
) {
}
