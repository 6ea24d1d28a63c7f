package app.assets

import app.alerts2.WalletAndAssets
import app.asset2.AssetsViewModel
import app.domain.interactors.Selection
import io.reactivex.rxjava3.functions.Consumer

/**
 * [kind] 4: the asset screen's first state fills its selections (wallet, asset, balance) and the
 * asset's id with what that state holds; an absent part leaves its selection as it is.
 */
class InitialStateConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            4 -> {
                val state = (owner as AssetsViewModel).walletViewState
                val initial = value as WalletAndAssets
                initial.wallet?.let { state.walletSelection.accept(Selection.Value(it)) }
                initial.asset?.let {
                    state.assetSelection.accept(Selection.Value(it))
                    state.assetIds.accept(it.id)
                }
                initial.detectedBalanceAsset?.let { state.balanceSelection.accept(Selection.Value(it)) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
