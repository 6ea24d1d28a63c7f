/*
 * Turns every transaction of the wallet's used and empty addresses into an AdaTransaction with an
 * amount, direction, type and confirmation count. apply splits each transaction's inputs and
 * outputs into own and foreign by address, sums their lovelace, and derives the amount and the
 * isMine (send) flag from which sides hold lovelace. Non-empty delegation or withdrawal lists then
 * replace that amount, and stake, delegation and withdrawal records pick the type, falling back to
 * SEND or RECEIVE. The pools list only feeds the stakePoolId label.
 */
package app.wallet.ada

import app.ada.AdaTransaction
import app.ada.FixedFeeOption
import app.ada.StakePool
import app.bundle.sumBy
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

class TransactionMapper(
    private val accountData: AdaWalletSync.AddressSets,
    private val wallet: FixedFeeOption,
    private val repository: AdaWalletSync,
    private val totalStake: BigInteger,
) : mn.l_2<List<StakePool>, List<AdaTransaction>> {

    override fun apply(pools: List<StakePool>): List<AdaTransaction> {

        // Own addresses are collected once and matched by exact string equality.
        val allAddresses = (accountData.usedAddresses + accountData.emptyAddresses).map { it.address }
        val walletName = wallet.id

        return (accountData.usedAddresses + accountData.emptyAddresses)
            .map { it.transactions }.flatten().map {


                val filterInputs = it.inputs.filter { allAddresses.contains(it.address) }
                val inputs = it.inputs.toMutableList().apply {
                    removeAll(filterInputs)
                }

                val filterOutputs = it.outputs.filter { allAddresses.contains(it.address) }
                val outputs = it.outputs.toMutableList().apply {
                    removeAll(filterOutputs)
                }

                val listInputs = it.outputs.sumBy { output ->
                    output.value.firstOrNull { value -> value.unit == "lovelace" }?.quantity ?: BigInteger.ZERO
                }
                val myInputs = filterInputs.sumBy { input ->
                    input.value.firstOrNull { value -> value.unit == "lovelace" }?.quantity ?: BigInteger.ZERO
                }

                val myOutputs = filterOutputs.sumBy(LovelaceBalanceExtractor())
                // Starts as the lovelace sent to foreign addresses: outputs of 7,000,000 foreign
                // and 3,000,000 own give 10,000,000 minus 3,000,000, so 7,000,000.
                var amount = listInputs.subtract(myOutputs)
                // Nothing comes back to the wallet: this is a send
                var isMine = myOutputs.equals(BigInteger.ZERO)
                if (!isMine) {
                    // Own outputs with no own inputs make a receive of the own-output total; own
                    // outputs alongside own inputs start at zero before the check below.
                    amount = if (myInputs.equals(BigInteger.ZERO)) myOutputs else BigInteger.ZERO
                }
                // With both own inputs and own outputs, it is a send only if more went in than came back
                if (!myInputs.equals(BigInteger.ZERO) && !myOutputs.equals(BigInteger.ZERO)) {
                    // Example: own inputs 10,000,000 and own outputs 6,800,000 give 3,200,000 and
                    // a send; a fee of 200,000 then leaves 3,000,000. If own outputs exceed own
                    // inputs, amount is negative and the row is a receive of its absolute value.
                    amount = myInputs.subtract(myOutputs)
                    isMine = amount > BigInteger.ZERO
                }

                val fee = it.fee
                // Only sends with own outputs have the fee taken off; a pure send's output total excludes it.
                if (isMine && !myOutputs.equals(BigInteger.ZERO)) amount = amount.subtract(fee)
                // The sender is the first foreign input only for receives; the recipient is the
                // first foreign output only for sends.
                val from = if (!isMine && inputs.firstOrNull() != null) inputs.first().address else "My wallet"
                val to = if (isMine) {
                    if (outputs.firstOrNull() != null) outputs.first().address else "My wallet"
                } else {
                    "My Wallet"
                }
                if (it.delegations.isNotEmpty()) {
                    amount = it.deposit.toBigInteger()
                }
                // Checked after delegations, so a transaction with both reports the first
                // withdrawal's value.
                if (it.withdrawals.isNotEmpty()) {
                    amount = it.withdrawals.first().value.toBigInteger()
                }




                // Without a registration flag, delegations mean REDELEGATE and withdrawals CLAIM;
                // registration true with delegations means DELEGATE; registration false means
                // CLAIM with withdrawals, else UNREGISTER; anything else is UNKNOWN.
                var transactionType =
                    when {
                        it.stakes?.firstOrNull()?.registration == null -> {
                            when {
                                it.delegations?.isNotEmpty() == true -> {
                                    TransactionType.REDELEGATE
                                }
                                it.withdrawals?.isNotEmpty() == true -> {
                                    TransactionType.CLAIM
                                }
                                else -> TransactionType.UNKNOWN
                            }
                        }
                        // first() is reached only after the branch above found a first stake
                        // record.
                        it.stakes?.first()?.registration == true -> {
                            when {
                                it.delegations?.isNotEmpty() == true -> {
                                    TransactionType.DELEGATE
                                }
                                else -> TransactionType.UNKNOWN
                            }
                        }
                        else -> {
                            if (it.withdrawals?.isNotEmpty() == true) {
                                TransactionType.CLAIM
                            } else {
                                TransactionType.UNREGISTER
                            }
                        }
                    }

                // Confirmations are totalStake minus blockHeight plus one, e.g. 500 and 498 give
                // 3; heights of zero or below give 0.
                val margin = if (it.blockHeight > BigInteger.ZERO) {
                    totalStake.subtract(it.blockHeight).add(BigInteger.ONE)
                } else {
                    BigInteger.ZERO
                }

                AdaTransaction(
                    hash = it.hash,
                    value = amount.abs(),
                    coinShortName = "ADA",
                    selectedFiatName = "",
                    selectedFiatValue = BigDecimal.ZERO,
                    date = it.time,
                    addressFrom = from,
                    addressTo = to,
                    addressType = FixedFeeOption.Era.SHELLY,
                    fee = it.fee,
                    feeFiat = BigDecimal.ZERO,
                    confirmations = margin,
                    type = if (transactionType == TransactionType.UNKNOWN) {
                        // UNKNOWN falls back to the send flag worked out from the lovelace sums.
                        if (isMine) TransactionType.SEND else TransactionType.RECEIVE
                    } else {
                        transactionType
                    },
                    selectedFiatSymbol = "",
                    stakePoolId = pools.find { pool -> pool.poolId == it.delegations.firstOrNull()?.value }
                        .let { pool -> pool?.metadata?.name ?: pool?.poolId ?: it.delegations.firstOrNull()?.value ?: "" },
                    walletId = walletName,
                    lightIconUrl = wallet.lightIconUrl,
                    darkIconUrl = wallet.darkIconUrl,
                    blockchain = wallet.name,
                    assetId = wallet.assetId
                )
            }
    }

}
