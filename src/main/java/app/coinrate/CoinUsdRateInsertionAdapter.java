/*
 * Binds an AssetPrice into an INSERT OR REPLACE on coin_usd_rates, writing price and change_24h as
 * text produced by the owning DAO's converter.
 */
package app.coinrate;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.AssetPrice;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class CoinUsdRateInsertionAdapter extends EntityInsertionAdapter {

    public final CoinUsdRateDao_Impl dao;

    public CoinUsdRateInsertionAdapter(CoinUsdRateDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that collides on a unique key is overwritten instead of making
        // the insert fail.
        return "INSERT OR REPLACE INTO `coin_usd_rates` (`asset_id`,`coin_short_name`,`price`,`change_24h`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        final AssetPrice value = (AssetPrice) o;
        statement.bindString(1, value.id);
        statement.bindString(2, value.shortName);
        final String _tmp;
        // A null from the converter binds SQL NULL at that position instead of a string; positions
        // 1 to 4 follow the column list in createQuery.
        _tmp = dao.converter.fromBigDecimal(value.price);
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = dao.converter.fromBigDecimal(value.change24h);
        if (_tmp_1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmp_1);
        }
    }
}
