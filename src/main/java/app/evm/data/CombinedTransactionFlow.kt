/*
 * Merges pending and mined EVM transactions with asset metadata, prices, the fiat currency and a
 * list of hidden hashes into one display list of EvmTransaction2. collect runs combine over the
 * supplied flows, so nothing is emitted until every source has emitted once, and each later
 * emission from any source rebuilds the whole list. Each transaction is joined to its AssetInfo
 * and price and valued with one fiat rate. The pending and mined results are then concatenated and
 * filtered.
 */
package app.evm.data

import app.misc.Amounts
import app.fiat.FiatCurrency
import app.transaction.TransactionType
import db.AssetInfo
import db.AssetPrice
import app.transaction3.EvmTransaction2
import app.wallet.model.BlockTransaction
import app.wallet.model.PendingTransaction
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * flows must hold, in this order, pending transactions, block transactions, prices, fiat currency,
 * asset infos and hidden hashes. The positions are read by unchecked casts, so a different order
 * fails at runtime with ClassCastException.
 */
class CombinedTransactionFlow(
    private val flows: Array<Flow<*>>,
    private val gateway: CoinMapperSource
) : Flow<List<EvmTransaction2>> {

    override suspend fun collect(collector: FlowCollector<List<EvmTransaction2>>) {

        combine<Any?, List<EvmTransaction2>>(*flows) { array ->

            val pendingTransactions = array[0] as List<PendingTransaction>
            val blockTransactions = array[1] as List<BlockTransaction>
            val prices = array[2] as List<AssetPrice>
            val fiatCurrency = array[3] as FiatCurrency
            val assetInfos = array[4] as List<AssetInfo>
            val filteredTxHashes = array[5] as List<String>
            val mapper = gateway.coinMapper

            val fromBlock = blockTransactions.mapNotNull { tx ->
                val ai = assetInfos.firstOrNull { it.linkId == tx.nonce } ?: return@mapNotNull null
                val short = ai.coinShortName ?: return@mapNotNull null
                val p = prices.firstOrNull { it.id == ai.id }
                // A missing price counts as zero, so the rate and fiat values become zero instead
                // of the entry being dropped. The rate is the currency's usdRate times the asset's
                // USD price; for example, 1.5 times 2000 gives 3000.
                val usd = p?.price ?: BigDecimal.ZERO
                val rate = fiatCurrency.usdRate() * usd
                // Mined entries get a zero fee, zero fee in fiat, an empty hex and a nonce of -1,
                // since none of these are taken from BlockTransaction here.
                EvmTransaction2(
                    hash = tx.hash,
                    value = tx.value,
                    input = tx.input,
                    blockchain = ai.blockchainName,
                    currency = fiatCurrency.code(),
                    fiatValue = Amounts.toFiat(BigDecimal(10), 18, BigDecimal(tx.value), rate),
                    createdAt = tx.timestamp,
                    addressFrom = tx.from,
                    addressTo = tx.to,
                    fee = BigInteger.ZERO,
                    hex = "",
                    feeInFiat = BigDecimal.ZERO,
                    confirmations = tx.confirmations,
                    locale = fiatCurrency.locale(),
                    status = TransactionType.AddressKindRegistry.fromCode(tx.status),
                    nonce = -1,
                    walletId = tx.walletId,
                    lightIconUrl = ai.lightIconUrl ?: "",
                    darkIconUrl = ai.darkIconUrl ?: "",
                    shortName = short,
                    coinId = ai.id,
                    assetId = tx.nonce
                )
            }

            val fromPending = pendingTransactions.mapNotNull { pt ->
                val ai = assetInfos.firstOrNull { it.linkId == pt.createdAt } ?: return@mapNotNull null
                val short = ai.coinShortName ?: return@mapNotNull null
                val p = prices.firstOrNull { it.id == ai.id }
                val usd = p?.price ?: BigDecimal.ZERO
                val rate = fiatCurrency.usdRate() * usd
                // The fee is valued with the same rate and arguments as the transaction value.
                EvmTransaction2(
                    hash = pt.transactionHash,
                    value = pt.value,
                    input = pt.input,
                    blockchain = ai.blockchainName,
                    currency = fiatCurrency.code(),
                    fiatValue = Amounts.toFiat(BigDecimal(10), 18, BigDecimal(pt.value), rate),
                    createdAt = pt.timestamp,
                    addressFrom = pt.addressFrom,
                    addressTo = pt.addressTo,
                    fee = pt.fee,
                    hex = pt.rawTx,
                    feeInFiat = Amounts.toFiat(BigDecimal(10), 18, BigDecimal(pt.fee), rate),
                    confirmations = pt.confirmations,
                    locale = fiatCurrency.locale(),
                    status = TransactionType.AddressKindRegistry.fromCode(pt.status),
                    nonce = pt.nonce,
                    walletId = pt.walletId,
                    lightIconUrl = ai.lightIconUrl ?: "",
                    darkIconUrl = ai.darkIconUrl ?: "",
                    shortName = short,
                    coinId = ai.id,
                    assetId = pt.createdAt
                )
            }

            // Pending transactions come first; hidden hashes are dropped
            val combined = fromPending + fromBlock
            // Hidden hashes are removed after the merge, so they are dropped from both sources.
            // contains on a List scans the whole list for each entry.
            combined.filterNot { filteredTxHashes.contains(it.hash) }
        }.collect(collector)
    }
}
