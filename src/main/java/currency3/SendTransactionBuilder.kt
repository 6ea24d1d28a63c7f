/*
 * Builds a raw Bitcoin transaction from unspent outputs and returns it inside a TxReceipt. The
 * amount is turned from whole coins into satoshi, and outputs from the dependencies' LocalStore
 * are taken in order until their sum passes amount plus fee plus 1000. Each chosen output becomes
 * an input of a RawTxBuilder together with its private key. The fee, sender and one recipient
 * output are set last, and the built transaction's string form and hash go into the receipt.
 */
package currency3

import address.TxInput
import app.btc.wallet.BtcPaperWallet
import app.di2.CryptoUtils
import app.network.BitcoinParams
import app.transfer.TxReceipt
import java.math.BigDecimal
import tx.Closeables
import tx.TxSigner as FieldUtils
import tx.ScriptSigProducer
import tx.RawTxBuilder as TxBuilder
import tx.WalletTransactionHelper

class SendTransactionBuilder(
    private val dependencies: WpSendDependencies
) : (BigDecimal, BigDecimal, String, String?, BtcPaperWallet) -> TxReceipt {

    override fun invoke(
        amount: BigDecimal,
        fee: BigDecimal,
        addressFrom: String,
        toAddress: String?,
        wallet: BtcPaperWallet
    ): TxReceipt {
        // Shifts the decimal point eight places, so 0.015 becomes 1500000; fee is never scaled, so
        // it is added and set as a satoshi count.
        val amountSatoshi = amount.scaleByPowerOfTen(8)
        val unspentOutputs = ArrayList<TxInput>()
        val sum = BigDecimal.ZERO
        val totalSpent = amountSatoshi.add(fee)
        // inputs are collected until their sum exceeds amount + fee + 1000
        val spendingBigDecimal = totalSpent.add(1000.toBigDecimal())
        var neededSum = sum
        val utxos = dependencies.wpBitcoinGateway.getUnspentOutputs()
        // Stops right after the output that lifts the running sum above the target; with target
        // 51000 and outputs 30000, 30000, 5000, the first two are taken.
        for (utxo in utxos) {
            neededSum = neededSum.add(BigDecimal(utxo.value))
            unspentOutputs.add(utxo)
            if (neededSum > spendingBigDecimal) break
        }
        val builder = TxBuilder(
            signer = FieldUtils(),
            sighashCalculator = WalletTransactionHelper(0),
            scriptSigProducer = ScriptSigProducer(),
            closeables = Closeables(0),
            params = BitcoinParams.INSTANCE
        )
        for (utxo in unspentOutputs) {
            val bytes = CryptoUtils.decodeToBytes(utxo.txHash)
            val fromAddr = utxo.value
            builder.addInput(bytes, utxo.index, utxo.label, fromAddr, utxo.privateKey)
        }
        // toLong drops any fractional part of the fee.
        builder.setFee(fee.toLong())
        builder.senderAddress = addressFrom
        builder.addOutput(
            amountSatoshi.toLong(), toAddress!!
        )
        val tx = builder.build()
        val rawTx = tx.tx.toString()
        val txHash = tx.hash()
        // The receipt takes the amount in whole coins as passed in, not the satoshi value.
        return TxReceipt(
            addressFrom,
            toAddress,
            rawTx,
            amount,
            BigDecimal.ZERO,
            txHash,
            wallet,
            null
        )
    }
}
