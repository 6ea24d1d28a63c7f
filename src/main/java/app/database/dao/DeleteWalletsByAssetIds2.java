/*
 * Deletes every row of the wallets table whose asset_id is in a given list, packaged as a Callable
 * so that a reactive caller can run it later. The SQL is built at call time because the number of
 * placeholders depends on the list size. The list is bound into the statement, and the delete then
 * runs inside its own transaction on the DAO's database.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetIds2 implements Callable<Void> {
    public final WalletDao2 dao;
    public final List<String> assetIds;

    public DeleteWalletsByAssetIds2(WalletDao2 dao, List<String> assetIds) {
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public Void call() throws Exception {
        // The IN list is built per call, so the compiled statement only fits this list's length.
        StringBuilder builder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        ByteBufferEncoder.appendPlaceholders(this.assetIds.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        // SQLite bind indexes start at 1, and ids are bound in list order. The binding assumes the
        // appended placeholders number exactly assetIds.size(), so three ids fill indexes 1, 2 and
        // 3.
        int i = 1;
        for (String assetId : assetIds) {
            statement.bindString(i, assetId);
            i++;
        }
        // Binding happens before the transaction opens. Only the execute step is guarded, and
        // endTransaction in the finally rolls it back unless setTransactionSuccessful was reached.
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        // The Void return lets the caller treat this as a completion-only task.
        return null;
    }
}
