package app.list

import io.reactivex.rxjava3.functions.Consumer

/** A finished load's rows into the list model's items. */
class ItemsConsumer(private val viewModel: ListViewModel) : Consumer<List<Any>> {
    override fun accept(items: List<Any>) = viewModel.items.accept(items)
}
