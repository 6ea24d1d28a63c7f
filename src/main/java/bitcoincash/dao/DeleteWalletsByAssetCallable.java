/*
 * Deletes every wallets row whose asset_id appears in the given list. The IN clause gets one
 * placeholder per id, and the delete runs inside a transaction.
 */
package bitcoincash.dao;

import androidx.sqlite.db.SupportSQLiteStatement;


import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetCallable implements Callable {
    public final WalletDaoImpl database;
    public final List assetIds;

    public DeleteWalletsByAssetCallable(WalletDaoImpl walletDao, List list) {
        this.database = walletDao;
        this.assetIds = list;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder startBuilder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        // The ids are then bound in list order starting at index 1, because SQLite parameter
        // indexes are 1-based.
        ByteBufferEncoder.appendPlaceholders(this.assetIds.size(), startBuilder);
        startBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.database.compileStatement(startBuilder.toString());
        int i = 1;
        for (String str : (List<String>) this.assetIds) {
            compileStatement.bindString(i, str);
            i++;
        }
        // The statement is compiled and bound before the transaction opens. If executeUpdateDelete
        // throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls the
        // delete back.
        this.database.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return null;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
