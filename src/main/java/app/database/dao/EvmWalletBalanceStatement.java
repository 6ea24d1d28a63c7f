/*
 * Shared Room statement whose SQL depends on kind. Kind 0 sets balance on evm_wallets rows matched
 * by credential and chain id. Any other value inserts a wallets row from wallet_id, credential_id
 * and asset_id with INSERT OR REPLACE.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class EvmWalletBalanceStatement extends SharedSQLiteStatement {
    public final int kind;

    public EvmWalletBalanceStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE evm_wallets SET balance = ? WHERE evm_wallets_id_credential = ? AND chain_id = ?";
            default:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
        }
    }
}
