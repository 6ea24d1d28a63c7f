/*
 * Supplies the SQL for a Room shared statement that is compiled once and reused between acquire
 * and release. The variant picks the statement text, and callers bind any parameters.
 */
package market;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarketDeleteQuery extends SharedSQLiteStatement {
    // 0 clears `market`, anything else updates `doge_wallets`
    public final int variant;

    public MarketDeleteQuery(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Room calls this when it first needs the compiled statement. Because variant is final,
        // the text never changes for an instance.
        switch (this.variant) {
            case 0:
                return "DELETE FROM market";
            default:
                return "UPDATE doge_wallets SET balance = ? WHERE id_credential = ? AND address_type = ?";
        }
    }
}
