package handlers

import app.transfer.TxReceipt
import app.tron.TronHashApplier
import app.tron.TronSendDependencies
import app.tron.TronSendStep6
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import app.bch.BchWallet
import app.wallet10.Wallet
import bch.SendBchTransactionUseCase

/**
 * A step of a send pipeline (app.wallet.balance.TxRequestMapper), by kind. Kind 1 (Tron): broadcasts the signed
 * transaction and gives it back with the id the network returned, as an EvmResult. Kind 17 (BCH): the sending
 * wallet's next change address.
 */
class SendStepHandler(private val deps: Any, private val kind: Int) : Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> = when (kind) {
        1 -> {
            val receipt = value as TxReceipt
            rxSingle { TronSendStep6(deps as TronSendDependencies, receipt)() }.map(TronHashApplier(receipt))
        }
        17 -> {
            val wallet = value as Wallet
            rxSingle { (deps as SendBchTransactionUseCase).bitcoinCashGateway.createTransferTransaction(wallet as BchWallet) }
        }
        else -> throw IllegalStateException("SendStepHandler has no step of kind $kind")
    }
}
