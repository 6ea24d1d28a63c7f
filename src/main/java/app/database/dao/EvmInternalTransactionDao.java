/*
 * Declares storage for internal EVM transactions as BlockTransaction rows: a suspending batch
 * insert, a Flow of rows filtered by an optional chain id, and a suspending one-shot read with the
 * same filter.
 */
package app.database.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.wallet.model.BlockTransaction;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class EvmInternalTransactionDao {

    public abstract Object insertTransactions(ArrayList<BlockTransaction> list, Continuation<? super Unit> insertTransactionsCoroutine);

    public abstract Flow<List<BlockTransaction>> observeTransactions(Long l);

    /**
     * The continuation resumes with the matching list. A null id returns rows for every chain, as
     * EvmInternalTransactionDaoImpl shows.
     */
    public abstract Object getTransactions(Long l, Continuation<? super List<BlockTransaction>> getInternalTransactionsCoroutine);
}
