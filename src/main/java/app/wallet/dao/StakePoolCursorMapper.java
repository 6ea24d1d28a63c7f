/*
 * Turns one Room query over cardano_stake_pools into a list of CardanoStakePool objects.
 * StakePoolDao supplies the database and an acquired RoomSQLiteQuery. Each call runs that query,
 * copies every row by column position into a new object and closes the cursor. The query object is
 * left acquired after a call, so the same mapper can run it again.
 */
package app.wallet.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.CardanoStakePool;
import converters.BigIntegerConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the rows of StakePoolDao's cardano_stake_pools query back into CardanoStakePool objects, each
 * column into the field that StakePoolInsertAdapter binds to it; the query is released with the flow.
 */
public final class StakePoolCursorMapper implements Callable<List<CardanoStakePool>> {
    public final StakePoolDao dao;
    public final RoomSQLiteQuery query;

    public StakePoolCursorMapper(StakePoolDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<CardanoStakePool> call() {
        // maybeCopy is false, so the cursor is used as returned; null means there is no
        // cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // getCount sizes the list up front; a query with no rows yields an empty list, not
            // null.
            List<CardanoStakePool> pools = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CardanoStakePool pool = new CardanoStakePool();
                // Columns are read by fixed index, so the query must return them in exactly this
                // order; if the table's columns are reordered, values land silently in the wrong
                // fields.
                pool.count = cursor.getInt(0);
                pool.addressType = cursor.getString(1);
                pool.assetId = cursor.getString(2);
                pool.ttl = cursor.getLong(3);
                pool.walletId = cursor.getString(4);
                // Amount columns hold decimal text and are turned back into BigDecimal by
                // parseBigDecimal.
                pool.rewardAmount = BigIntegerConverter.parseBigDecimal(cursor.getString(5));
                pool.feeAmount = BigIntegerConverter.parseBigDecimal(cursor.getString(6));
                pool.epoch = cursor.getLong(7);
                pool.stakeKey = cursor.getString(8);
                pool.balance = BigIntegerConverter.parseBigDecimal(cursor.getString(9));
                pool.name = cursor.getString(10);
                pool.shortName = cursor.getString(11);
                pool.totalAmount = BigIntegerConverter.parseBigDecimal(cursor.getString(12));
                pool.description = cursor.getString(13);
                pool.website = cursor.getString(14);
                // Each of the three address lists is kept in one text column and split back into a
                // list by toStringList.
                pool.rewardAddresses = BigIntegerConverter.toStringList(cursor.getString(15));
                pool.ownerAddresses = BigIntegerConverter.toStringList(cursor.getString(16));
                pool.relayAddresses = BigIntegerConverter.toStringList(cursor.getString(17));
                pool.margin = BigIntegerConverter.parseBigDecimal(cursor.getString(18));
                pool.url = cursor.getString(19);
                // Columns 20 to 25, 27 and 28 are tested with isNull first, so SQL NULL becomes a
                // Java null field.
                pool.image = cursor.isNull(20) ? null : cursor.getString(20);
                pool.ticker = cursor.isNull(21) ? null : cursor.getString(21);
                pool.pledge = cursor.isNull(22) ? null : cursor.getString(22);
                pool.cost = cursor.isNull(23) ? null : cursor.getString(23);
                pool.metadataHash = cursor.isNull(24) ? null : cursor.getString(24);
                pool.vrfKey = cursor.isNull(25) ? null : cursor.getString(25);
                pool.status = cursor.getString(26);
                pool.poolId = cursor.isNull(27) ? null : cursor.getString(27);
                pool.poolName = cursor.isNull(28) ? null : cursor.getString(28);
                pools.add(pool);
            }
            return pools;
        } finally {
            // Closing in finally frees the cursor even when reading a column throws.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is returned to Room's pool only when this mapper is finalized by the garbage
        // collector, never at the end of call.
        query.release();
    }
}
