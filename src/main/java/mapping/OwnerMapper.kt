package mapping

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import transfer.TransferPresenter

/**
 * A step of app.wallet5.WalletHelper chosen by [kind]: kind 5 joins [owner] (a wallet's addresses) with the value loaded
 * for it, the pair (owner, value), as app.exchange.dex.CombineFunction does; kind 7 takes a transfer's checked result
 * and shows it on [owner]'s model.
 */
class OwnerMapper(private val owner: Any?, private val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(value: Any): Any = Pair(owner, value)

    override fun accept(value: Any) {
        (owner as TransferPresenter).result.accept(value)
    }
}
