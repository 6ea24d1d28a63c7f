package bitcoincash;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared update statement of the wallet DAOs. The one kind the DAOs use (1, solana.SolanaTokenDao)
 * sets the balance of one Solana token of a credential.
 */
public final class BitcoinCashStatements extends SharedSQLiteStatement {
    public final int kind;

    public BitcoinCashStatements(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE solana_tokens SET balance = ? WHERE id_credential = ? AND contract_address = ?";
    }
}
