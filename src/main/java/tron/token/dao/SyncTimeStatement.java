/*
 * Supplies Room one of two reusable UPDATE statements, chosen by kind. Trc20TokenDao builds kind
 * 0.
 */
package tron.token.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SyncTimeStatement extends SharedSQLiteStatement {
    // Selects which of the two statements this instance serves.
    public final int kind;

    @Override
    public final String createQuery() {
        // Kind 0 sets last_sync_time on the row that matches a credential id and contract address,
        // three values in that order. Any other kind sets out_index on btc_wallets, also from
        // three values.
        switch (kind) {
            case 0:
                return "UPDATE trc20_tokens SET last_sync_time = ? WHERE id_credential = ? " +
                        "AND contract_address = ?";
            default:
                return "UPDATE btc_wallets SET out_index = ? WHERE id_credential = ? AND address_type = ?";
        }
    }

    public SyncTimeStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
