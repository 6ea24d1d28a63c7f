/*
 * Runs the DAO's shared updateTokenAdapter statement for one credential id inside a transaction
 * and returns Unit.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteTokenCallable implements Callable {
	public final WalletDaoImpl dao;

	public final String credentialId;

	public DeleteTokenCallable(WalletDaoImpl walletDaoImpl, String credentialId) {
		this.dao = walletDaoImpl;
		this.credentialId = credentialId;
	}

	@Override
	public final Object call() throws Exception {
		SharedSQLiteStatement __stmt = dao.updateTokenAdapter;
		RoomDatabase __db = dao.database;
		// acquire hands out the shared compiled statement, and the outer finally releases it even
		// when the transaction throws, so the next caller can reuse it.
		SupportSQLiteStatement _stmt = __stmt.acquire();
		_stmt.bindString(1, credentialId);
		Unit cancel;
		try {
			__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				// The transaction is marked successful only after executeUpdateDelete returns, so
				// a failure makes endTransaction roll back.
				__db.setTransactionSuccessful();
				cancel = Unit.INSTANCE;
			} finally {
				__db.endTransaction();
			}
		} finally {
			__stmt.release(_stmt);
		}
		return cancel;
	}
}
