package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes the block height for a P2PKH wallet id inside a transaction.
 */
public final class WalletBlockHeightUpdateCallable implements Callable<Void> {
    public final DogeWalletDaoImpl dao;
    public final int blockHeight;
    public final int id;

    public WalletBlockHeightUpdateCallable(DogeWalletDaoImpl dogeWalletDaoImpl, int blockHeight, int id) {
        this.dao = dogeWalletDaoImpl;
        this.blockHeight = blockHeight;
        this.id = id;
    }

    @Override
    public Void call() {
        f1.u_2 sharedStatement = this.dao.walletAliasUpdater;
        f1.n_2 db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.a();
        // Height, id and address type are bound in placeholder order; changing the order corrupts
        // the update.
        statement.bindLong(1, this.blockHeight);
        statement.bindLong(2, this.id);
        statement.bindString(3, "P2PKH");
        try {
            db.c();
            try {
                statement.executeUpdateDelete();
                db.n();
                return null;
            } finally {
                db.k();
            }
        } finally {
            // The shared statement is handed back after commit or rollback, never before.
            sharedStatement.c(statement);
        }
    }
}
