/*
 * Groups a history repository and a sync manager into one value holder.
 */
package app.domain.interactors

import app.api3.HistoryRepository
import sync.SyncManager

class MarketSyncDependencies(
    val marketGateway: HistoryRepository,
    val syncManager: SyncManager
)
