package app.wallet.sync

import app.asset4.CoinType
import app.bitcoin.BitcoinGateway2
import app.transaction.TransactionDto

/** The Bitcoin sync's store of transactions (btcWalletSyncContinuation): the use case's Bitcoin gateway. */
internal val SyncBtcWalletUseCase.transactionGateway: BitcoinGateway2 get() = modernBtcGateway

/** Stores [transactions] of the wallets of [network] (Bitcoin) in the history; an empty list stores nothing. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun BitcoinGateway2.syncTransactions(transactions: List<TransactionDto>, network: CoinType) {
    if (transactions.isNotEmpty()) insertTransactions(transactions)
}
