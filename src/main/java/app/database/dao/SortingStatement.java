/*
 * Shared Room statement whose SQL depends on kind. Kind 0 sets sorting on every evm_wallets row
 * with a given chain_id. Any other value sets balance on trc20_tokens rows matched by credential
 * and contract address.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SortingStatement extends SharedSQLiteStatement {
    public final int kind;

    public SortingStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE evm_wallets SET sorting = ? WHERE chain_id = ?";
            default:
                return "UPDATE trc20_tokens SET balance = ? WHERE id_credential = ? AND contract_address = ?";
        }
    }
}
