/*
 * Writes a batch of Ada transactions through the DAO's insertion adapter in one transaction, so
 * the batch is stored entirely or not at all. endTransaction in the finally block commits only
 * after setTransactionSuccessful has run. It returns null because the callable yields no value.
 */
package app.wallet.dao;


import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionInsertCallable implements Callable {
	public final AdaTransactionDaoImpl dao;

	public final ArrayList items;

	public TransactionInsertCallable(AdaTransactionDaoImpl adaTransactionDaoImpl,
			ArrayList transactions) {
		this.dao = adaTransactionDaoImpl;
		this.items = transactions;
	}

	@Override
	public final Object call() throws Exception {
		RoomDatabase res = dao.__db;
		res.beginTransaction();
		try {
			dao.__insertionAdapterOfAdaTransaction.insert(items);
			res.setTransactionSuccessful();
		} finally {
			res.endTransaction();
		}
		return null;
	}
}
