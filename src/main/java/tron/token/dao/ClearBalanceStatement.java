/*
 * Supplies Room one of two fixed SQL statements, chosen by kind, to be reused through
 * SharedSQLiteStatement acquire and release.
 */
package tron.token.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearBalanceStatement extends SharedSQLiteStatement {
    // Selects which of the two statements this instance serves.
    public final int kind;

    @Override
    public final String createQuery() {
        // Kind 0 gives the balance reset, which takes no parameters. Any other value gives the
        // delete, which needs a type bound at index 1.
        switch (kind) {
            case 0:
                return "UPDATE trc20_tokens SET balance = 0";
            default:
                return "DELETE FROM limits WHERE type = ?";
        }
    }

    public ClearBalanceStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
