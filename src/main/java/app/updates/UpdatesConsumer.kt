package app.updates

import app.asset2.AssetsViewModel
import app.domain.interactors.Resource
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/** [kind] 2: a wallet of the asset screen that changed is shown again with its new balance and history. */
class UpdatesConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> (owner as AssetsViewModel).walletViewState.walletState.accept(Resource.Data(value as Wallet))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
