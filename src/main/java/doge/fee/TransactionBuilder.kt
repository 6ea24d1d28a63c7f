/*
 * Turns a change address into a built DOGE transaction as an Rx mapping step. The fee comes from
 * DogeFeeCalculator.findFee, and unspent outputs are taken in gateway order until they exceed
 * amount, fee and margin. RawTxBuilder receives those inputs, the fee, the change address and one
 * output to the receiver. The returned TxReceipt carries an address derived from the last chosen
 * input's key, plus the hash and the hex.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package doge.fee

import address.TxInput
import app.di.TxSelector
import app.network.AltCoinParams
import app.transfer.TxReceipt
import bits.AddressCodec
import java.math.BigDecimal
import java.math.BigInteger
import tx.Closeables
import tx.RawTxBuilder
import tx.ScriptSigProducer
import tx.TxSigner
import tx.WalletTransactionHelper
import wallet.doge.DogeTransferCriteria

class TransactionBuilder<T, R>(
    val context: FeeEstimateInput,
    val request: DogeTransferCriteria
) : io.reactivex.rxjava3.functions.Function<T, R> {
    override fun apply(t: T): R {
        val changeAddress = t as String

        // findFee returns the fee in koinu, the size times the rate.
        val estFee = context.calculator
            .findFee(
                request.sendAmount,
                request.fee.rate,
                request.sendWallet
            )
            .amount()

        // In koinu, as the send amount below is.
        val fee = BigDecimal(estFee)

        val amount = request.sendAmount.scaleByPowerOfTen(8)

        // Uses the same 1000-unit margin as estimateFee, so selection matches the size the fee was
        // based on; for example, sending 1 with a fee of 452 needs more than 100001452.
        val inputAmount = amount + fee + BigDecimal.valueOf(1_000L)
        var estAmount = BigDecimal.ZERO
        val builder = RawTxBuilder(TxSigner(), WalletTransactionHelper(0), ScriptSigProducer(), Closeables(0), AltCoinParams.INSTANCE)
        val txInputs = mutableListOf<TxInput>()

        val utxos = context.dogeGateway.unspentOutputs(request.sendWallet.address)

        // Pick inputs until they cover amount, fee and a small margin.
        for (i in 0 .. utxos.lastIndex) {
            val utxo = utxos[i]
            estAmount += utxo.value.toBigDecimal()
            txInputs += utxo

            if (estAmount > inputAmount)
                break
        }

        for (i in 0 .. txInputs.lastIndex) {
            val txInput = txInputs[i]
            builder.addInput(
                TxSelector.decodeToBytes(txInput.txHash),
                txInput.index,
                txInput.label,
                txInput.value.toLong(),
                txInput.privateKey
            )
        }

        builder.setFee(fee.toLong())

        builder.changeAddress = changeAddress

        // toLong drops any fraction left below one koinu.
        builder.addOutput(amount.toLong(), request.receiveAddress)

        val tx = builder.build()
        // Needs at least one chosen input; with no unspent outputs, last() throws
        // NoSuchElementException.
        val txInput = txInputs.last()

        return TxReceipt(
            AddressCodec.encode(AltCoinParams.addressLength, txInput.privateKey.key.pubKeyHash()),
            request.receiveAddress, tx.hash.toString(), request.sendAmount, BigDecimal.ZERO, tx.toHex(), request.sendWallet, null) as R
    }
}
