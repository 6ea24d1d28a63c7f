package app.coinrate;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads limit rows into SpendingLimit objects. It fails as soon as it meets a row whose limit is
 * missing.
 */
public final class LimitListCallable implements Callable<List<db.SpendingLimit>> {
    public final LimitDaoImpl dao;
    public final f1.s_2 statement;

    public LimitListCallable(final LimitDaoImpl dao, final f1.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Releases the query only on garbage collection, because an observable source may call
        // call() many times.
        statement.release();
    }

    @Override
    public List<db.SpendingLimit> call() {
        final Cursor cursor = i1.b_2.a(dao.database, statement);
        try {
            final int typeIndex = i1.a_2.a(cursor, "type");
            final int credentialIndex = i1.a_2.a(cursor, "id_credential");
            final int limitIndex = i1.a_2.a(cursor, "limit_usd");
            final ArrayList<db.SpendingLimit> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String type = cursor.getString(typeIndex);
                int credentialId = cursor.getInt(credentialIndex);
                // A NULL column and text that does not convert both reach the check below as null.
                BigDecimal limitUsd = u3.BigIntegerConverter.toBigDecimal(cursor.isNull(limitIndex) ? null : cursor.getString(limitIndex));
                // limit_usd must not be null. A single null row makes the whole read throw.
                if (limitUsd == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                arrayList.add(new db.SpendingLimit(type, credentialId, limitUsd));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
