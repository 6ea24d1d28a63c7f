/*
 * Builds a DELETE on wallets with an IN list sized to the asset ids, binds the ids in list order
 * from index 1 and runs the statement in a transaction. For example, three ids are bound at
 * indexes 1, 2 and 3.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetIdsCallable implements Callable {
    public final WalletDaoImpl owner;
    public final List assetIds;

    public DeleteWalletsByAssetIdsCallable(WalletDaoImpl walletDaoImpl, List assetIds) {
        this.owner = walletDaoImpl;
        this.assetIds = assetIds;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM wallets WHERE asset_id IN (");
        List list = this.assetIds;
        // The bind loop below assumes that appendPlaceholders wrote list.size() placeholders.
        ByteBufferEncoder.appendPlaceholders(list.size(), sb);
        sb.append(")");
        // The statement is compiled fresh on each call because its SQL text depends on how many
        // ids there are.
        SupportSQLiteStatement statement = this.owner.database.compileStatement(sb.toString());
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            // Each element is cast to String, so an element of another type throws
            // ClassCastException before the transaction starts.
            String assetId = (String) it.next();
            statement.bindString(i, assetId);
            i++;
        }
        RoomDatabase roomDatabase = this.owner.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
