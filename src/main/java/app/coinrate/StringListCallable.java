package app.coinrate;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Collects only the first column of every row, in cursor order. An empty result gives an empty
 * list.
 */
public final class StringListCallable implements Callable<List<String>> {
    public final WalletDaoImpl dao;
    public final f1.s_2 statement;

    public StringListCallable(final WalletDaoImpl dao, final f1.s_2 sQLiteQuery) {
        this.dao = dao;
        this.statement = sQLiteQuery;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<String> call() {
        final Cursor cursor = i1.b_2.a(dao.database, statement);
        try {
            final ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nulls in the column pass through as whatever getString returns.
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
