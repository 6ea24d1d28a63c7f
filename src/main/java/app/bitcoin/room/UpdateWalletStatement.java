/*
 * Shared statement whose SQL is chosen by an integer id, so one class can supply two unrelated
 * updates. Id 0 sets in_index on a btc_wallets row by credential and address type; other ids set
 * sorting on doge_wallets by address type.
 */
package app.bitcoin.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWalletStatement extends SharedSQLiteStatement {
    public final int statementId;

    public UpdateWalletStatement(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    // The id chosen at construction selects which of the two queries this instance runs.
    public final String createQuery() {
        // Every id other than 0 reaches default, not only id 1.
        switch (this.statementId) {
            case 0:
                return "UPDATE btc_wallets SET in_index = ? WHERE id_credential = ? AND address_type = ?";
            default:
                return "UPDATE doge_wallets SET sorting = ? WHERE address_type = ?";
        }
    }
}
