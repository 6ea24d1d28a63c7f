package app.sync

import io.reactivex.rxjava3.functions.Function

/** Once the store is reset, syncs [items] under [id] (app.di2.ViewModelBinder's sync mode, a non-empty list). */
class SyncMapper(
    val id: String,
    val items: List<*>,
    val interactor: SyncInteractor,
) : Function<Unit, String> {
    override fun apply(reset: Unit): String = interactor.sync(id, items)
}
