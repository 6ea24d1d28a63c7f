/*
 * Turns one fetched transaction into a display record. The wallet's address set is rebuilt from
 * two chain keys, the amounts the wallet spent and received are summed, and from these it picks
 * send or receive, the counterparty, confirmations and fiat values. Chain stats supply the current
 * block height, and the wallet options supply counts, rate and display fields.
 */
package doge.gateway

import bits.AddressCodec
import app.telreren.model.BlockchainStatsResponse
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions
import wallet.doge.DogeTransaction
import blockexplorer.AddressChain
import blockexplorer.Chain
import app.misc.Amounts
import model.TransactionType
import app.network.AltCoinParams
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class TransactionDetailsBuilder(
    val walletInfo: ChainOptions,
) : io.reactivex.rxjava3.functions.Function4<AddressHistory.TxData, Chain, Chain, BlockchainStatsResponse, DogeTransaction> {

    override fun apply(
        t1: AddressHistory.TxData,
        t2: Chain,
        t3: Chain,
        t4: BlockchainStatsResponse,
    ): DogeTransaction {
        val tx = t1
        val chainIn = t2
        val chainOut = t3
        val stats = t4

        // Throws when the stats carry no block height.
        val currentBlockHeight = stats.data?.blocks!!

        // Addresses of the wallet on both chains
        val usedAddresses = mutableListOf<String>()
        // The ranges are inclusive, so an inputCount of 2 derives three addresses, indexes 0
        // through 2.
        for (i in 0..walletInfo.inputCount) {
            val per = AddressChain(i, false)
            usedAddresses.add(AddressCodec.pay2PublicKeyHash(AltCoinParams.addressLength, chainIn.deriveKey(per).publicKey()))
        }
        for (i in 0..walletInfo.outputCount) {
            val per = AddressChain(i, false)
            usedAddresses.add(AddressCodec.pay2PublicKeyHash(AltCoinParams.addressLength, chainOut.deriveKey(per).publicKey()))
        }

        // myInputs holds outputs paid to wallet addresses, and myRefs holds inputs that spend
        // wallet outputs.
        val myInputs = tx.outputs
            .filter { usedAddresses.contains(it.address) }

        val myRefs = tx.inputs
            .filter { usedAddresses.contains(it.output.address) }

        val inwardValue = myRefs.fold(BigInteger.ZERO) { acc, it -> acc + it.output.value }
        val outwardValue = myInputs.fold(BigInteger.ZERO) { acc, it -> acc + it.value }
        // Example: wallet inputs total 500 and change back to the wallet is 120, so diff is 380
        // and the type is SEND, fee included; no wallet inputs and 200 received gives RECEIVE with
        // diff 200.
        val delta = inwardValue - outwardValue

        val diff = delta.abs()

        val type: TransactionType
        val from: String
        val to: String

        // Equal totals, including zero on both sides, fall into the receive branch.
        if (inwardValue > outwardValue) {
            type = TransactionType.SEND
            val external = tx.outputs
                .firstOrNull {
                    !usedAddresses.contains(it.address)
                }
            from = "My wallet"
            // Empty when every output goes to a wallet address.
            to = external?.address ?: ""
        } else {
            type = TransactionType.RECEIVE
            // Sender is the first input's previous output address, or empty when there are no
            // inputs.
            from = tx.inputs.firstOrNull()?.output?.address ?: ""
            to = "My wallet"
        }

        // A zero or negative time is replaced by the current clock in milliseconds.
        val timestamp = tx.time.takeIf { it > 0L } ?: System.currentTimeMillis()

        val confirmations = when {
            // Height 0 counts as unconfirmed; a tip of 1000 with a height of 998 gives 3
            // confirmations.
            tx.blockHeight > BigInteger.ZERO -> currentBlockHeight - tx.blockHeight + BigInteger.ONE
            else -> BigInteger.ZERO
        }

        // The fee is scaled down by 10^8 and floored to 8 places, then multiplied by the rate; a
        // fee of 150000000 at rate 0.1 gives 0.15.
        val feeFiat = BigDecimal(tx.fee).divide(BigDecimal.TEN.pow(8), 8, RoundingMode.FLOOR) * walletInfo.rate

        return DogeTransaction(
            "DOGE",
            walletInfo.fiatName,
            Amounts.convert(BigDecimal.TEN, 8, diff.toBigDecimal(), walletInfo.rate),
            timestamp,
            from,
            to,
            confirmations,
            type,
            walletInfo.fiatSymbol,
            walletInfo.id,
            tx.hash,
            diff,
            walletInfo.addressType,
            tx.fee,
            feeFiat,
            walletInfo.lightIconUrl,
            walletInfo.darkIconUrl,
            walletInfo.name,
            walletInfo.assetId,
        )
    }
}
