/*
 * Contract that TransactionDaoImpl fulfils: a lookup by hash and a batch insert, each taking a
 * Continuation to resume, plus a Flow of transaction record lists.
 */
package bitcoincash.dao;

import kotlin.coroutines.Continuation;
import app.math.BchTransactionRecord;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface TransactionDao {
    Object findByHash(final String transactionHash, final Continuation continuation);

    Object insertAll(final ArrayList transactions, final Continuation continuation);

    Flow<List<BchTransactionRecord>> observeTransactions();
}
