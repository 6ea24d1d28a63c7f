package app.ripple;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes the wallets rows of the given asset ids (their ripple rows go with them through the
 * foreign key); the IN list gets one placeholder per id.
 */
public final class RippleWalletListByIdsCallable implements Callable<Void> {
    public final RippleWalletDaoImpl dao;
    public final List<String> assetIds;

    public RippleWalletListByIdsCallable(RippleWalletDaoImpl dao, List<String> assetIds) {
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public final Void call() {
        StringBuilder sql = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        for (int i = 0; i < assetIds.size(); i++) sql.append(i == 0 ? "?" : ",?");
        sql.append(")");
        SupportSQLiteStatement statement = dao.database.compileStatement(sql.toString());
        for (int i = 0; i < assetIds.size(); i++) statement.bindString(i + 1, assetIds.get(i));
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }
}
