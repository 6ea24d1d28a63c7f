package renlelix.gateway

import app.mapper.AddressUtils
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
            val mapper = gateway.transactionMapper
            val hash = tx.hash.orEmpty().lowercase(Locale.ENGLISH)

            val gasValue = tx.value?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            // The value is scaled up by 18 decimal places, so "1.5" becomes 1500000000000000000;
            // any digits beyond 18 places are cut off.
            val rawAmount = gasValue.scaleByPowerOfTen(18).toBigInteger()

            val note = tx.input ?: ""
            val sender = tx.from ?: ""

            // Both addresses are normalized and compared case-insensitively; an empty sender
            // always counts as RECEIVE.
            val direction = if (AddressUtils.normalize(query.address).equals(AddressUtils.normalize(sender), ignoreCase = true)) {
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

            val record = XdcTransactionEntity(
                icon = query.shortName,
                exchangeRate = "",
                historicalPrice = BigDecimal.ZERO,
                displayName = "",
                time = (tx.timestamp ?: 0) * 1000L,
                from = sender.lowercase(Locale.ENGLISH),
                to = (tx.to ?: "").lowercase(Locale.ENGLISH),
                confirm = query.blockHeight.subtract(
                    tx.blockNumber?.let { BigInteger(it) } ?: BigInteger.ZERO
                ),
                bid = query.walletId(),
                hash = hash,
                value = rawAmount,
                memo = note,
                typeTransaction = direction,
                fee = fee,
                fiatValue = BigDecimal.ZERO,
                lightIconUrl = query.lightIconUrl,
                darkIconUrl = query.darkIconUrl,
                currencyName = query.name,
                currencyAssetId = query.assetId
            )

            dbList.add(record)
        }

        return dbList
    }
}
