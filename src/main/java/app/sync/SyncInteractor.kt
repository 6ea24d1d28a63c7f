package app.sync

import io.reactivex.rxjava3.core.Flowable

/**
 * The sync of one id's items (app.di2.ViewModelBinder's sync mode): its [store] is reset first, then [sync] takes the
 * items (app.sync.SyncMapper) and gives back the id they were synced under.
 */
interface SyncInteractor {
    val store: Store

    fun sync(id: String, items: List<*>): String

    interface Store {
        fun reset(): Flowable<Unit>
    }
}
