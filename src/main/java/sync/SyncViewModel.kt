package sync

/** A screen that syncs its data on request (app.relay.socket.EventRouter kind 11 runs [sync] through sync.SyncBlock). */
interface SyncViewModel {
    suspend fun sync(): Any
}
