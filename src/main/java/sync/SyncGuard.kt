package sync

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/** The transport library's synchronization guard (SynchronizationGuard) as app.erc20.send.ChainFeeFunction names it. */
interface SyncGuard : SynchronizationGuard {
    /** A piece of work run while the guard is held: the library's critical section with an untyped result. */
    fun interface Section : SynchronizationGuard.CriticalSection<Any?>
}
