package app.wallet.sync

import app.api3.HistoryRepository

/** Syncs the market listing (the Market tab's rows): the backend's markets, stored in the market table. */
class SyncMarketUseCase(val historyRepository: HistoryRepository) {

    suspend operator fun invoke() = SyncMarketCoroutine(this)()
}
