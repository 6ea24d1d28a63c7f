/*
 * Abstract transaction store whose replaceAll clears rows with deleteAll and then inserts the new
 * list, leaving atomicity to the subclass.
 */
package app.ripple;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import app.transaction.TransactionType;

public abstract class BaseTransactionDao {

    public abstract void insertAll(ArrayList entities);

    public abstract void deleteAll();

    /**
     * The delete runs first; the reverse order would let it remove rows that were just inserted.
     */
    public void replaceAll(ArrayList entities) {
        TransactionType.Companion companion = TransactionType.Companion;
        deleteAll();
        insertAll(entities);
    }

    public abstract Flow<List<RippleTransaction>> observeTransactions(int rippleTxType, int incomingTxType);
}
