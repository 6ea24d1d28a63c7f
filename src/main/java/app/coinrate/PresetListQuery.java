/*
 * Maps every row of a crypto_operation_preset_data query into a TransactionData list and serves as
 * the callable behind CryptoPresetRepository's Flowable. The amount text is converted to a
 * BigDecimal and must not come back null. call() closes only the cursor and keeps the query bound,
 * so repeated re-runs reuse it until finalize releases it.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.TransactionData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetListQuery implements Callable {

    public final CryptoPresetRepository repository;

    public final RoomSQLiteQuery query;

    public PresetListQuery(CryptoPresetRepository repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        CryptoPresetRepository cryptoPresetRepository = this.repository;
        // The cursor is not copied and no cancellation signal is passed; the same bound query runs
        // on every call.
        Cursor cursor = DBUtil.query(cryptoPresetRepository.database, this.query, false, null);
        try {
            // Each column index is resolved once per call, and a missing column throws before any
            // row is read.
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idCredentialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int dataToSendColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data_to_send");
            int dataToReceiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data_to_receive");
            int additionalDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "additional_data");
            // Sized to the row count; no matching presets give an empty list.
            ArrayList presets = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String type = cursor.getString(typeColumn);
                int idCredential = cursor.getInt(idCredentialColumn);
                // A SQL NULL amount is passed to the converter as null instead of being read as a
                // string.
                BigDecimal amount = BigIntegerConverter.stringToDecimal(cursor.isNull(amountColumn) ? null : cursor.getString(amountColumn));
                // A null amount, whether from a NULL column or from the converter, aborts the
                // whole call with IllegalStateException, and no partial list is returned.
                if (amount == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                presets.add(new TransactionData(type, idCredential, amount, cursor.getString(dataToSendColumn), cursor.getString(dataToReceiveColumn), cursor.getString(additionalDataColumn)));
            }
            return presets;
        } finally {
            // The query is left bound here so that the Flowable can run this callable again.
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
