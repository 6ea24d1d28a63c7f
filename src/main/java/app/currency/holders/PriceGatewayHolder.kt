package app.currency.holders

import app.api3.NotificationRepository

/** Holds the coin prices' gateway (app.gateway.PriceGateway) for the screens that read prices. */
class PriceGatewayHolder(val priceGateway: NotificationRepository)
