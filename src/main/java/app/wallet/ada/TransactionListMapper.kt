/*
 * Builds one CardanoNftTransaction per asset and wallet transaction where that asset's net
 * movement is non-zero. For each AssetMetadata entry, apply walks every transaction of the used
 * and empty address sets, splits inputs and outputs into own and foreign by address, and sums the
 * asset's quantity on each side. Own inputs minus own outputs gives the row's value and direction:
 * positive is SEND, negative RECEIVE. Rows are collected in one list, grouped by asset in metadata
 * order.
 */
package app.wallet.ada

import app.ada.AssetMetadata
import app.ada.CardanoNftTransaction
import app.ada.FixedFeeOption
import app.bundle.sumBy
import app.encoding.ByteDecoder
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * accountData gives the own addresses and their transactions, totalStake is the value blockHeight
 * is subtracted from for confirmations, and wallet supplies the blockchain name and assetId of
 * every row.
 */
class TransactionListMapper(
    private val accountData: AdaWalletSync.AddressSets,
    private val totalStake: BigInteger,
    private val wallet: FixedFeeOption
) : mn.l_2<List<AssetMetadata>, List<CardanoNftTransaction>> {

    override fun apply(it: List<AssetMetadata>) : List<CardanoNftTransaction> {
        val list : MutableList<CardanoNftTransaction> = mutableListOf()
        it.forEach { assetMetadata ->
            (accountData.usedAddresses + accountData.emptyAddresses)
                    .map { it.transactions }.flatten().map {
                        val allAddresses = (accountData.usedAddresses + accountData.emptyAddresses).map { it.address }
                        val filterInputs = it.inputs.filter { allAddresses.contains(it.address) }
                        // removeAll drops every element equal to an own input, so inputs keeps
                        // only the foreign ones in their original order, which the sender choice
                        // below relies on.
                        val inputs = it.inputs.toMutableList().apply {
                            removeAll(filterInputs)
                        }

                        val filterOutputs = it.outputs.filter { allAddresses.contains(it.address) }
                        val outputs = it.outputs.toMutableList().apply {
                            removeAll(filterOutputs)
                        }

                        val listInputs = it.outputs.sumBy { output ->
                            output.value.firstOrNull { value -> value.unit == assetMetadata.name }?.quantity ?: BigInteger.ZERO
                        }
                        // An input's or output's asset quantity is its first value entry whose
                        // unit equals the asset name, or zero when there is none.
                        val myInputs = filterInputs.sumBy { input ->
                            input.value.firstOrNull { value -> value.unit == assetMetadata.name }?.quantity ?: BigInteger.ZERO
                        }

                        val myOutputs = filterOutputs.sumBy { output ->
                            output.value.firstOrNull { value -> value.unit == assetMetadata.name }?.quantity ?: BigInteger.ZERO
                        }
                        listInputs.subtract(myOutputs)
                        inputs.sumBy { input ->
                            input.value.firstOrNull { value -> value.unit == assetMetadata.name }?.quantity ?: BigInteger.ZERO
                        }
                        // Example: own inputs hold 3 of the asset and own outputs get 1 back, so
                        // amount is 2 and the row is a SEND of 2; own inputs 0 and own outputs 1
                        // give -1, a RECEIVE stored as 1.
                        val amount = myInputs.subtract(myOutputs)

                        val feeAmount = outputs.sumBy { output ->
                            output.value.firstOrNull { value -> value.unit == "lovelace" }?.quantity ?: BigInteger.ZERO
                        }
                        val fee = it.fee
                        val resultCoinAmount = filterOutputs.sumBy(LovelaceAmountReader())
                        val isNftTransfer = myInputs.subtract(myOutputs) > BigInteger.ZERO

                        val transType = if(isNftTransfer) TransactionType.SEND else TransactionType.RECEIVE

                        // A receive names its first foreign input as sender; a send, or a receive
                        // without foreign inputs, shows the wallet itself.
                        val from = if (!isNftTransfer && inputs.isNotEmpty()) inputs[0].address else "My wallet"
                        // A send names its first foreign output as recipient, falling back to the
                        // wallet when every output is its own.
                        val to = if (isNftTransfer) outputs.firstOrNull()?.address ?: "My wallet" else "My Wallet"

                        // adaValue is the lovelace paid to foreign outputs for a send, and the
                        // lovelace landing in own outputs for a receive.
                        val feeAmountIfOurs = if (isNftTransfer) feeAmount else resultCoinAmount

                        // Only transactions that move this asset for the wallet are listed
                        if (!amount.equals(BigInteger.ZERO)) {
                            // Confirmations are totalStake minus blockHeight plus one: 1000 and
                            // 990 give 11; a blockHeight of zero or below gives 0.
                            val confirmations = if (it.blockHeight > BigInteger.ZERO) {
                                totalStake.subtract(it.blockHeight).add(BigInteger.ONE)
                            } else BigInteger.ZERO
                            list.add(CardanoNftTransaction(
                                    hash = it.hash,
                                    asset = assetMetadata.name,
                                    value = amount.abs(),
                                    adaValue = feeAmountIfOurs,
                                    decimals = 0,
                                    coinShortName = assetMetadata.name,
                                    selectedFiatName = "",
                                    selectedFiatValue = BigDecimal.ZERO,
                                    date = it.time,
                                    addressFrom = from,
                                    addressTo = to,
                                    addressType = FixedFeeOption.Era.SHELLY,
                                    fee = fee,
                                    feeFiat = BigDecimal.ZERO,
                                    type = transType,
                                    selectedFiatSymbol = "",
                                    confirmations = confirmations,
                                    lightIconUrl = "",
                                    darkIconUrl = "",
                                    blockchain = wallet.name,
                                    assetId = wallet.assetId)
                            )
                        }
                    }
        }
        return list
    }

}
