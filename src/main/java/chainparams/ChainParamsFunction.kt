package chainparams

import app.wallet.balance.ReceiveAddressUseCase
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 2 (XDC branch) gives the sending wallet's own address
 * (the transaction's sender) from the receive-address use case.
 */
class ChainParamsFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        2 -> (deps as ReceiveAddressUseCase)(value as Wallet).map<Any> { it }
        else -> throw IllegalStateException("ChainParamsFunction has no step of kind $kind")
    }
}
