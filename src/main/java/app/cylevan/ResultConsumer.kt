package app.cylevan

import io.reactivex.rxjava3.functions.Consumer
import walletdetails.WalletDetailsViewModel

/** Hands a loaded result to [target]; kind 3: a wallet's details (CompositeHandler kind 4). */
class ResultConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        (target as WalletDetailsViewModel).details.postValue(value)
    }
}
