/*
 * Gives Room a reusable statement that deletes every trc20_token_transactions row whose tx_type
 * equals the value bound at index 1.
 */
package tron.token.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTransactionsByTypeStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM trc20_token_transactions WHERE tx_type == ?";
    }

    public DeleteTransactionsByTypeStatement(RoomDatabase database) {
        super(database);
    }
}
