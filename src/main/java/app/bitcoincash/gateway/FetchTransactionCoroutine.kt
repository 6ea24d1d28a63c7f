/*
 * Builds and stores a BchTransaction for one transaction id, seen from the given wallet. It
 * fetches the raw transaction, both address chains and the current block count through the
 * gateway, then derives the wallet's addresses. From those it sums the matched outputs and inputs
 * to pick the direction and fee, and converts amounts to coin and fiat. The result is saved
 * through the gateway before it is returned.
 */
package app.bitcoincash.gateway

import app.bch.BchTransaction
import app.bch.BchWallet
import app.history.TransactionType
import app.misc.Amounts
import app.util6.decodeParam
import java.math.BigDecimal
import java.math.BigInteger

class FetchTransactionCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val txId: String,
    private val wallet: BchWallet
) {

    suspend fun execute(): BchTransaction {

        val txResp = gateway.fetchTransaction(this.txId)
        val inChain = gateway.getInChain()
        val outChain = gateway.getOutChain()
        val stats = gateway.isApi.getStats()
        // Current block height, used below to count confirmations.
        val blocks = stats.getData()?.getBlocks()!!
        // Wallet addresses of both chains, up to 100 indexes past the last known one
        val addresses = ArrayList<String?>()
        val inIndexes = (0..wallet.inIndex + 100).toList()
        addresses.addAll(inIndexes.map {
            decodeParam(inChain, it)
        })

        val outIndexes = (0..wallet.outIndex + 100).toList()
        addresses.addAll(outIndexes.map {
            decodeParam(outChain, it)
        })
        // Inputs and outputs are matched against every derived address of both chains, so change
        // addresses count as the wallet's own.
        val inputs = txResp.inputs.filter {
            addresses.contains(it.address)
        }
        val outputs = txResp.outputs.filter {
            addresses.contains(it.entry.address)
        }
        var inSum = BigInteger.ZERO
        for (output in outputs) {
            inSum = inSum.add(output.entry.amount)
        }
        var outSum = BigInteger.ZERO
        for (input in inputs) {
            outSum = outSum.add(input.amount)
        }
        // Absolute difference of the two sums; e.g. matched outputs of 5000 and matched inputs of
        // 3000 give 2000.
        val fee = inSum.subtract(outSum).abs()
        val type: TransactionType
        val fromAddress: String
        val toAddress: String
        // SEND when the matched outputs total more than the matched inputs. The counterparty is
        // the first input not owned by the wallet, or an empty string if there is none.
        if (inSum.compareTo(outSum) > 0) {
            type = TransactionType.SEND
            toAddress = txResp.inputs.firstOrNull {
                !addresses.contains(it.address)
            }?.address ?: ""
            fromAddress = "My wallet"
        } else {
            type = TransactionType.RECEIVE
            fromAddress = txResp.outputs.lastOrNull()?.entry?.address ?: ""
            toAddress = "My wallet"
        }
        // A non-positive timestamp is replaced by the current time.
        val txTimestamp = if (txResp.timestamp > 0L) txResp.timestamp else System.currentTimeMillis()
        var numConfirmations = BigInteger.ZERO
        // Confirmations stay zero unless txResp.fee is positive, in which case they are blocks
        // minus it plus one; e.g. blocks 800 and fee 795 give 6.
        if (txResp.fee.compareTo(numConfirmations) > 0) {
            numConfirmations = BigInteger.ONE.add(blocks.subtract(txResp.fee))
        }
        val amount = txResp.value
        // Converts base units to coins at 8 decimal places with rounding mode 3 (ROUND_FLOOR);
        // e.g. 150000000 becomes 1.50000000.
        val amountBD = BigDecimal(amount).divide(
            BigDecimal.TEN.pow(8),
            8,
            3
        )
        val fiatAmt = amountBD.multiply(wallet.fiatPrice)
        val fiatFee = fee.let { BigDecimal(it) }.let {
            Amounts.toFiat(
                BigDecimal.TEN,
                8,
                it,
                wallet.fiatPrice
            )
        }
        val transaction = BchTransaction(
            txTimestamp,
            wallet.addressType,
            "BCH",
            wallet.fiatName,
            fromAddress,
            toAddress,
            wallet.fiatSymbol,
            wallet.walletKey(),
            txResp.hash,
            wallet.lightIconUrl,
            wallet.darkIconUrl,
            wallet.name,
            wallet.assetId,
            fiatFee,
            fiatAmt,
            numConfirmations,
            fee,
            amount,
            type
        )
        // The transaction is persisted before it is handed back, so callers receive what was
        // stored.
        gateway.saveTransactions(listOf(transaction))
        return transaction
    }
}
