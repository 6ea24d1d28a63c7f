/*
 * Converts each row of the observeWalletAssets query into a TokenTransactionSummary. The Flowable
 * calls call() again on every change to cardano_token_transaction, so the query is not released
 * after a run but only when this loader is finalized.
 */
package app.wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import app.model.TokenTransactionSummary;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TokenTransactionSummaryLoader implements Callable {

   public final TokenTransactionDaoImpl dao;
   public final RoomSQLiteQuery query;

   public TokenTransactionSummaryLoader(TokenTransactionDaoImpl tokenTransactionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = tokenTransactionDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final Object call() throws Exception {
      TokenTransactionDaoImpl tokenTransactionDaoImpl = this.dao;
      Cursor query2 = DBUtil.query(tokenTransactionDaoImpl.database, this.query, false, null);
      try {
         ArrayList arrayList = new ArrayList(query2.getCount());
         while (query2.moveToNext()) {
            String string = query2.getString(0);
            int i = query2.getInt(1);
            String string2 = query2.getString(2);
            String string3 = query2.getString(3);
            String string4 = query2.getString(4);
            String string5 = query2.getString(5);
            // Arguments follow the SELECT aliases by position. value(5), ada_value(6), fee(11) and
            // confirmations(12) go through parseBigInteger, date(8) is read as a long,
            // id_credential(1), decimals(13) and type(14) are read as ints, and the rest are read
            // as strings. Unlike the AdaWallet loader, no column is null-checked here.
            arrayList.add(new TokenTransactionSummary(string, i, string2, string3, string4, BigIntegerConverter.parseBigInteger(string5), BigIntegerConverter.parseBigInteger(query2.getString(6)), query2.getString(7), query2.getLong(8), query2.getString(9), query2.getString(10), BigIntegerConverter.parseBigInteger(query2.getString(11)), BigIntegerConverter.parseBigInteger(query2.getString(12)), query2.getInt(13), query2.getInt(14), query2.getString(15), query2.getString(16), query2.getString(17), query2.getString(18)));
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
