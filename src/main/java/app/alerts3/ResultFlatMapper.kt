package app.alerts3

import io.reactivex.rxjava3.functions.Function

/**
 * The step of [BaseWalletViewModel.bindObservable]: each state item goes to [reduce] with the view model it holds, and
 * what the reducer gives (a stream, a Single, or a plain value) is what the bound stream flat-maps it into.
 */
class ResultFlatMapper<T : Any>(
    private val viewModel: BaseWalletViewModel,
    private val reduce: (BaseWalletViewModel, T) -> Any,
) : Function<T, Any> {
    override fun apply(item: T): Any = reduce(viewModel, item)
}
