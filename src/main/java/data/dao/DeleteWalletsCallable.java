/*
 * Deletes the wallets rows whose asset_id equals any of the given ids, with one bound parameter
 * per id, inside a single transaction. observeByIds wraps it in a CompletableFromCallable, so the
 * delete runs on subscription and the null result only signals completion.
 */
package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;


import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsCallable implements Callable {
    public final List assetIds;

    public final LitecoinWalletDao dao;

    public DeleteWalletsCallable(final LitecoinWalletDao dao, final List assetIds) {
        super();
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public Object call() throws Exception {
        int count = assetIds.size();
        StringBuilder builder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        // one "?" per asset id
        ByteBufferEncoder.appendPlaceholders(count, builder);
        builder.append(")");
        SupportSQLiteStatement statement = dao.database.compileStatement(builder.toString());
        // SQLite parameters count from 1. With three ids the SQL ends in "IN (?,?,?)" and the ids
        // bind at 1, 2 and 3 in list order. An element that is not a String throws
        // ClassCastException before the delete runs.
        int index = 1;
        for(Object assetId: assetIds) {
            statement.bindString(index, ((String)assetId));
            ++index;
        }
        // The commit is marked only after executeUpdateDelete returns. If it throws,
        // endTransaction runs without that mark and the delete is rolled back.
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
