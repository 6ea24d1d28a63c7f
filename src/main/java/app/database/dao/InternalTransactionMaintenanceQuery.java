/*
 * Holds one reusable Room statement whose SQL is picked by variant. 0 empties
 * evm_internal_transactions, 1 sets a bch_wallets row's out and in indexes by credential and
 * address type, and any other value zeroes a credential's solana_tokens balance.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InternalTransactionMaintenanceQuery extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares.
    public final int variant;

    public InternalTransactionMaintenanceQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // SharedSQLiteStatement calls this when it prepares the statement, so the variant has to
        // be fixed at construction.
        switch (variant) {
            case 0: return "DELETE FROM evm_internal_transactions";
            case 1: return "UPDATE bch_wallets SET out_index = ?, in_index = ? WHERE id_credential = ? AND address_type = ?";
            default: return "UPDATE solana_tokens SET balance = 0 WHERE id_credential = ? ";
        }
    }
}
