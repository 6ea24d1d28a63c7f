/*
 * Turns every row of a prepared Room query into an AdaWallet. It finds each of the 21 ada_wallets
 * columns by name once, before the loop, so the SELECT may list them in any order or include extra
 * ones. The statement is released only when this object is finalized, so call can be run
 * repeatedly until then; each run opens and closes its own cursor.
 */
package app.wallet.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;
import app.model.AdaWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AdaWalletQueryByName implements Callable {
    public final WalletDao dao;
    public final RoomSQLiteQuery statement;

    public AdaWalletQueryByName(WalletDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, before any row is read. A
            // renamed column therefore surfaces as an error rather than as shifted values.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id_credential");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "address_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "decimals");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "short_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "alias");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "block_height");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "balance");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "sorting");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "last_sync_time");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "in_index");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "out_index");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "stake_is_active");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "stake_address");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "stake_reward");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "stake_pool_id");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "stake_apy");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "stake_apy_string");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "wallet_id");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "asset_id");
            // Sizing by getCount avoids regrowing the list. For an empty result the loop never
            // runs and an empty list is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // stake_apy is mapped to a non-null field
                BigDecimal stakeApy = BigIntegerConverter.stringToDecimal(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                // If stake_apy is NULL or converts to null, the read stops with
                // IllegalStateException and the rows already built are discarded. The finally
                // still closes the cursor.
                if (stakeApy == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                // Arguments follow the AdaWallet constructor order, which matches the lookup order
                // above. stake_is_active is true for any non-zero value, and stake_apy_string is
                // checked with isNull and passed as null when empty.
                arrayList.add(new AdaWallet(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), BigIntegerConverter.stringToBigInteger(query.getString(columnIndexOrThrow7)), BigIntegerConverter.stringToBigInteger(query.getString(columnIndexOrThrow8)), query.getInt(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0, query.getString(columnIndexOrThrow15), BigIntegerConverter.stringToBigInteger(query.getString(columnIndexOrThrow16)), query.getString(columnIndexOrThrow17), stakeApy, query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the pooled query object to Room; after this the statement must not be run again.
        this.statement.release();
    }
}
