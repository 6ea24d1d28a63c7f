/*
 * Runs a prepared Room query and turns every cursor row into an AdaWallet, reading columns by
 * fixed position rather than by name. The statement is released only in finalize, so call can run
 * it any number of times before then; each run opens and closes its own cursor.
 */
package app.wallet.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;
import app.model.AdaWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AdaWalletQueryByIndex implements Callable {
    public final WalletDao dao;
    public final RoomSQLiteQuery statement;

    public AdaWalletQueryByIndex(WalletDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Cursor positions are 0-based and follow the ada_wallets insert column order, one less
        // than the bind index. For example, stake_apy, bound at 18, is read at 17.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // stake_apy is mapped to a non-null field
                BigDecimal stakeApy = BigIntegerConverter.stringToDecimal(query.isNull(17) ? null : query.getString(17));
                // A NULL stake_apy, or one that stringToDecimal maps to null, aborts the whole
                // read with IllegalStateException. The rows already built are dropped, and the
                // finally still closes the cursor.
                if (stakeApy == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                // stake_is_active becomes true for any non-zero value, and stake_apy_string at
                // position 18 is passed as null when the column is NULL.
                arrayList.add(new AdaWallet(query.getInt(0), query.getString(1), query.getInt(2), query.getString(3), query.getString(4), query.getString(5), BigIntegerConverter.stringToBigInteger(query.getString(6)), BigIntegerConverter.stringToBigInteger(query.getString(7)), query.getInt(8), query.getLong(9), query.getInt(10), query.getInt(11), query.getString(12), query.getInt(13) != 0, query.getString(14), BigIntegerConverter.stringToBigInteger(query.getString(15)), query.getString(16), stakeApy, query.isNull(18) ? null : query.getString(18), query.getString(19), query.getString(20)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
