package app.asset2

import common.ConfigState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** A retry of the asset screen: the asset's details are loaded again, whatever the error flag read before. */
class RetryResultLoader(private val viewModel: AssetsViewModel) : Function<Boolean, Observable<ConfigState<String>>> {
    override fun apply(errorVisible: Boolean): Observable<ConfigState<String>> =
        viewModel.assetDetailsStore.loadDetails()
}
