package app.list

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The loaded items as the list's rows: the loading flag goes on as they are read (app.ltc.address.TaskProvider kind 2). */
class ItemsMapper(private val viewModel: ListViewModel) : Function<List<Any>, Single<List<Any>>> {
    override fun apply(items: List<Any>): Single<List<Any>> = Single.fromCallable {
        viewModel.loading.accept(true)
        items.toList()
    }
}
