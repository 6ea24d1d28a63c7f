package app.send2

import wallet.doge.DogeTransaction
import io.reactivex.rxjava3.functions.Function
import result.Optional

/**
 * Rx mapping step that takes a DogeTransaction out of an Optional; an empty optional throws
 * NullPointerException and a value of another type throws ClassCastException.
 */
internal object WalletUnwrapper : Function<Optional<*>, DogeTransaction> {
    override fun apply(optional: Optional<*>): DogeTransaction =
        optional.value!! as DogeTransaction
}
