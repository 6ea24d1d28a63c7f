package app.list

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The loaded items as the list's rows, a copy the source can no longer change (app.ltc.address.TaskProvider kind 2);
 * [viewModel], which TaskProvider hands in, is unused. */
class ItemsMapper(private val viewModel: ListViewModel) : Function<List<Any>, Single<List<Any>>> {
    override fun apply(items: List<Any>): Single<List<Any>> = Single.just(items.toList())
}
