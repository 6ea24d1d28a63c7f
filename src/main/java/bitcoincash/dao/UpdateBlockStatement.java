package bitcoincash.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared update statement of the wallet DAOs. The one kind the DAOs use (2, tron.token.dao.TronWalletDaoImpl
 * updateBlockHeight, which the wallet's sorting goes through) sets the sorting position of a credential's Tron wallet.
 */
public final class UpdateBlockStatement extends SharedSQLiteStatement {
    public final int kind;

    public UpdateBlockStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE tron_wallets SET sorting = ? WHERE id_credential = ?";
    }
}
