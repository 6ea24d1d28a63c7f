package renlelix.dao

import app.wallet11.XdcTransactionEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

/** The XDC gateway's history store: the xdc_transactions table ([XdcTransactionDaoImpl] is its Room implementation). */
abstract class TransactionStore {
    /** Writes the rows, replacing those of the same hash. */
    abstract fun insertAll(transactions: List<DbXdcTransactionsModel>)

    /** The stored transactions, newest first. */
    abstract fun getAll(): Flow<List<DbXdcTransactionsModel>>
}

/** A row of xdc_transactions (the schema's DbXdcTransactionsModel): amounts in wei, date in milliseconds. */
class DbXdcTransactionsModel(
    val transactionHash: String,
    val credentialId: Int,
    val value: BigInteger,
    val input: String,
    val date: Long,
    val addressFrom: String,
    val addressTo: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val isSend: Boolean,
    val txType: Int,
    val walletId: String,
)

/** The row of a transaction of the credential [credentialId]'s XDC wallet. */
fun XdcTransactionEntity.toTransactionModel(credentialId: Int) = DbXdcTransactionsModel(
    hash, credentialId, value, input, date, addressFrom, addressTo, fee, confirmations,
    typeTx == app.transaction.TransactionType.SEND, typeTx.code, walletId,
)
