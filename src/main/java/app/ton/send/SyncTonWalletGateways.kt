/*
 * Holds the two data sources that the wallet sync step uses.
 */
package app.ton.send

import app.api3.NotificationRepository
import wallet.data2.WalletDataSource

class SyncTonWalletGateways(
    val tonGateway: WalletDataSource,
    val priceGateway: NotificationRepository
)
