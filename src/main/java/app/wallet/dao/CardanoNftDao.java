/*
 * Gives Room access to the cardano_nft table through RxJava Completables. deleteAll and insertAll
 * each wrap a callable that does the work only when the Completable is subscribed. Those callables
 * reach back into this object's database handle and insertion adapter. The constructor also builds
 * the delete-all statement held in __preparedStmtOfDeleteAll.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;

public final class CardanoNftDao implements NftDao {
  public final AppDatabase_Impl __db;

  public final CardanoNftInsertAdapter __insertionAdapterOfCardanoNft;

  public final CardanoNftQuery __preparedStmtOfDeleteAll;

  public final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();

	public CardanoNftDao(AppDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterOfCardanoNft = new CardanoNftInsertAdapter(this, __db);
		new CardanoNftEntityDeleteAdapter(__db);
		new CardanoNftUpdater(this, __db);
		this.__preparedStmtOfDeleteAll = new CardanoNftQuery(__db, 0);
		new CardanoNftWalletQuery(__db, 0);
		new CardanoNftDeleteQuery(__db, 0);
	}

  @Override
  public final Completable deleteAll() {
    final CardanoNftDeleteCallable deleteCallable = new CardanoNftDeleteCallable(this);
    return Completable.fromCallable(deleteCallable);
  }

  @Override
  public final Completable insertAll(final ArrayList items) {
    final CardanoNftInsertCallable insertCallable = new CardanoNftInsertCallable(this, items);
    return Completable.fromCallable(insertCallable);
  }
}
