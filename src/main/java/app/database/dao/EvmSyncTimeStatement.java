/*
 * Shared Room statement whose SQL text is chosen by kind. Kind 0 updates last_sync_time on
 * evm_wallets rows matched by credential and chain id. Any other value deletes from wallets by
 * wallet_id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class EvmSyncTimeStatement extends SharedSQLiteStatement {
    public final int kind;

    public EvmSyncTimeStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE evm_wallets SET last_sync_time = ? WHERE evm_wallets_id_credential = ? AND chain_id = ?";
            default:
                return "DELETE FROM wallets WHERE wallet_id = ?";
        }
    }
}
