/*
 * Shared compiled statement whose SQL is chosen by an integer variant that is fixed at
 * construction. Callers take the statement with acquire and hand it back with release, which lets
 * Room reuse one compiled statement per instance.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransactionDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public TransactionDeleteQuery(RoomDatabase database, int typeId) {
        super(database);
        this.variant = typeId;
    }

    @Override
    public String createQuery() {
        // 0 is the EVM delete by optional chain and tx_type, 1 the Solana delete by tx_type, 2 the
        // wallet delete by id, and any other value the Doge wallet index update. Callers must bind
        // the placeholders in the order of the chosen SQL.
        switch (this.variant) {
            case 0:
                return "DELETE FROM evm_transactions WHERE (? is null or chain_id = ?) AND tx_type == ?";
            case 1:
                return "DELETE FROM solana_transactions WHERE tx_type == ?";
            case 2:
                return "DELETE FROM wallets WHERE wallet_id = ?";
            default:
                return "UPDATE doge_wallets SET in_index = ? WHERE id_credential = ? AND address_type = ?";
        }
    }
}
