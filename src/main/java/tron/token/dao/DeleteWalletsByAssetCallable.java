/*
 * Builds a DELETE whose IN list is sized to the given asset ids, binds each id in order and runs
 * the delete in one transaction. Trc20TokenDao.observeByIds wraps this in a Completable.
 */
package tron.token.dao;

import app.encoding.ByteBufferEncoder;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetCallable implements Callable {
    public final Trc20TokenDao dao;
    public final List assetIds;

    public DeleteWalletsByAssetCallable(Trc20TokenDao dao, List list) {
        this.dao = dao;
        this.assetIds = list;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder sb = StringUtil.newStringBuilder().append("DELETE FROM wallets WHERE asset_id IN (");
        List list = this.assetIds;
        // The helper must emit exactly list.size() placeholders, because the loop below binds
        // indices 1 through list.size(). For ids a and b, a is bound at 1 and b at 2.
        ByteBufferEncoder.appendPlaceholders(list.size(), sb);
        String sql = sb.append(")").toString();
        Trc20TokenDao dao = this.dao;
        // The statement is compiled fresh on each call because the placeholder count changes with
        // the list.
        SupportSQLiteStatement supportSQLiteStatementD = dao.database.compileStatement(sql);
        int i = 1;
        // Each element is cast to String here, so an element of another type throws
        // ClassCastException before anything is deleted.
        for (String str : (List<String>) list) {
            supportSQLiteStatementD.bindString(i, str);
            i++;
        }
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            supportSQLiteStatementD.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Completable.fromCallable ignores the returned value.
        return null;
    }
}
