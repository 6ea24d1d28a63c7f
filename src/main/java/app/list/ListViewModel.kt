package app.list

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A list screen's model: [load] reads [repository]'s items into [items], one load at a time (the earlier one is
 * disposed, app.ltc.address.TaskProvider kind 2); [loading] is on from its start until it ends, [empty] tells whether
 * it found no items.
 */
class ListViewModel(val repository: ListRepository) {
    var loadDisposable: Disposable? = null
    val items: BehaviorRelay<List<Any>> = BehaviorRelay.createDefault(emptyList())
    val empty: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val loader = app.ltc.address.TaskProvider(this, 2)

    fun load() {
        loading.accept(true)
        loader.invoke()
    }

    fun onLoadFinished() = loading.accept(false)
}

/** Where a list screen's items come from. */
interface ListRepository {
    fun observe(): Observable<List<Any>>
}
