/*
 * Maps each row of a one-column query to its string for the Flowable built by observeAssetIds. The
 * query stays alive between runs so the same loader can be called again on every table change.
 */
package app.wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TokenTransactionHashLoader implements Callable {

   public final TokenTransactionDaoImpl dao;
   public final RoomSQLiteQuery query;

   public TokenTransactionHashLoader(TokenTransactionDaoImpl tokenTransactionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = tokenTransactionDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final Object call() throws Exception {
      Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         ArrayList arrayList = new ArrayList(query2.getCount());
         while (query2.moveToNext()) {
            arrayList.add(query2.getString(0));
         }
         return arrayList;
      } finally {
         // Only the cursor is closed here. The query is released in finalize, so repeated call()
         // runs reuse it.
         query2.close();
      }
   }

   @Override
   public final void finalize() {
      this.query.release();
   }
}
