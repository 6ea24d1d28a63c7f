/*
 * Stores a TransactionData as one row of crypto_operation_preset_data through Room's insertion
 * adapter, replacing a row that conflicts on a key; the owning repository's converter turns the
 * amount into text.
 */
package app.coinrate;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.TransactionData;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class CryptoOperationPresetInsertAdapter extends EntityInsertionAdapter {
    public final CryptoPresetRepository repository;

    public CryptoOperationPresetInsertAdapter(CryptoPresetRepository repository, AppDatabase_Impl impl) {
        super(impl);
        this.repository = repository;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `crypto_operation_preset_data` (`type`,`id_credential`,`amount`,`data_to_send`,`data_to_receive`,`additional_data`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        TransactionData value = (TransactionData) obj;
        statement.bindString(1, value.type);
        // The network value fills the id_credential column.
        statement.bindLong(2, value.network);
        String _tmp = this.repository.converter.fromBigDecimal(value.amount);
        // The converter may return null for the amount, and slot 3 is then bound as SQL NULL, the
        // only slot this method binds as NULL explicitly.
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmp);
        }
        statement.bindString(4, value.dataToSend);
        statement.bindString(5, value.dataToReceive);
        statement.bindString(6, value.additionalData);
    }
}
