package app.wallet.update

import app.mapping2.AddressList
import app.state.StateHolder
import io.reactivex.rxjava3.functions.Predicate

/**
 * Small Rx callbacks of the wallet update steps in one class; [kind] selects which body runs.
 * kind 16 (the Cardano sync, owner the AdaWalletSync): passes a wallet's address holder on only
 * when it holds at least one address, so an empty list is never posted to the backend.
 */
class WalletUpdateLambdas(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Predicate<Any> {

    override fun test(value: Any): Boolean {
        return when (kind) {
            else -> {
                val holder = value as StateHolder<*>
                (holder.value as AddressList?)?.getAddresses()?.isNotEmpty() == true
            }
        }
    }
}
