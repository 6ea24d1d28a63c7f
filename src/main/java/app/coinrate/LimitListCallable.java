/*
 * Reads every row of a limits query into db.SpendingLimit objects, finding columns by name so
 * their order in the SELECT does not matter. The limit_usd text is converted back to BigDecimal. A
 * row whose amount is NULL, or converts to null, stops the whole read with an
 * IllegalStateException, so no partial list is returned.
 */
package app.coinrate;

import converters.BigIntegerConverter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LimitListCallable implements Callable<List<db.SpendingLimit>> {
    public final LimitDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LimitListCallable(final LimitDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the pooled query only when this callable is garbage collected; the Flowable reuses
     * it for every re-run.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<db.SpendingLimit> call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int credentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            final int limitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limit_usd");
            final ArrayList<db.SpendingLimit> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String type = cursor.getString(typeIndex);
                int credentialId = cursor.getInt(credentialIndex);
                BigDecimal limitUsd = BigIntegerConverter.toBigDecimal(cursor.isNull(limitIndex) ? null : cursor.getString(limitIndex));
                if (limitUsd == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                arrayList.add(new db.SpendingLimit(type, credentialId, limitUsd));
            }
            return arrayList;
        } finally {
            // Closed in finally so the cursor is freed even when the null check throws.
            cursor.close();
        }
    }
}
