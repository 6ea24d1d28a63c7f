/*
 * Gives Room a shared statement whose SQL depends on variant: 0 sets sorting on ton_tokens rows
 * matching id_credential and contract_address, and any other value sets pin on every credentials
 * row.
 */
package wallet.assets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenSortingStatements extends SharedSQLiteStatement {
    public final int variant;

    public TokenSortingStatements(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE ton_tokens SET sorting = ? WHERE id_credential = ? AND contract_address = ?";
            default:
                return "UPDATE credentials SET pin = ?";
        }
    }
}
