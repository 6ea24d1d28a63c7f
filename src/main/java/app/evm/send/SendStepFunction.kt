package app.evm.send

import app.crypto.hmac.SendXdcTransactionUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 4 (XDC branch) makes the signing credentials of the
 * loaded private key. The EVM branch's kind 0 is not known from its caller and throws.
 */
class SendStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        4 -> {
            val privateKey = value as String
            rxSingle<Any> { (deps as SendXdcTransactionUseCase).renleLixGateway.getWallet(privateKey) }
        }
        else -> throw IllegalStateException("SendStepFunction has no step of kind $kind")
    }
}
