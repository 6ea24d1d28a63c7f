/*
 * Reusable Room statement whose SQL depends on variant. 0 deletes evm_token_transactions rows that
 * match an optional chain id and a tx_type, and any other value deletes one wallets row by
 * wallet_id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenTransactionDeleteQuery extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares.
    public final int variant;

    public TokenTransactionDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            // Takes three bindings in order: chain id, the same chain id again, then tx_type.
            case 0: return "DELETE FROM evm_token_transactions WHERE (? is null or chain_id = ?) AND tx_type == ?";
            default: return "DELETE FROM wallets WHERE wallet_id = ?";
        }
    }
}
