package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import f1.RoomDatabase;
import f1.SharedSQLiteStatement;
import bo.Unit;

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
		SupportSQLiteStatement _stmt = __stmt.a();
		_stmt.bindString(1, credentialId);
		Unit cancel;
		try {
			__db.c();
			try {
				_stmt.executeUpdateDelete();
				__db.n();
				cancel = Unit.a;
			} finally {
				__db.k();
			}
		} finally {
			__stmt.c(_stmt);
		}
		return cancel;
	}
}
