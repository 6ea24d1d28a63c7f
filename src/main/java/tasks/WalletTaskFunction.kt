package tasks

import currency3.SendDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcWallet

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 10 (BTC branch) gives the sending wallet's change
 * address (its address of its type at its input index). The BCH branch's kind 9 is not known from its caller
 * and throws.
 */
class WalletTaskFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        10 -> {
            val wallet = value as BtcWallet
            rxSingle<Any> { (deps as SendDependencies).bitcoinModernGateway.getChangeAddress(wallet.addressType, wallet.inIndex) }
        }
        else -> throw IllegalStateException("WalletTaskFunction has no step of kind $kind")
    }
}
