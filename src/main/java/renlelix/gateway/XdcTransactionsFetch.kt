/*
 * Turns the raw transaction list the gateway returns for a wallet address into
 * XdcTransactionEntity records. Each transaction's value is scaled by 10^18, and its direction is
 * chosen by comparing the sender with the wallet address. Its fee, date and confirmations are
 * derived from gas, timestamp and block fields. Missing fields fall back to empty strings or zero.
 */
package renlelix.gateway

import app.model.TransactionType
import app.wallet11.XdcTransactionEntity
import app.wallet11.XdcWallet
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

class XdcTransactionsFetch(
    private val gateway: RenleLixDataGateway,
    private val query: XdcWallet
) {
    suspend operator fun invoke(): List<XdcTransactionEntity> {
        val response = gateway.fetchAllTransactions(query.address)

        val dbList = mutableListOf<XdcTransactionEntity>()
        response.forEach { tx ->
            val hash = tx.hash.orEmpty().lowercase(Locale.ENGLISH)

            val gasValue = tx.value?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            // The value is read as a decimal and scaled by 10^18, so "1.5" becomes
            // 1500000000000000000; toBigInteger drops any fraction still left.
            val rawAmount = gasValue.scaleByPowerOfTen(18).toBigInteger()

            val note = tx.input ?: ""
            val sender = tx.from ?: ""

            // Each side drops an xdc prefix, then a 0x prefix, and compares case-insensitively, so
            // xdcAB12 and 0xab12 count as the same address.
            val direction = if (query.address.removePrefix("xdc").removePrefix("0x").equals(sender.removePrefix("xdc").removePrefix("0x"), ignoreCase = true)) {
                TransactionType.SEND
            } else {
                TransactionType.RECEIVE
            }

            // Fee is only computed when both gas used and gas price parse
            val fee =
                listOfNotNull(tx.gasUsed?.let { it.toBigIntegerOrNull() }, tx.gasPrice?.let { it.toBigIntegerOrNull() }).takeIf { it.size == 2 }
                    ?.zipWithNext()
                    ?.firstOrNull()
                    ?.let { it.first.multiply(it.second) }
                    ?: BigInteger.ZERO

            // Seconds become milliseconds; confirmations subtract the block number from
            // query.blockHeight, so a missing block number yields the full height.
            val record = XdcTransactionEntity(
                coinShortName = query.shortName,
                selectedFiatName = "",
                selectedFiatValue = BigDecimal.ZERO,
                selectedFiatSymbol = "",
                date = (tx.timeStamp ?: 0) * 1000L,
                addressFrom = sender.lowercase(Locale.ENGLISH),
                addressTo = (tx.to ?: "").lowercase(Locale.ENGLISH),
                confirmations = query.blockHeight.subtract(
                    tx.blockNumber?.let { BigInteger(it) } ?: BigInteger.ZERO
                ),
                walletId = query.id,
                hash = hash,
                value = rawAmount,
                input = note,
                typeTx = direction,
                fee = fee,
                feeFiat = BigDecimal.ZERO,
                lightIconUrl = query.lightIconUrl,
                darkIconUrl = query.darkIconUrl,
                blockchain = query.name,
                assetId = query.assetId
            )

            dbList.add(record)
        }

        return dbList
    }
}
