package mapping

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import transfer.TransferModel

/**
 * A step of app.wallet5.WalletHelper chosen by [kind]: kind 5 maps a value loaded for [owner] (a wallet's addresses) to
 * that owner, once the load is done; kind 7 takes a transfer's checked result and shows it on [owner]'s model.
 */
class OwnerMapper(private val owner: Any?, private val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(value: Any): Any = owner!!

    override fun accept(value: Any) {
        (owner as TransferModel).result.accept(value)
    }
}
