/*
 * Holds one assets data gateway, exposed under the exchange gateway name.
 */
package app.wallet.sync

import app.gateway.AssetsDataGateway as ExchangeRepositoryContract

class ExchangeGatewayHolder(
    val exchangeGateway: ExchangeRepositoryContract
)
