package app.asset2

import app.domain.interactors.Selection
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** A refresh of the asset screen asks for its chosen wallet (if any) to be synced again. */
class RefreshMapper(private val viewModel: AssetsViewModel) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        (viewModel.walletViewState.walletSelection.value as? Selection.Value<Wallet>)?.let { viewModel.walletStore.requestSync(it.value) }
        return Unit
    }
}
