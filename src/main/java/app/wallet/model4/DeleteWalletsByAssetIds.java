/*
 * Callable that deletes every wallets row whose asset_id is in the given list. It builds an IN
 * clause with one placeholder per id and binds the ids in list order. It then runs the delete
 * inside a transaction.
 */
package app.wallet.model4;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;


public final class DeleteWalletsByAssetIds implements Callable {
  public final WalletDaoImpl database;

  public final List assetIds;

  public DeleteWalletsByAssetIds(WalletDaoImpl database, List assetIds) {
    this.database = database;
    this.assetIds = assetIds;
  }

  @Override
  public final Object call() throws Exception {
    StringBuilder stringBuilder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
    List list = assetIds;
    ByteBufferEncoder.appendPlaceholders(list.size(), stringBuilder);
    String sql = stringBuilder.append(")").toString();
    WalletDaoImpl walletDaoImpl = database;
    SupportSQLiteStatement statement = walletDaoImpl.database.compileStatement(sql);
    // SQLite bind indexes start at 1, so for ids [a, b] the two placeholders get a at 1 and b at
    // 2.
    int index = 1;
    for (String assetId : (List<String>) list) {
      statement.bindString(index, assetId);
      index++;
    }
    RoomDatabase roomDatabase = walletDaoImpl.database;
    // endTransaction in finally commits only when setTransactionSuccessful was reached, so a
    // failed delete is rolled back.
    roomDatabase.beginTransaction();
    try {
      statement.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    }
    finally {
      roomDatabase.endTransaction();
    }
    return null;
  }
}
