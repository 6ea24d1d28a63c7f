/*
 * Builds token transaction history by checking each token against every transaction listed under
 * any used or empty address. It splits each transaction's inputs and outputs into the wallet's own
 * and other addresses, then derives the token's net movement and its direction. From these it
 * emits a CardanoTokenTransaction. Transactions in which the token's net movement is zero are
 * dropped, so the result holds only entries that moved the token. Fiat fields are filled with zero
 * here.
 */
package app.wallet.ada

import app.ada.AdaAddress
import app.ada.CardanoToken
import app.ada.CardanoTokenTransaction
import app.ada.FixedFeeOption
import app.bundle.sumAmountsBy
import app.transaction.TransactionType
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import java.math.BigInteger.ZERO

internal class TransactionBuilder(
    val addresses: AdaWalletSync.AddressSets,
    val slot: BigInteger,
    val wallet: FixedFeeOption
) : Function<Any, Any> {
    override fun apply(param: Any): Any{
        return (param as List<CardanoToken>).flatMap { token ->

            val assetId = token.asset.toString()
            // An input or output counts as the wallet's own when its address is in this list,
            // which covers both sets.
            val addressList: List<String> = (addresses.usedAddresses + addresses.emptyAddresses)
                .map(AdaAddress::address)
            val mappedList: List<AdaAddress.Transaction> = ((addresses.usedAddresses + addresses.emptyAddresses)).flatMap { it.transactions }

            mappedList.map {  tx ->

                val ownInputs = tx.inputs.filter { addressList.contains(it.address)}
                // Copies with the own entries removed, leaving inputs and outputs that belong to
                // other addresses.
                val inputs = tx.inputs.toMutableList().apply { removeAll(ownInputs) }
                val ownOutputs = tx.outputs.filter { addressList.contains(it.address) }
                val outputs = tx.outputs.toMutableList().apply { removeAll(ownOutputs) }

                val allAmounts = tx.outputs.sumAmountsBy { it.amount.sumOfAssetQuantityMatching(
                    assetId
                ) }
                val inputSum = ownInputs.sumAmountsBy { it.amount.sumOfAssetQuantityMatching(assetId) }
                val ownOutputSum = ownOutputs.sumAmountsBy { it.amount.sumOfAssetQuantityMatching(assetId) }
                val outputSum = allAmounts.subtract(ownOutputSum)

                val otherInputSum = inputs.sumAmountsBy { it.amount.sumOfAssetQuantityMatching(assetId) }
                val otherOutputSum = outputs.sumAmountsBy { it.amount.sumOfLovelaceQuantity() }
                val ownOutputSum2 = ownOutputs.sumAmountsBy { it.amount.sumOfLovelaceQuantity() }

                // Net movement is own inputs minus own outputs. Spending 10 units and getting 4
                // back gives 6, a SEND. Receiving 5 with no own input gives -5, which is recorded
                // as a RECEIVE of 5 after abs().
                val rawAmount = inputSum.subtract(ownOutputSum)
                val type = if(rawAmount > ZERO) TransactionType.SEND else TransactionType.RECEIVE
                // For a SEND the sender is the wallet; for a RECEIVE it is the first input from
                // another address, falling back to the wallet label when there is none.
                val fromAddress = if(type == TransactionType.SEND) "My wallet" else inputs.firstOrNull()?.address ?: "My wallet"
                // For a SEND the recipient is the first output to another address, with the same
                // fallback.
                val toAddress = if(type == TransactionType.SEND) outputs.firstOrNull()?.address ?: "My wallet" else "My Wallet"
                // The reported amount uses lovelace sums: outputs to other addresses for a SEND,
                // and outputs to own addresses for a RECEIVE.
                val amount = if(type == TransactionType.SEND) otherOutputSum else ownOutputSum2
                val tkType = ""
                // Zero net movement yields null, which filterNotNull removes. Otherwise
                // confirmations are the slot minus the block height plus one, so slot 1000 and
                // height 990 give 11.
                if(rawAmount != ZERO) {
                    // confirmations are only counted once the transaction is in a block
                    val confirmations = if (tx.blockHeight > ZERO) slot.subtract(tx.blockHeight).add(BigInteger.ONE) else ZERO
                    CardanoTokenTransaction(
                        tx.hash,
                        assetId,
                        rawAmount.abs(),
                        amount,
                        adaValueFiat = ZERO.toBigDecimal(),
                        decimals = token.decimals,
                        coinShortName = token.shortName,
                        selectedFiatName = "",
                        ZERO.toBigDecimal(),
                        tx.time,
                        addressFrom = fromAddress,
                        addressTo = toAddress,
                        FixedFeeOption.Era.SHELLY,
                        fee = tx.fee,
                        feeFiat = ZERO.toBigDecimal(),
                        confirmations,
                        type,
                        tkType,
                        token.lightIconUrl,
                        token.darkIconUrl,
                        token.serialize(),
                        wallet.name,
                        token.assetId,
                    )

                    }else{
                       null
                }

            }
        }.filterNotNull()

    }

}
