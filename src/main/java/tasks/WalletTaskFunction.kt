package tasks

import currency3.SendDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcWallet
import app.bitcoin.signPayment
import app.network.BitcoinCashParams
import app.transfer.TxReceipt
import bch.BchTransactionHashMapper
import bch.SendBchTransactionUseCase
import combine.SendParamsCombiner
import java.math.BigDecimal
import tx.BitcoinScriptSigProducer

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 10 (BTC branch) gives the sending wallet's change
 * address (its address of its type at its input index). Kind 9 (BCH branch) pays the zipped params
 * (combine.SendParamsCombiner) from their coins, the rest to their change address, signed with SIGHASH_ALL | FORKID,
 * broadcasts it and gives back the receipt with the transaction id, as an EvmResult (BchTransactionHashMapper).
 */
class WalletTaskFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        10 -> {
            val wallet = value as BtcWallet
            rxSingle<Any> { (deps as SendDependencies).bitcoinModernGateway.getChangeAddress(wallet.addressType, wallet.inIndex) }
        }
        9 -> {
            val params = value as SendParamsCombiner.Params
            val gateway = (deps as SendBchTransactionUseCase).bitcoinCashGateway
            rxSingle<Any> {
                val raw = signPayment(
                    params.coins, params.amount.scaleByPowerOfTen(8).toLong(), params.fee, params.recipient, params.changeAddress,
                    BitcoinCashParams.INSTANCE, BitcoinScriptSigProducer.SIGHASH_ALL or BitcoinScriptSigProducer.SIGHASH_FORKID
                )
                val receipt = TxReceipt(
                    gateway.getReceiveAddress(params.wallet), params.recipient, "", params.amount, BigDecimal.ZERO, raw, params.wallet, null
                )
                BchTransactionHashMapper(receipt).apply(gateway.sendRawTransaction(raw))
            }
        }
        else -> throw IllegalStateException("WalletTaskFunction has no step of kind $kind")
    }
}
