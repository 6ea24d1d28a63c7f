/*
 * Wraps one HistoryRepository, exposed as marketGateway, and adds no behavior.
 */
package app.wallet.sync

import app.api3.HistoryRepository

internal class MarketGatewayHolder(
    val marketGateway: HistoryRepository
)
