/*
 * Finds two-sided exchanges by pairing transactions that share a hash. fetchExchanges takes one
 * snapshot of the asset list and of the wallet summary, and loads internal transactions since a
 * timestamp on the IO dispatcher. It appends the asset list to each of the other two and runs
 * matchExchanges on each combination. matchExchanges groups transactions by hash, keeps the valid
 * pairs and builds one ExchangeTransaction per pair, with the SEND side as the first asset.
 */
package app.evm.data

import app.encoding.RlpUtil
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmTransaction2
import app.wallet10.ExchangeTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * sinceTimestamp limits only the internal transactions, not the asset or summary lists.
 */
suspend fun EvmDataGateway.fetchExchanges(sinceTimestamp: Long): List<ExchangeTransaction> {

    val btcTransactions2 = observeAssets(null, null).first()

    val internalTransactions2 = withContext(Dispatchers.IO) {
        getInternalTransactions(sinceTimestamp)
    }
    val trxTransaction2 = observeWalletSummary(null).first()

    // The asset list joins each source so that a hash can pair an asset transaction with an
    // internal or summary one; the same asset transactions take part in both passes.
    val internalTx2 = internalTransactions2 + btcTransactions2

    val trxTx2 = trxTransaction2 + btcTransactions2

    val txListEth1 = matchExchanges(internalTx2, this)

    val txListTx1 = matchExchanges(trxTx2, this)

    return txListEth1 + txListTx1
}

