package app.coinrate;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Reads the first column of the first row as a string.
 */
public final class FindStringCallable implements Callable<String> {

    public final CredentialDaoImpl dao;
    public final f1.s_2 statement;

    public FindStringCallable(CredentialDaoImpl dao, f1.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public String call() throws Exception {
        final Cursor _cursor = i1.b_2.a(dao.database, statement);
        try {
            final String _result;
            // No rows and a NULL value both give null, so callers cannot tell them apart.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // One-shot: the statement is released after this single run.
            statement.release();
        }
    }
}
