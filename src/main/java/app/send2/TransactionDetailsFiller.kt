/*
 * Zip combiner that fills missing details on a DogeTransaction. It collects the wallet's own
 * addresses from the input and output chains and sets wallet id, fee and fiat fee. Depending on
 * the transaction type's ordinal, it fills the counterpart address from the first input or output
 * that isn't one of the wallet's addresses. The same transaction instance it was built with is
 * mutated and returned.
 */
package app.send2

import hdwallet.Chain
import wallet.doge.AddressHistory
import wallet.doge.DogeTransaction
import com.example.dogecoin.domain.entity.DogeWallet
import io.reactivex.rxjava3.functions.Function4
import keys.ChainEntries
import common.Optional
import java.math.BigDecimal

internal class TransactionDetailsFiller(val transaction: DogeTransaction) :
    Function4<Optional<*>, AddressHistory.TxData, Chain, Chain, DogeTransaction> {

    override fun apply(
        wallet: Optional<*>,
        tx: AddressHistory.TxData,
        inChain: Chain,
        outChain: Chain
    ): DogeTransaction {
        val addresses = ArrayList<String>()
        // An empty optional leaves chainOptions null, so the counts fall back to 0, the wallet id
        // to an empty string and the rate to one.
        val chainOptions = wallet.value as DogeWallet?
        val inputCount = chainOptions?.inputCount ?: 0
        if (inputCount >= 0) {
            var i = 0
            // Indices run from 0 through inputCount inclusive, so a count of 2 adds three
            // addresses and a count of 0 adds one.
            while (true) {
                addresses.add(ChainEntries.entry(inChain, i).address())
                if (i == inputCount) break
                i++
            }
        }
        val outputCount = chainOptions?.outputCount ?: 0
        if (outputCount >= 0) {
            var i = 0
            while (true) {
                // Same inclusive walk over the output chain, from index 0 through outputCount.
                addresses.add(ChainEntries.entry(outChain, i).address())
                if (i == outputCount) break
                i++
            }
        }

        transaction.walletId = chainOptions?.walletId() ?: ""
        val txFee = tx.satoshis
        transaction.fee = txFee
        // Satoshis become coins with 8 decimals, rounded down; for example, 150000 gives
        // 0.00150000, which times a rate of 2 gives a fiat fee of 0.00300000.
        val dogeFee = BigDecimal(txFee).divide(
            BigDecimal.TEN.pow(8),
            8,
            BigDecimal.ROUND_FLOOR
        )
        val rate = chainOptions?.rate ?: BigDecimal.ONE
        transaction.feeFiat = dogeFee.multiply(rate)

        // Ordinal 1 fills addressTo from the first foreign input, and ordinal 2 fills addressFrom
        // from the first foreign output. Any other type is returned with only the fee and wallet
        // fields set.
        when (transaction.type.ordinal) {
            1 -> {
                var selectedInput: AddressHistory.TxData.TxItemRef? = null
                for (input in tx.inputs) {
                    if (addresses.contains(input.address)) continue
                    selectedInput = input
                    break
                }
                // When every input belongs to the wallet, or there are none, the fixed text "My
                // wallet" is used.
                transaction.addressTo = selectedInput?.address ?: "My wallet"
                return transaction
            }
            2 -> {
                var selectedOutput: AddressHistory.TxData.TxItem? = null
                for (output in tx.outputs) {
                    if (addresses.contains(output.item.address)) continue
                    selectedOutput = output
                    break
                }
                transaction.addressFrom = selectedOutput?.item?.address ?: "My wallet"
                return transaction
            }
            else -> {
                return transaction
            }
        }
    }
}
