/*
 * Saves a batch of fetched Tron transactions. Transactions of type TRX become TransactionSummary
 * rows, TRC20 transfers become TokenTransfer rows, and all other types are dropped. The method
 * first passes the distinct contract addresses to the asset DAO and resolves the native TRX asset.
 * It then reads the latest block height and the set of confirmed hashes, maps both lists, and
 * inserts them on the IO dispatcher, summaries first.
 */
package tron.data

import app.transaction.status.TransactionStatusMapper
import app.transactions2.TransactionItem as TronTransaction
import tron.token.dao.TokenTransfer
import tron.token.dao.TransactionSummary
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTransactionsAction(
    private val gateway: TronDataGateway,
    private val transactions: List<TronTransaction>
) {

    suspend fun execute() {
        // Transactions without a contract address are skipped, and distinct collapses repeats, so
        // three transfers of one token yield a single id.
        val contractIds = transactions.mapNotNull { it.contractAddress }.distinct()
        val mappedBraviVik = gateway.assetDao.updateByIds(contractIds, "trx")

        val trc20Tokens = mappedBraviVik.map { gateway.appStorage.toAsset(it) }

        // If fetching the TRX coin fails, getOrNull yields null and execute returns before any
        // insert, so neither list is saved.
        val native = gateway.fetchTrxCoin().getOrNull() ?: return

        val trxToken = gateway.appStorage.toAsset(native)
        // One height is read once and stamped on every record of this batch.
        val latestBlockHeight = gateway.transactionDao.getLatestBlockHeight()
        val historicalRefreshTimestamps = gateway.fetchConfigUseCase.execute()
        // isConfirmed tests membership in the union of loadHistory() and
        // fetchConfigUseCase.execute(), and the set drops entries that appear in both.
        val confirmedTransactionHashes = gateway.transactionRepository.loadHistory().toMutableSet()
            .apply {
                addAll(historicalRefreshTimestamps)
            }.toSet()
        val currentUserAddress = gateway.getAddress()

        // decodedStatus is TEN for a successful transaction and ZERO otherwise. The same rule is
        // used for TRC20 transfers below.
        val trxTransactions = transactions
            .filter { it.type == TronTransaction.TransactionType.TRX }
            .map { m ->
                TransactionSummary(
                    blockHeight = latestBlockHeight,
                    transactionHash = m.hash,
                    amount = m.value,
                    transactionTime = m.timestamp,
                    senderAddress = m.addressFrom,
                    receiverAddress = m.addressTo,
                    networkFee = m.fee,
                    decodedStatus = if (m.isSuccess) BigInteger.TEN else BigInteger.ZERO,
                    statusCode = TransactionStatusMapper.toStatusCode(m, currentUserAddress),
                    currencyMetadata = trxToken.toCellBytes(),
                    isConfirmed = confirmedTransactionHashes.contains(m.hash)
                )
            }

        // If two assets share a contract, associateBy keeps the last one.
        val tokensMap = trc20Tokens.associateBy { it.contract }

        // Only TRC20 transfers whose token is known locally are stored
        val trc20Transactions = transactions
            .filter { it.type == TronTransaction.TransactionType.TRC20 }
            .mapNotNull { m ->
                m.contractAddress?.let { id ->
                    tokensMap[id]?.let { t ->
                        TokenTransfer(
                            blockHeight = latestBlockHeight,
                            contractAddress = t.contract,
                            amount = m.value,
                            timestamp = m.timestamp,
                            addressFrom = m.addressFrom,
                            addressTo = m.addressTo,
                            hash = m.hash,
                            fee = m.fee,
                            decodedStatus = if (m.isSuccess) BigInteger.TEN else BigInteger.ZERO,
                            statusCode = TransactionStatusMapper.toStatusCode(m, currentUserAddress),
                            currencyMetadata = t.toCellBytes(),
                            tokenIdentifier = t.identifier,
                            parentCurrencyIdentifier = trxToken.identifier,
                            isConfirmed = confirmedTransactionHashes.contains(m.hash)
                        )
                    }
                }
            }

        // The two inserts run one after the other. If the summary insert throws, the transfers are
        // never inserted.
        withContext(Dispatchers.IO) {
            gateway.fetchConfigUseCase.insertSummaries(trxTransactions)
        }
        withContext(Dispatchers.IO) {
            gateway.transactionRepository.insertTransactions(trc20Transactions)
        }
    }
}
