package tron.data

import app.coinrate.CoinUsdRateDaoContract
import tron.token.dao.TokenTransfer
import tron.token.dao.TransactionRepository
import tron.token.dao.TransactionSummary
import tron.token.dao.TronTransactionDao
import java.math.BigInteger

/*
 * SaveTransactionsAction reads the TRON gateway's parts, and writes the history rows, under other names than
 * the built gateway and row classes give them; these name them. The rows' first column is the credential's id.
 */
internal val TronDataGateway.appStorage get() = dbAssetMapper
internal val TronDataGateway.transactionDao: CoinUsdRateDaoContract get() = credentialDao
/** The TRX history's table (its fee-fetched hashes and its insert). */
internal val TronDataGateway.fetchConfigUseCase: TronTransactionDao get() = tronTransactionDao
/** The TRC-20 history's table. */
internal val TronDataGateway.transactionRepository: TransactionRepository get() = trc20TokenTaskRepository

/** The signed-in credential's id, which each history row carries first. */
internal suspend fun CoinUsdRateDaoContract.getLatestBlockHeight(): Int = getIdCredential()

internal fun TronTransactionDao.execute(): List<String> = getUpdatedHashes()
internal fun TronTransactionDao.insertSummaries(rows: List<TransactionSummary>) = insertTransactions(rows)
internal fun TransactionRepository.loadHistory(): List<String> = getUpdatedHashes()

/** A TRX history row in the table's column order. */
internal fun TransactionSummary(
    blockHeight: Int, transactionHash: String, amount: BigInteger, transactionTime: Long, senderAddress: String,
    receiverAddress: String, networkFee: BigInteger, decodedStatus: BigInteger, statusCode: Int, currencyMetadata: String,
    isConfirmed: Boolean,
) = TransactionSummary(blockHeight, transactionHash, amount, transactionTime, senderAddress, receiverAddress, networkFee,
    decodedStatus, statusCode, currencyMetadata, isConfirmed)

/** A TRC-20 history row in the table's column order. */
internal fun TokenTransfer(
    blockHeight: Int, contractAddress: String, amount: BigInteger, timestamp: Long, addressFrom: String, addressTo: String,
    hash: String, fee: BigInteger, decodedStatus: BigInteger, statusCode: Int, currencyMetadata: String,
    tokenIdentifier: String, parentCurrencyIdentifier: String, isConfirmed: Boolean,
) = TokenTransfer(blockHeight, contractAddress, amount, timestamp, addressFrom, addressTo, hash, fee, decodedStatus, statusCode,
    currencyMetadata, tokenIdentifier, parentCurrencyIdentifier, isConfirmed)
