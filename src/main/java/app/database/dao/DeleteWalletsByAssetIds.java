/*
 * Deletes wallets rows whose asset_id is in a caller-supplied list. The IN clause is built at run
 * time with one placeholder per id, and the delete runs inside a transaction.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetIds implements Callable<Unit> {
    public final WalletDao this$0;
    public final List val$assetIds;

    public DeleteWalletsByAssetIds(WalletDao walletDao, List assetIds) {
        this.this$0 = walletDao;
        this.val$assetIds = assetIds;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        StringBuilder builder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        List list = this.val$assetIds;
        // Appends one placeholder per id, so the bind loop below can fill them by position.
        ByteBufferEncoder.appendPlaceholders(list.size(), builder);
        builder.append(")");
        SupportSQLiteStatement statement = this.this$0.database.compileStatement(builder.toString());
        Iterator iterator = list.iterator();
        // SQLite bind indices start at 1, so the i-th id in list order goes to placeholder i.
        int i = 1;
        while (iterator.hasNext()) {
            // Each element is cast to String. A non-String element throws ClassCastException
            // before the transaction begins.
            String assetId = (String) iterator.next();
            statement.bindString(i, assetId);
            i++;
        }
        this.this$0.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return null;
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
