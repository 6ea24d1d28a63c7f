package app.wallet.dao;

import android.database.Cursor;

import i1.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Collects the first column of each row as strings; the query is kept for re-runs and released in
 * finalize.
 */
public final class TokenTransactionHashLoader implements Callable {

   public final TokenTransactionDaoImpl dao;
   public final s_2 query;

   public TokenTransactionHashLoader(TokenTransactionDaoImpl tokenTransactionDaoImpl, s_2 roomSQLiteQuery) {
      this.dao = tokenTransactionDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final Object call() throws Exception {
      Cursor query2 = b_2.a(this.dao.database, this.query);
      try {
         ArrayList arrayList = new ArrayList(query2.getCount());
         while (query2.moveToNext()) {
            arrayList.add(query2.getString(0));
         }
         return arrayList;
      } finally {
         query2.close();
      }
   }

   @Override
   public final void finalize() {
      this.query.release();
   }
}
