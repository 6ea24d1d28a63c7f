/*
 * Runs one pooled Room query against the database of a WalletDao and turns every cursor row into
 * an AdaWallet, returning them as a list in cursor order. As a Callable it can be handed to
 * whatever runs work off the calling thread. The query is released in the finally block, so each
 * instance serves a single call().
 */
package app.wallet.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import app.model.AdaWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CardanoTokenTransactionLoader implements Callable {

   public final WalletDao dao;
   public final androidx.room.RoomSQLiteQuery query;

   public CardanoTokenTransactionLoader(WalletDao walletDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = walletDao_Impl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final Object call() throws Exception {
      WalletDao walletDao_Impl = this.dao;
      AppDatabase_Impl appDatabase_Impl = walletDao_Impl.database;
      androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
      Cursor query2 = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
      try {
         // The list is sized from getCount() so it never grows while filling. An empty result
         // gives an empty list, not null.
         ArrayList arrayList = new ArrayList(query2.getCount());
         while (query2.moveToNext()) {
            // Columns are read by position, 0 to 20, so the query must return them in exactly this
            // order. A reordered SELECT would shift every constructor argument.
            int i = query2.getInt(0);
            String string = query2.getString(1);
            int i2 = query2.getInt(2);
            String string2 = query2.getString(3);
            String string3 = query2.getString(4);
            String string4 = query2.getString(5);
            String string5 = query2.getString(6);
            BigInteger bigInteger = BigIntegerConverter.parseBigInteger(string5);
            BigInteger bigInteger2 = BigIntegerConverter.parseBigInteger(query2.getString(7));
            int i3 = query2.getInt(8);
            long j = query2.getLong(9);
            int i4 = query2.getInt(10);
            int i5 = query2.getInt(11);
            String string6 = query2.getString(12);
            boolean z = query2.getInt(13) != 0;
            String string7 = query2.getString(14);
            BigInteger bigInteger3 = BigIntegerConverter.parseBigInteger(query2.getString(15));
            String string8 = query2.getString(16);
            // Column 17 is the only one that must be non-null after parsing. A SQL NULL is passed
            // to the parser as null, and any null result stops the whole load with the exception
            // below rather than skipping the row.
            BigDecimal bigDecimal = BigIntegerConverter.parseBigDecimal(query2.isNull(17) ? null : query2.getString(17));
            if (bigDecimal != null) {
               arrayList.add(new AdaWallet(i, string, i2, string2, string3, string4, bigInteger, bigInteger2, i3, j, i4, i5, string6, z, string7, bigInteger3, string8, bigDecimal, query2.isNull(18) ? null : query2.getString(18), query2.getString(19), query2.getString(20)));
            } else {
               throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            }
         }
         return arrayList;
      } finally {
         // Closing the cursor and releasing the query happen on both success and failure. Once
         // released, the query goes back to Room's pool, so call() must not run twice on the same
         // instance.
         query2.close();
         roomSQLiteQuery.release();
      }
   }
}
