/*
 * Gives Room a shared statement whose SQL depends on variant: 0 sets ton_tokens.balance on rows
 * matching id_credential and contract_address, and any other value sets kyc_level on every
 * credentials row.
 */
package wallet.assets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenBalanceStatements extends SharedSQLiteStatement {
    public final int variant;

    public TokenBalanceStatements(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE ton_tokens\nSET balance = ?\nWHERE id_credential = ?\nAND contract_address = ?";
            default:
                return "UPDATE credentials SET kyc_level = ?";
        }
    }
}
