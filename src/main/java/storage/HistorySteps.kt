package storage

import app.wallet.sync.HistoryPart
import entity.SyncResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The history synced again (HistoryPart). */
class HistorySyncBlock(private val history: HistoryPart, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = history.sync()
}

/** A failed history sync's error as its result. */
object HistoryResultMapper : SyncResult.FailureMapper(SyncResult.History)
