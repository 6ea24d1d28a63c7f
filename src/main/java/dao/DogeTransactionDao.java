/*
 * Declares the Room access points for stored Dogecoin transactions: a batch insert in RxJava form
 * and in coroutine form, plus two observable reads that emit a fresh list whenever the table
 * changes. DogeTransactionDaoImpl implements them against the generated database.
 */
package dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.doge.entity.DbDogeTransactionEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DogeTransactionDao {

    Completable insertTransactionsRx(ArrayList transactions);

    Object insertTransactions(ArrayList<DbDogeTransactionEntity> transactions, Continuation<? super Unit> continuation);

    Flow<List<DbDogeTransactionEntity>> getAllTransactions();

    Flowable<List<DbDogeTransactionEntity>> getTransactionsByHash(String hash);

    /** The rows of transaction [hash], as app.wallet.balance.TransactionLoadMapper's Dogecoin branch observes them. */
    default Flowable<List<DbDogeTransactionEntity>> observeAddresses(String hash) {
        return getTransactionsByHash(hash);
    }

}
