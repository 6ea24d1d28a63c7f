/*
 * Holds one app.api2 ApiClient, exposed as cardanoGateway, with no behavior.
 */
package app.wallet.ada

import app.api2.ApiClient

class CardanoGatewayHolder(
    val cardanoGateway: ApiClient
)
