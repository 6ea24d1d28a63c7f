package app.btc

import address.AddressType
import address.TxInput
import app.btc.wallet.BtcTransferCriteria
import app.di2.CryptoUtils.Companion.hexToBytes
import app.ltc.address.Bech32Address
import app.network.BitcoinParams
import app.transfer.TxReceipt
import bits.AddressCodec
import currency3.BtcCreateTransferTransaction
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking
import tx.BitcoinScriptSigProducer
import tx.BitcoinTxInputSerializer
import tx.BitcoinTxOutputSerializer
import tx.BitcoinVarIntSerializer
import tx.Sequence
import tx.TransactionBuilder
import java.math.BigDecimal

/**
 * The signed Bitcoin transaction of [criteria] over the wallet's available outputs (app.text.CriteriaRouter): outputs
 * are taken in order until they pass the amount, the criteria's fee and a 1000 satoshi margin, as the send screen's
 * builder (currency3.BtcSendTransactionBuilder) takes them; the change goes to the wallet's change address.
 */
class BtcTransactionBuilder(
    private val useCase: BtcCreateTransferTransaction,
    private val criteria: BtcTransferCriteria,
) : Function<List<TxInput>, TxReceipt> {
    override fun apply(unspent: List<TxInput>): TxReceipt {
        val wallet = criteria.sendWallet
        val amountSatoshi = criteria.sendAmount.scaleByPowerOfTen(8)
        val feeSatoshi = criteria.calculateAmountResult.fee().amount().scaleByPowerOfTen(8)
        val target = amountSatoshi + feeSatoshi + BigDecimal.valueOf(1000L)
        val selected = mutableListOf<TxInput>()
        var total = BigDecimal.ZERO
        for (input in unspent) {
            if (total > target) break
            selected += input
            total += input.value.toBigDecimal()
        }
        val changeAddress = runBlocking { useCase.bitcoinModernGateway.getChangeAddress(wallet.addressType, wallet.outIndex) }
        val builder = TransactionBuilder(
            BitcoinTxInputSerializer(), BitcoinTxOutputSerializer(0), BitcoinScriptSigProducer(),
            BitcoinVarIntSerializer(0), BitcoinParams.INSTANCE
        )
        selected.forEach {
            builder.addInput(it.txHash.hexToBytes(), it.index, it.label, it.value.toLong(), it.privateKey, Sequence.FINAL)
        }
        builder.setFee(feeSatoshi.toLong())
        builder.changeAddress = changeAddress
        builder.addOutput(amountSatoshi.toLong(), criteria.receiveAddress)
        val built = builder.build()
        // The sender's address is the last selected output's, in the wallet's address form; no outputs throws.
        val key = selected.last().privateKey
        val from = when (wallet.addressType) {
            AddressType.P2WPKH -> Bech32Address.Parser.fromKey(BitcoinParams.INSTANCE, key.derivationKey).encode2()
            else -> AddressCodec.encodeChecked(0, key.key.pubKeyHash())
        }
        return TxReceipt(from, criteria.receiveAddress, built.hash.toString(), criteria.sendAmount, BigDecimal.ZERO, built.toRawHex(), wallet, null)
    }
}
