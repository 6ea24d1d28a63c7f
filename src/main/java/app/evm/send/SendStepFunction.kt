package app.evm.send

import app.crypto.hmac.SendXdcTransactionUseCase
import app.erc20.send.ReceiptHashSetter
import app.erc20.send.SendDependencies2
import app.erc20.send.SendEthereumCoroutine
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 4 (XDC branch) makes the signing credentials of the
 * loaded private key. Kind 0 (EVM branch) broadcasts the signed Ether transfer on its wallet's chain and gives it
 * back with the hash the node returned, as an EvmResult (ReceiptHashSetter).
 */
class SendStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        4 -> {
            val privateKey = value as String
            rxSingle<Any> { (deps as SendXdcTransactionUseCase).renleLixGateway.getWallet(privateKey) }
        }
        0 -> {
            val receipt = value as EthereumTxReceipt
            rxSingle { SendEthereumCoroutine(deps as SendDependencies2, receipt)() }.map<Any>(ReceiptHashSetter(receipt))
        }
        else -> throw IllegalStateException("SendStepFunction has no step of kind $kind")
    }
}
