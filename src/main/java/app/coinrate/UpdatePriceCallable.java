/*
 * Binds an asset id and a price stored as text to the credential DAO's clearPinAdapter statement
 * and executes it in a transaction, returning null.
 */
package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class UpdatePriceCallable implements Callable<Void> {

    public final CredentialDaoImpl dao;
    public final String assetId;
    public final BigDecimal price;

    public UpdatePriceCallable(CredentialDaoImpl dao, String assetId, BigDecimal price) {
        this.dao = dao;
        this.assetId = assetId;
        this.price = price;
    }

    @Override
    public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.clearPinAdapter.acquire();
        int _argIndex = 1;
        // Parameters are 1-based: the id goes to position 1 and the price to position 2.
        _stmt.bindString(_argIndex, assetId);
        _argIndex = 2;
        final String _tmp;
        // The static converter turns the BigDecimal into text; a null result binds SQL NULL
        // instead of a string.
        _tmp = BigIntegerConverter.fromBigDecimal(price);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // The statement is released after the transaction closes, whether or not the update
            // succeeded.
            dao.clearPinAdapter.release(_stmt);
        }
        return null;
    }
}
