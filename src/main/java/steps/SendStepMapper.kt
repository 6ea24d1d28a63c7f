package steps

import currency3.SendDependencies
import currency3.WalletHashMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BitcoinTxReceipt

/**
 * The last step of the BTC send pipeline (app.wallet.balance.TxRequestMapper, kind 8): broadcasts the signed
 * payment and gives it back with the transaction id the node returned, as an EvmResult (WalletHashMapper).
 */
class SendStepMapper(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        8 -> {
            val receipt = value as BitcoinTxReceipt
            rxSingle { (deps as SendDependencies).bitcoinModernGateway.sendTransaction(receipt.rawTx, null) }
                .map(WalletHashMapper(receipt))
        }
        else -> throw IllegalStateException("SendStepMapper has no step of kind $kind")
    }
}
