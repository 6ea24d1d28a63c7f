/*
 * Abstract DAO contract for CoinInfo rows, with clearAndInsert composing the abstract deleteByKind
 * and insertAll into a replace-by-kind operation.
 */
package app.coinrate;

import java.util.ArrayList;
import java.util.List;

import db.CoinInfo;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.Continuation;

public abstract class CurrencyDaoBase {
    public abstract Object clearAndInsertSuspend(Continuation<? super List<CoinInfo>> getFiatCurrenciesCoroutine);

    public abstract void deleteByKind(int i);

    public abstract Flowable<List<CoinInfo>> observeAll();

    public abstract void insertAll(ArrayList arrayList);

    /**
     * Deletes before inserting so the new rows are not removed by the delete; this base method
     * does not itself run the two calls in a transaction.
     */
    public void clearAndInsert(int i, ArrayList arrayList) {
        deleteByKind(i);
        insertAll(arrayList);
    }

    /** The rows of credential [kind], in place of those stored for it (TransactionMapper's store step). */
    public void insertAll(int kind, List rows) {
        // Copies rows into a new ArrayList because the abstract insertAll accepts only an
        // ArrayList.
        clearAndInsert(kind, new ArrayList(rows));
    }
}
