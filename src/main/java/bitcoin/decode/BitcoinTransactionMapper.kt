/*
 * Builds a backend request for a Bitcoin transaction from a receipt, the user's asset and a USD
 * rate. The receipt's raw transaction is decoded first. Each decoded input is joined with a
 * matching UTXO from the receipt, and the input and output lists are rebuilt. Their value sums
 * give the fee. The result is an RBF flag, the amount in coin and USD, and converted metadata,
 * returned with the user id as a pair.
 */
package bitcoin.decode

import app.shimmer.CollectionUtils.wrapSingleton
import app.transfer.ExchangeMetadata
import app.transfer.ProviderMetadata
import app.transfer.SendMetadata
import app.wallet.dto.PostBtcTransactionRequest
import app.wallet.dto.PostBtcTransactionRequest.BtcTransaction.TransactionInput.PreviousOutput.SpendingOutpoint
import db.AssetInfo
import kotlin.Pair as m_2
import io.reactivex.rxjava3.functions.Function3 as f_2
import txmetadata.ExchangeTxMetadata
import txmetadata.ProviderTxMetadata
import txmetadata.SendTxMetadata
import txmetadata.TxMetadata
import wallet.address.reencodeAddress
import wallet.bitcoin2.BitcoinTxDecoded as BitcoinTransaction
import wallet.bitcoin2.BitcoinTxReceipt
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

class BitcoinTransactionMapper<T1, T2, T3,R>(
    private val deps: TransactionMapperDeps,
    private val input: BitcoinTxReceipt
) : f_2<AssetInfo, String, BigDecimal, m_2<String, PostBtcTransactionRequest>> {
    override fun apply(
        parentAsset: AssetInfo,
        userId: String,
        rate: BigDecimal
    ): m_2<String, PostBtcTransactionRequest> {

        // The receipt's hash is used both as the transaction's hash and as the request's hash.
        val txId = input.hash8

        val decoded: BitcoinTransaction = deps.bitcoinTransactionDecoder
            .decode(input.rawTx)

        val inputs = decoded.inputs
            .map { decodedInput ->
                val utxo = input.utxoList.firstOrNull {
                    it.txHash == decodedInput.prevHash && it.index == decodedInput.index
                }

                PostBtcTransactionRequest.BtcTransaction.TransactionInput(
                    sequence = decodedInput.sequence,
                    witness = decodedInput.witness,
                    script = decodedInput.script,
                    index = decodedInput.index,
                    prevOut = utxo?.let {
                        PostBtcTransactionRequest.BtcTransaction.TransactionInput.PreviousOutput(
                            value = it.value,
                            spendingOutpoints = wrapSingleton(
                                SpendingOutpoint(it.index)
                            ),
                            n = it.index,
                            address = it.label?.reencodeAddress(),
                            script = it.label.orEmpty()
                        )
                    }
                )
            }

        val outputs = decoded.outputs
            .mapIndexed { index, output ->
                PostBtcTransactionRequest.BtcTransaction.TransactionOutput(
                    n = index,
                    value = output.value,
                    address = output.address,
                    script = output.script
                )
            }

        val totalInputAmount = inputs
            .map {
                // Inputs without a matched UTXO add zero to the total.
                it.prevOut?.value ?: BigInteger.ZERO
            }.fold(
                BigInteger.ZERO
            ) { acc, next -> acc + next }

        val totalOutputAmount = outputs
            .map {
                // This throws NullPointerException if any decoded output has no value.
                it.value!!
            }.fold(
                BigInteger.ZERO
            ) { acc, next -> acc + next }

        // For example, inputs of 150000 and 50000 and outputs of 120000 and 75000 give a fee of
        // 5000.
        val feeAmount = totalInputAmount - totalOutputAmount

        val transaction = PostBtcTransactionRequest.BtcTransaction(
            hash = txId,
            version = decoded.version,
            inputCount = decoded.inputs.size,
            outputCount = decoded.outputs.size,
            size = decoded.size,
            weight = decoded.weight,
            fee = feeAmount,
            lockTime = decoded.lockTime,
            time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
            inputs = inputs,
            outputs = outputs,
            // Any input with a sequence below the maximum value marks the transaction as replaceable
            rbf = inputs.firstOrNull {
                // The sequence is compared as an unsigned 32-bit value, so a sequence of
                // 0xfffffffd gives true, while all inputs at 0xffffffff give false.
                it.sequence.toUInt() < SEQUENCE_LOCKTIME_DISABLE_FILL
            } != null,
            // The raw transaction is only attached to replaceable transactions
            raw = input.rawTx.takeIf {
                inputs.firstOrNull {
                    it.sequence.toUInt() < SEQUENCE_LOCKTIME_DISABLE_FILL
                } != null
            }
        )

        val postRequest =
            PostBtcTransactionRequest(
                currency = parentAsset.shortName,
                amount = input.getAmount()!!.toPlainString(),
                amountUsd = input.getAmount()!!.multiply(rate!!).toPlainString(),
                hash = txId,
                transactionData = transaction,
                addressFrom = input.addressFrom,
                addressTo = input.addressTo,
                metadata = when (val metadata = input.getMetadata()) {
                    is ExchangeMetadata -> ExchangeTxMetadata(
                        type = metadata.type,
                        provider = metadata.provider,
                        orderId = metadata.orderId
                    )

                    is ProviderMetadata -> ProviderTxMetadata(
                        type = metadata.type,
                        provider = metadata.provider
                    )

                    is SendMetadata -> SendTxMetadata(
                        type = metadata.type,
                        replaceHash = metadata.replaceHash
                    )

                    null -> null
                    else -> TxMetadata(metadata.unsupported())
                }
            )

        // The request is returned paired with the user id it belongs to.
        return m_2(userId, postRequest)
    }

    private companion object {
        /**
         * This is the highest sequence value; only inputs below it count as replaceable.
         */
        private const val SEQUENCE_LOCKTIME_DISABLE_FILL = 0xffffffffu
    }
}
