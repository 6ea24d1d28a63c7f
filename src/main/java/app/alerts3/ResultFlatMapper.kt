package app.alerts3

import io.reactivex.rxjava3.functions.Function

/**
 * The flatMap step of [BaseWalletViewModel.bindObservable]: each state the stream gives is handed, with the view model
 * it holds, to the reducer, whose result (a stream, a Single or a plain value) the bound stream carries on.
 */
class ResultFlatMapper<T : Any>(
    private val viewModel: BaseWalletViewModel,
    private val reduce: (BaseWalletViewModel, T) -> Any,
) : Function<T, Any> {
    override fun apply(state: T): Any = reduce(viewModel, state)
}
