/*
 * Maps the transaction list from an xpub API response into TransactionDto records for one account,
 * and finds how far its receive and change chains are used. buildTransactions collects the
 * wallet-owned addresses the response marks, runs scanAddresses once per chain with a gap limit of
 * 20, and uses every derived address as the ownership set. It then turns each transaction into a
 * signed net amount, a sender, a receiver and a direction. The object keeps no state between
 * calls, and addresses come only from the supplied getAddressFromKey function.
 */
package app.addressbalance

import address.AddressType
import address.BtcLikeRawTx
import app.transaction.TransactionDto
import app.wallet.model2.XpubKeysResponse
import derivation.AddressChain
import derivation.Chain
import java.math.BigInteger
import txtype.TransactionType

/**
 * Converts [XpubKeysResponse] into domain [TransactionDto] objects.
 * Also handles the gap-limit address scan.
 */
object TransactionMapper {

    /**
     * Derives addresses at parentPath/i from startIndex upward and stops after maxGapLimit misses
     * in a row; a hit resets the run. Example with start 0, limit 20, index 0 used, 1 unused, 2
     * used: misses at 3..22 end the loop, so 23 addresses come back with index 1. The returned
     * list includes the trailing unused addresses. With maxGapLimit at or below zero, nothing is
     * derived and startIndex is returned.
     */
    fun scanAddresses(
        parentPath: Chain,
        allTxAddresses: ArrayList<String>,
        startIndex: Int,
        maxGapLimit: Int,
        addressAlgorithm: AddressType,
        getAddressFromKey: (addressAlgorithm: AddressType, derivationPath: Chain) -> String
    ): Pair<List<String>, Int> {
        var consecutiveEmpty = 0
        val derivedAddresses = mutableListOf<String>()
        var firstEmptyIndex: Int? = null
        var i = startIndex

        while (consecutiveEmpty < maxGapLimit) {
            val derivationPath = Chain.childAt(parentPath, i)
            val derivedAddress = getAddressFromKey(addressAlgorithm, derivationPath)
            derivedAddresses.add(derivedAddress)

            // This is a linear search of the list, run once for each derived index.
            if (allTxAddresses.contains(derivedAddress)) {
                consecutiveEmpty = 0
            } else {
                consecutiveEmpty++
                if (firstEmptyIndex == null) firstEmptyIndex = i
            }
            i++
        }
        return Pair(derivedAddresses, firstEmptyIndex ?: startIndex)
    }

    fun buildTransactions(
        apiResponse: XpubKeysResponse,
        account: Chain,
        addressType: AddressType,
        walletId: String,
        getAddressFromKey: (addressAlgorithm: AddressType, derivationPath: Chain) -> String
    ): Triple<List<TransactionDto>, Int, Int> {
        val transactions = apiResponse.transactions
        // A null or empty list returns no transactions and zero for both indexes, without deriving
        // any address.
        if (transactions.isNullOrEmpty()) return Triple(emptyList(), 0, 0)

        val txOwnAddressList = arrayListOf<String>()
        val totalReceiveAddressCount = 0
        val totalChangeAddressCount = 0

        // Only the first address of each input or output the response flags isOwn is collected;
        // these are the hits for the gap scan.
        transactions.forEach { tx ->
            val vin = tx.vin
            val vout = tx.vout
            txOwnAddressList.addAll(arrayListOf<String>().also { fromList ->
                vout?.forEach { output -> if (output.isOwn == true) output.addresses?.firstOrNull()?.let { fromList.add(it) } }
                vin?.forEach { input -> if (input.isOwn == true) input.addresses?.firstOrNull()?.let { fromList.add(it) } }
            })
        }

        val (deriveReceiveAddressList, totalReceiveAddress) = scanAddresses(
            account.child(AddressChain.RECEIVE),
            txOwnAddressList,
            totalReceiveAddressCount,
            20, // gap limit
            addressType,
            getAddressFromKey
        )

        val (deriveChangeAddressList, totalChangeAddress) = scanAddresses(
            account.child(AddressChain.CHANGE),
            txOwnAddressList,
            totalChangeAddressCount,
            20, // gap limit
            addressType,
            getAddressFromKey
        )

        // Ownership below uses every scanned address, including the trailing unused ones, as well
        // as the isOwn flags.
        val txOwnAddressSet = (deriveReceiveAddressList + deriveChangeAddressList).toHashSet()

        // The net amount is the own outputs minus the own inputs. Example: an own 100000 input, a
        // 60000 own change output and a 30000 external output give -40000, so SEND with value
        // 40000.
        val transactionData = transactions.map { tx ->
            var total = BigInteger.ZERO
            tx.vin?.forEach { vin ->
                if (vin.isOwn == true || vin.addresses?.any { it in txOwnAddressSet } == true) {
                    total -= vin.value?.toBigInteger() ?: BigInteger.ZERO
                }
            }

            tx.vout?.forEach { vout ->
                if (vout.isOwn == true || vout.addresses?.any { it in txOwnAddressSet } == true) {
                    total += vout.value?.toBigInteger() ?: BigInteger.ZERO
                }
            }
            val absNetOutput = total.abs()

            var from: String? = null
            // An input that is owned makes the sender "My wallet"; otherwise the first address of
            // the first input is used. If there is none, the transaction is dropped.
            when {
                tx.vin == null -> return@map null
                tx.vin.any { vin -> vin.isOwn == true || vin.addresses?.any { it in txOwnAddressSet } == true } -> {
                    from = "My wallet"
                }

                else -> {
                    from = tx.vin.firstOrNull()?.addresses?.firstOrNull() ?: run {
                        return@map null
                    }
                }
            }

            var to: String? = null

            when {
                tx.vout == null -> return@map null
                // A positive net amount means the wallet received funds, so the receiver is "My
                // wallet".
                total > BigInteger.ZERO -> {
                    to = "My wallet"
                }

                else -> {
                    // Prefers the first output the wallet does not own, then falls back to the
                    // first output, so a transfer to oneself still gets an address.
                    to = tx.vout.firstOrNull { vout -> !(vout.isOwn == true || vout.addresses?.any { it in txOwnAddressSet } == true) }?.addresses?.firstOrNull()
                        ?: tx.vout.firstOrNull()?.addresses?.firstOrNull() ?: run {
                            return@map null
                        }
                }
            }

            val finalFrom = from ?: return@map null
            val finalTo = to ?: return@map null
            TransactionDto(
                hash = tx.txid ?: return@map null,
                value = absNetOutput,
                date = (tx.blockTime?.times(1000)) ?: System.currentTimeMillis(),
                addressFrom = finalFrom,
                addressTo = finalTo,
                addressType = addressType,
                fee = tx.fees?.toBigInteger() ?: BigInteger.ZERO,
                rawTxModel = when {
                    tx.hex == null -> null
                    else -> BtcLikeRawTx(tx.hex, tx.vin?.map { BtcLikeRawTx.PrevOutput(it.addresses?.firstOrNull() ?: "", it.value?.toBigInteger() ?: BigInteger.ZERO) } ?: emptyList())
                },
                confirmations = tx.confirmations?.toBigInteger() ?: BigInteger.ZERO,
                type = when {
                    total < BigInteger.ZERO -> TransactionType.SEND
                    total > BigInteger.ZERO -> TransactionType.RECEIVE
                    else -> TransactionType.UNKNOWN
                },
                walletId = walletId
            )
        }

        return Triple(transactionData.filterNotNull(), totalReceiveAddress, totalChangeAddress)
    }
}
