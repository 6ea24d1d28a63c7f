package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The write statement of the token transaction DAO in its database form (app.cylevan.RequestDispatcher, next to its
 * RecordInsertAdapter for cardano_token_transaction): the rows of one wallet are removed, the wallet id bound as the
 * only argument. The variant is kept as given; the DAO names only 2.
 */
public final class DatabaseStatement extends SharedSQLiteStatement {
    public final int variant;

    public DatabaseStatement(RoomDatabase db, int variant) {
        super(db);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM cardano_token_transaction WHERE wallet_id = ?";
    }
}
