/*
 * Turns a raw BtcTransaction into TransactionDetails as an RxJava Function4. The four inputs are
 * the transaction, the receive chain, the change chain and the chain stats, cast unchecked in that
 * order. It derives the wallet's own addresses from both chains and sums its own inputs and
 * outputs. From those sums it sets the direction and the net amount, then adds confirmations, the
 * fee and fiat values.
 */
package app.gateway

import address.AddressType
import app.telreren.model.BlockchainStatsResponse
import app.misc.Amounts
import app.transaction.TransactionType
import wallet.address.encodeAddress
import wallet.bitcoin2.BtcTransaction
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TransactionDetails
import wallet.chain.Chain
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class TransactionFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(
    val params: BtcWallet,
    val bitcoinGateway: BitcoinTransactionGateway,
    val walletName: String,
) : io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
    override fun apply(p1: T1, p2: T2, p3: T3, p4: T4): R {
        val tx = p1 as BtcTransaction
        val chain = p2 as Chain
        val changeChain = p3 as Chain
        val stats = p4 as BlockchainStatsResponse

        val blockInt = tx.blockHeight
        // A block height of zero or below marks the transaction as not yet in a block.
        val isPending = blockInt <= BigInteger.ZERO
        // Throws NullPointerException if the stats carry no data or no block count.
        val currentBlock = stats.data?.blocks!!
        val addressType: AddressType = params.addressType
        val ownAddresses =
            ArrayList<String>().apply {
                // Ranges are inclusive, so inIndex 2 yields three receive addresses; a negative
                // index yields none.
                if (params.inIndex >= 0) {
                    for (i in 0..params.inIndex) {
                        add(chain.encodeAddress(addressType, i))
                    }
                }
                if (params.outIndex >= 0) {
                    for (i in 0..params.outIndex) {
                        add(changeChain.encodeAddress(addressType, i))
                    }
                }
            }
        val ownOutputs =
            tx.outputs.filter { ownAddresses.contains(it.address) }
        val ownInputs =
            tx.inputs.filter { ownAddresses.contains(it.prevOut.address) }
        val totalIn =
            ownInputs.fold(BigInteger.ZERO) { acc, input ->
                acc + input.prevOut.value
            }
        val totalOut = ownOutputs.fold(BigInteger.ZERO) { acc, output -> acc + output.value }
        // More own value going in than coming back means a send. For example, 100000 in and 30000
        // out is a send of 70000. Equal sums, including zero and zero, count as a receive.
        val type: TransactionType =
            if (totalIn > totalOut) {
                if (isPending) {
                    TransactionType.SEND_PENDING
                } else {
                    TransactionType.SEND
                }
            } else {
                if (isPending) {
                    TransactionType.RECEIVE_PENDING
                } else {
                    TransactionType.RECEIVE
                }
            }

        val amount = (totalIn - totalOut).abs()
        // This is the first output not owned by the wallet, or empty if every output is owned.
        val externalOutputAddress = tx.outputs.firstOrNull { it.address !in ownAddresses }?.address ?: ""
        val firstSenderAddress = tx.inputs.firstOrNull()?.prevOut?.address ?: ""
        val (addressFrom, addressTo, rawModel) =
            when (type) {
                TransactionType.SEND ->
                    Triple("My wallet", externalOutputAddress, null)

                // Only pending sends carry a mapped raw model; every other type stores null.
                TransactionType.SEND_PENDING ->
                    Triple("My wallet", externalOutputAddress, bitcoinGateway.bitcoinTransactionMapper.toDomain(tx))

                TransactionType.RECEIVE ->
                    Triple(firstSenderAddress, "My wallet", null)

                TransactionType.RECEIVE_PENDING ->
                    Triple(firstSenderAddress, "My wallet", null)

                else -> {
                    Triple("", "", null)
                }
            }

        // A zero or negative timestamp is replaced with the current time.
        val time = if (tx.time > 0) tx.time else System.currentTimeMillis()
        // The tip block counts as one confirmation. For example, current 800010 and block 800000
        // give 11.
        val confirm = if (blockInt > BigInteger.ZERO) (currentBlock - blockInt + BigInteger.ONE) else BigInteger.ZERO
        // Satoshis become BTC at 8 decimals, rounded down, so a fee of 1500 becomes 0.00001500.
        val feeValue = tx.fee.toBigDecimal().divide(BigDecimal.TEN.pow(8), 8, RoundingMode.FLOOR)
        val feeFiatAmount = feeValue * params.fiatPrice

        val fiatAmount = Amounts.convert(BigDecimal.TEN, 8, amount.toBigDecimal(), params.fiatPrice)

        // The result is cast unchecked to R, so R must be TransactionDetails or a supertype of it.
        return TransactionDetails(
            hash = tx.hash,
            walletId = walletName,
            value = amount,
            coinShortName = "BTC",
            selectedFiatName = params.fiatName,
            selectedFiatValue = fiatAmount,
            time = time,
            addressFrom = addressFrom,
            addressTo = addressTo,
            addressType = params.addressType,
            fee = tx.fee,
            rawModel = rawModel,
            feeFiat = feeFiatAmount,
            confirmations = confirm,
            type = type,
            selectedFiatSymbol = params.fiatSymbol,
            blockchain = params.name,
            darkIconUrl = params.darkIconUrl,
            lightIconUrl = params.lightIconUrl,
            assetId = params.assetId,
            description = params.description,
        ) as R
    }
}
