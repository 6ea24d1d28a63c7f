package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the rows of one transaction type from a coin's transaction table. Kind 1 is the TON
 * table (the kind TonWalletDaoImpl uses); every other kind is the Tron table.
 */
public final class TransactionDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public TransactionDeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1:
                return "DELETE FROM ton_transactions WHERE tx_type == ?";
            default:
                return "DELETE FROM tron_transactions WHERE tx_type = ?";
        }
    }
}
