/*
 * Deletes every wallets row whose asset_id is in the given list. The IN clause is built at call
 * time because its length depends on the list size. The delete runs in its own transaction, and
 * call returns null so it fits Completable.fromCallable.
 */
package app.bitcoin.room;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;


import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteByAssetIdsCallable implements Callable {
    public final WalletDao2 dao;
    public final List assetIds;

    public DeleteByAssetIdsCallable(WalletDao2 walletDao2, List list) {
        this.dao = walletDao2;
        this.assetIds = list;
    }

    public final Object call() throws Exception {
        StringBuilder sb = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        List list = this.assetIds;
        ByteBufferEncoder.appendPlaceholders(list.size(), sb);
        sb.append(")");
        String sb2 = sb.toString();
        WalletDao2 walletDao2 = this.dao;
        // Compiled fresh on each call instead of taken from a shared pool, since the SQL text
        // changes with the list size. With three ids, the loop binds indexes 1, 2 and 3 in list
        // order, so the placeholder count must equal list.size().
        SupportSQLiteStatement compileStatement = walletDao2.database.compileStatement(sb2);
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            compileStatement.bindString(i, (String) it.next());
            i++;
        }
        RoomDatabase database = walletDao2.database;
        database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
