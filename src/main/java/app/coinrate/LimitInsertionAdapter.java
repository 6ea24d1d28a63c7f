/*
 * Writes db.SpendingLimit rows into limits for the DAO's insertion adapter; because the SQL is
 * INSERT OR REPLACE, a conflicting row is replaced.
 */
package app.coinrate;

import converters.BigIntegerConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class LimitInsertionAdapter extends EntityInsertionAdapter {
    public final LimitDaoImpl limitDao;


    public LimitInsertionAdapter(LimitDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.limitDao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `limits` (`type`,`id_credential`,`limit_usd`) VALUES (?,?,?)";
    }

    /**
     * Binds type, then period into the id_credential column, then limitUsd as text from the
     * converter; a null conversion result stores SQL NULL.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        db.SpendingLimit limit = (db.SpendingLimit) o;
        statement.bindString(1, limit.type);
        statement.bindLong(2, limit.period);
        BigIntegerConverter converter = limitDao.converters;
        String limitText = BigIntegerConverter.fromBigDecimal(limit.limitUsd);
        if (limitText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, limitText);
        }
    }
}
