/*
 * Inserts all given tokens in one transaction: if any insert throws, setTransactionSuccessful is
 * skipped and endTransaction in the finally block rolls the whole batch back.
 * Completable.fromCallable ignores the null result.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class TokenInsertCallable implements Callable {
	public final TokenDao dao;

	public final ArrayList tokens;

	public TokenInsertCallable(TokenDao tokenDao, ArrayList tokens) {
		this.dao = tokenDao;
		this.tokens = tokens;
	}

	@Override
	public final Object call() throws Exception {
		final RoomDatabase res = dao.__db;
		res.beginTransaction();
		try {
			dao.__insertionAdapter.insert(tokens);
			res.setTransactionSuccessful();
		} finally {
			res.endTransaction();
		}
		return null;
	}
}
