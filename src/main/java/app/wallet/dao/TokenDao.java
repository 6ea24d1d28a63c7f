/*
 * Bulk-inserts token rows as an RxJava Completable. insertAll wraps a TokenInsertCallable, which
 * uses this object's database and insertion adapter only when subscribed. Nothing is written until
 * then, and each subscription runs the insert again.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;

public final class TokenDao implements TokenInserter {
  public final AppDatabase_Impl __db;

  public final TokenInsertAdapter __insertionAdapter;

  public final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();

	public TokenDao(AppDatabase_Impl appDatabaseImpl) {
		this.__db = appDatabaseImpl;
		this.__insertionAdapter = new TokenInsertAdapter(this, appDatabaseImpl, 0);
	}

  @Override
  public final Completable insertAll(ArrayList pointers) {
    final TokenInsertCallable callable = new TokenInsertCallable(this, pointers);
    return Completable.fromCallable(callable);
  }
}
