package bitcoincash.dao;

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

    Object insertAll(final ArrayList transactions, final jo.i_2 continuation);

    Flow<List<BchTransactionRecord>> observeTransactions();
}
