package app.asset2

import app.domain.interactors.Selection
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A switch on the asset screen: the next wallet holding the asset (after the chosen one, wrapping
 * round) becomes the chosen wallet, locked against the automatic pick; with no such wallet the choice stays.
 */
class SwitchActionMapper(private val viewModel: AssetsViewModel) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> {
        val state = viewModel.walletViewState
        return state.assetId().firstOrError()
            .flatMap { assetId -> viewModel.getAllWallets.wallets().firstOrError().map(WalletsWithAssetFilter(assetId)) }
            .map<Any> { wallets ->
                val current = (state.walletSelection.value as? Selection.Value<Wallet>)?.value
                val index = wallets.indexOfFirst { it.id == current?.id }
                if (wallets.isEmpty()) {
                    Selection.Empty<Wallet>()
                } else {
                    val next = wallets[(index + 1) % wallets.size]
                    state.isLocked = true
                    state.walletSelection.accept(Selection.Value(next))
                    Selection.Value(next)
                }
            }
    }
}
