package tron.token.dao;

/**
 * Deletes every transaction of one tx_type; SQLite treats == the same as =.
 */
public final class DeleteTransactionsByTypeStatement extends f1.SharedSQLiteStatement {
    @Override
    public final String b() {
        return "DELETE FROM trc20_token_transactions WHERE tx_type == ?";
    }

    public DeleteTransactionsByTypeStatement(f1.RoomDatabase database) {
        super(database);
    }
}
