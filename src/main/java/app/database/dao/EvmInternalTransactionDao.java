package app.database.dao;

import app.evm.data.GetInternalTransactionsCoroutine;
import app.evm.data.InsertTransactionsCoroutine;
import app.wallet.model.BlockTransaction;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed access to EVM internal transactions; a null chain id in the queries means all
 * chains.
 */
public abstract class EvmInternalTransactionDao {

    /**
     * Returns the suspend result object, which the coroutine argument receives when the insert
     * completes.
     */
    public abstract Object insertTransactions(ArrayList<BlockTransaction> list, InsertTransactionsCoroutine insertTransactionsCoroutine);

    public abstract Flow<List<BlockTransaction>> observeTransactions(Long l);

    public abstract Object getTransactions(Long l, GetInternalTransactionsCoroutine getInternalTransactionsCoroutine);
}
