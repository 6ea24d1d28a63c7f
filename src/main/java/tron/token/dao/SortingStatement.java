/*
 * Supplies Room one of two reusable UPDATE statements, chosen by kind. Trc20TokenDao builds kind
 * 0.
 */
package tron.token.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SortingStatement extends SharedSQLiteStatement {
    // Selects which of the two statements this instance serves.
    public final int kind;

    @Override
    public final String createQuery() {
        // Kind 0 expects sorting at 1, credential id at 2 and contract address at 3, which is the
        // order Trc20TokenDao.loadPage binds. Any other kind updates both btc_wallets indices and
        // takes four values.
        switch (kind) {
            case 0:
                return "UPDATE trc20_tokens SET sorting = ? WHERE id_credential = ? " +
                        "AND contract_address = ?";
            default:
                return "UPDATE btc_wallets SET out_index = ?, in_index = ? WHERE id_credential = ? AND address_type = ?";
        }
    }

    public SortingStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
