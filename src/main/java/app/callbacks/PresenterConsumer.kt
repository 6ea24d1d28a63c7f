package app.callbacks

import app.asset2.AssetsViewModel
import app.domain.interactors.Resource
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/**
 * [kind] 5: the wallets made for an asset picked on the asset screen that the user did not hold yet
 * (app.asset2.AssetSelectionConsumer): the first becomes the screen's chosen wallet and stays chosen,
 * as an asset already held does.
 */
class PresenterConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                val state = (owner as AssetsViewModel).walletState
                val wallet = (value as List<*>).firstOrNull() as Wallet?
                state.isFinished = true
                state.walletState.accept(if (wallet != null) Resource.Data(wallet) else Resource.Empty())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