private fun matchExchanges(
    combinedList2: List<BaseTransaction>,
    api2: EvmDataGateway
): List<ExchangeTransaction> {

    // A transfer whose sender and receiver are the same address is removed before grouping, so it
    // cannot be one side of an exchange.
    val filteredList = combinedList2.filter {
        it.addressTo != it.addressFrom
    }
    val groupedTransactionsMap2: MutableMap<String, MutableList<BaseTransaction>> = mutableMapOf()

    // mutableMapOf keeps insertion order and each list keeps input order, so first() and last()
    // below follow the order of combinedList2.
    filteredList.forEach { transaction ->
        // Add the current transaction to the list associated with its hash
        groupedTransactionsMap2.getOrPut(transaction.hash){ mutableListOf() }.add(transaction)
    }

    // An exchange is a hash shared by exactly two transactions of different types
    val matchedExchanges2  = groupedTransactionsMap2.filter {
        // For example, a SEND and RECEIVE group is kept, while a group of three, or of two SENDs,
        // is dropped.
        it.value.size == 2 && it.value.first().type != it.value.last().type
    }


    val exchanges = matchedExchanges2.mapNotNull { (_, value) ->
        val dateValue = value.first()
        val dateValue2 = value.last()


        if (dateValue is Erc20TokenTransaction && dateValue2 is Erc20TokenTransaction) {

            // The elvis sits inside the else branch, so asset1 is the first transaction when it is
            // a SEND and the second otherwise. With RECEIVE first and SEND second, asset1 is the
            // second and asset2 the first.
            val asset1 =
                if (dateValue.type == TransactionType.SEND) dateValue else null as Erc20TokenTransaction?
                    ?: dateValue2 as Erc20TokenTransaction
            val asset2 =
                if (dateValue.type == TransactionType.RECEIVE) dateValue else null as Erc20TokenTransaction?
                    ?: dateValue2

            // Hash, date, addresses, wallet, fee fields and assetId come from the SEND side, and
            // confirmations take the higher count. Each side supplies its own decimals, value,
            // price, icons, symbol and contract.
            ExchangeTransaction(
                hash2 = asset1.hash,
                selectedFiatName2 = asset1.selectedFiatName,
                selectedFiatSymbol2 = asset1.selectedFiatSymbol,
                addressTo = asset1.addressTo,
                date2 = asset1.date2,
                addressFrom = asset1.addressFrom,
                confirmations2 = maxOf(asset1.confirmations, asset2.confirmations),
                walletId2 = asset1.walletId,
                blockchain = asset1.blockchain,
                type2 = TransactionType.DEFI_EXCHANGE,
                coinShortName2 = asset1.coinShortName,
                assetBalance2 = asset1.decimals2,
                asset2Balance2 = asset2.decimals2,
                balanceInCoin = asset1.value,
                balanceInCoin2 = asset2.value,
                selectedFiatPrice = asset1.selectedFiatValue,
                selectedFiat2Price = asset2.selectedFiatValue,
                balanceInFiat = asset1.fee,
                feeInFiat = asset1.feeFiat,
                darkIconUrl = asset1.darkIconUrl,
                lightIconUrl = asset1.lightIconUrl,
                darkIconUrl2 = asset2.darkIconUrl,
                lightIconUrl2 = asset2.lightIconUrl,
                walletList2 = listOf(asset1.walletId, asset2.walletId),
                toSymbol2 = asset2.coinShortName,
                fromSymbol2 = asset1.coinShortName,
                asset1Contract2 = asset1.contractAddress,
                asset2Contract2 = asset2.contractAddress,
                assetId = asset1.assetId,
                hexBalance = RlpUtil.getLongValue(asset1)
            )

        } else if ((dateValue is EvmTransaction2 && dateValue2 is Erc20TokenTransaction)
            || (dateValue is Erc20TokenTransaction && dateValue2 is EvmTransaction2)
        ) {

            // For a mixed native and ERC-20 pair, the sides are chosen as above. The native side
            // has no decimals or contract, so it falls back to 18 and an empty string. Amounts
            // come from RlpUtil, and assetId comes from asset2.
            val asset1 =
                if (dateValue.type == TransactionType.SEND) dateValue else dateValue2
            val asset2 =
                if (dateValue.type == TransactionType.RECEIVE) dateValue else dateValue2

            ExchangeTransaction(
                hash2 = asset1.hash,
                selectedFiatName2 = asset1.selectedFiatName,
                selectedFiatSymbol2 = asset1.selectedFiatSymbol,
                addressTo = asset1.addressTo,
                date2 = asset1.date2,
                addressFrom = asset1.addressFrom,
                confirmations2 = maxOf(asset1.confirmations, asset2.confirmations),
                walletId2 = asset1.walletId,
                blockchain = asset1.blockchain,
                type2 = TransactionType.DEFI_EXCHANGE,
                coinShortName2 = asset1.coinShortName,
                assetBalance2 = (asset1 as? Erc20TokenTransaction)?.decimals2 ?: 18,
                asset2Balance2 = (asset2 as? Erc20TokenTransaction)?.decimals2 ?: 18,
                balanceInCoin = RlpUtil.getBigBalance(asset1),
                balanceInCoin2 = RlpUtil.getBigBalance(asset2),
                selectedFiatPrice = asset1.selectedFiatValue,
                selectedFiat2Price = asset2.selectedFiatValue,
                balanceInFiat = maxOf(RlpUtil.getBigIntValue(asset1), RlpUtil.getBigIntValue(asset2)),
                feeInFiat = asset1.feeFiat,
                darkIconUrl = asset1.darkIconUrl,
                lightIconUrl = asset1.lightIconUrl,
                darkIconUrl2 = asset2.darkIconUrl,
                lightIconUrl2 = asset2.lightIconUrl,
                walletList2 = listOf(asset1.walletId, asset2.walletId),
                toSymbol2 = asset2.coinShortName,
                fromSymbol2 = asset1.coinShortName,
                asset1Contract2 = (asset1 as? Erc20TokenTransaction)?.contractAddress ?: "",
                asset2Contract2 = (asset2 as? Erc20TokenTransaction)?.contractAddress ?: "",
                assetId = asset2.assetId,
                hexBalance = RlpUtil.getLongValue(asset1)
            )

        } else {
            // Any other pairing, such as two native transactions, yields null, and mapNotNull
            // drops the group.
            null
        }
    }

    return exchanges
}
