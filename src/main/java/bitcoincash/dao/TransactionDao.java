package bitcoincash.dao;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.bitcoincash.gateway.GetBchTransactionCoroutine;
import app.math.BchTransactionRecord;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the bch_transactions table; the implementation is TransactionDaoImpl.
 */
public interface TransactionDao {
    Object findByHash(final String transactionHash, final GetBchTransactionCoroutine continuation);

    Object insertAll(final ArrayList transactions, final SuspendLambda continuation);

    Flow<List<BchTransactionRecord>> observeTransactions();
}
