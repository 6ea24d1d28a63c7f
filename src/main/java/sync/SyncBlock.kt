package sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [viewModel]'s sync as a coroutine block (rxSingle in app.relay.socket.EventRouter kind 11). */
class SyncBlock(private val viewModel: SyncViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = viewModel.sync()
}
