/*
 * Deletes every wallets row whose asset_id is in a given list. It builds one DELETE with a
 * placeholder per id, binds the ids in list order and runs the statement inside a transaction.
 */
package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletAssetDeleter implements Callable {

   public final List assetIds;
   public final WalletDao dao;

   public WalletAssetDeleter(WalletDao walletDao_Impl, List list) {
      this.dao = walletDao_Impl;
      this.assetIds = list;
   }

   @Override
   public final Object call() throws Exception {
      StringBuilder m = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
      List list = this.assetIds;
      // Placeholders are written for list.size() ids, and the loop below fills indices 1 to that
      // size, so the two counts must agree. With three ids, for example, indices 1, 2 and 3 are
      // bound.
      ByteBufferEncoder.appendPlaceholders(list.size(), m);
      m.append(")");
      String string = m.toString();
      WalletDao walletDao_Impl = this.dao;
      SupportSQLiteStatement compileStatement = walletDao_Impl.database.compileStatement(string);
      int i = 1;
      Iterator it = list.iterator();
      while (it.hasNext()) {
         // Each element is cast to String, so any other type throws ClassCastException before the
         // transaction starts.
         compileStatement.bindString(i, (String) it.next());
         i++;
      }
      androidx.room.RoomDatabase roomDatabase = walletDao_Impl.database;
      roomDatabase.beginTransaction();
      try {
         compileStatement.executeUpdateDelete();
         // Without this mark, endTransaction rolls back, so an exception from the delete leaves
         // the table unchanged.
         roomDatabase.setTransactionSuccessful();
         return null;
      } finally {
         roomDatabase.endTransaction();
      }
   }
}
