package app.coinrate;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs a query that reports whether its first column is nonzero in the first row.
 */
public final class ExistsQuery implements Callable {
    public final CredentialDaoImpl dao;
    public final f1.s_2 statement;

    public ExistsQuery(CredentialDaoImpl dao, f1.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Boolean bool = false;
        Cursor _cursor = i1.b_2.a(this.dao.database, this.statement);
        try {
            // No row counts as false, just like a row whose value is zero.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                bool = true;
            }
            return bool;
        } finally {
            _cursor.close();
            // The statement is released after one run, so an instance of this class can run only
            // once.
            this.statement.release();
        }
    }
}
