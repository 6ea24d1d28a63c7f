package tron.token.dao;

/**
 * kind 0 resets every token balance to 0; any other kind deletes from limits by type.
 */
public final class ClearBalanceStatement extends f1.SharedSQLiteStatement {
    // Selects which of the two statements this instance serves.
    public final int kind;

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                return "UPDATE trc20_tokens SET balance = 0";
            default:
                return "DELETE FROM limits WHERE type = ?";
        }
    }

    public ClearBalanceStatement(f1.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
