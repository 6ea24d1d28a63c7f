/*
 * Inserts a batch of NFTs through the DAO's insertion adapter inside one transaction.
 * setTransactionSuccessful is reached only if every insert succeeds, so endTransaction in the
 * finally block either commits the whole batch or rolls it all back. It returns null because
 * Completable.fromCallable ignores the value.
 */
package app.wallet.dao;


import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CardanoNftInsertCallable implements Callable {
  public final CardanoNftDao dao;

  public final ArrayList items;

  public CardanoNftInsertCallable(CardanoNftDao cardanoNftDao, ArrayList items) {
    this.dao = cardanoNftDao;
    this.items = items;
  }

  @Override
  public final Object call() throws Exception {
    RoomDatabase database = dao.__db;
    database.beginTransaction();
    try {
      dao.__insertionAdapterOfCardanoNft.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return null;
  }
}
