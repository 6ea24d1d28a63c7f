/*
 * Bundles the Ripple gateway and the price repository that wallet sync uses.
 */
package app.wallet.ripple

import app.api3.NotificationRepository
import ripple.RippleGateway

class SyncGateways(val rippleGateway: RippleGateway, val priceGateway: NotificationRepository)
