package pipeline

import app.send2.SendDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import wallet.doge.ChainOptions

/**
 * A step of the DOGE send pipeline (app.wallet.balance.TxRequestMapper, kind 22): fetches the wallet's unspent outputs
 * and keeps them for the payment (DogeGateway.getUtxos), then gives the wallet's next change address.
 */
class WalletStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        22 -> {
            val wallet = value as ChainOptions
            val gateway = (deps as SendDependencies).dogeGateway
            rxSingle<Any> {
                gateway.saveUnspentOutputs(gateway.fetchUnspentOutputs(wallet), wallet.assetId)
                gateway.getChangeAddress(wallet)
            }
        }
        else -> throw IllegalStateException("WalletStepFunction has no step of kind $kind")
    }
}
