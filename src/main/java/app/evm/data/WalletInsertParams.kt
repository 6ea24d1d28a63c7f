/*
 * Maps exchange transactions to SwapTransaction rows tied to the current wallet id and inserts
 * them together through the balance repository.
 */
package app.evm.data

import app.wallet10.ExchangeTransaction
import app.wallet.model.SwapTransaction

internal suspend fun EvmDataGateway.saveExchangeTransactions(
    txs: List<ExchangeTransaction>
) {
    // Read once, so the whole batch shares one wallet id, while chainId below is taken from each
    // transaction.
    val chainId = keySource.currentWalletId()
    val transactions = txs.map { tx ->
        SwapTransaction(
            hash = tx.hash,
            time = tx.time,
            fromAddress = tx.fromAddress,
            toAddress = tx.toAddress,
            walletId = chainId,
            fee = tx.fee,
            gasLimit = tx.gasLimit,
            gasPrice = tx.gasPrice,
            value = tx.value,
            amount = tx.sendAmount,
            toAmount = tx.toAmount,
            fromCoin = tx.fromCoin,
            toCoin = tx.toCoin,
            fromCoinLightIconUrl = tx.fromCoinLightIconUrl,
            fromCoinDarkIconUrl = tx.fromCoinDarkIconUrl,
            toCoinLightIconUrl = tx.toCoinLightIconUrl,
            toCoinDarkIconUrl = tx.toCoinDarkIconUrl,
            addressId = co.w_2.H(tx.ids),
            exchangeId = co.w_2.P(tx.ids),
            chainId = tx.chainId
        )
    }

    // An empty input list still reaches insertAll, as an empty list.
    balanceRepository.insertAll(transactions)
}
