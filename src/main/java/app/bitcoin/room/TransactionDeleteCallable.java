/*
 * Deletes, in one transaction, the stored bitcoin transactions whose hash is in a given list and
 * that also match one address type and one tx_type.
 */
package app.bitcoin.room;

import androidx.room.util.StringUtil;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;


public final class TransactionDeleteCallable implements Callable<Unit> {
    public final String addressType;
    public final List hashes;
    public final int txType;
    public final TransactionDaoImpl dao;

    public TransactionDeleteCallable(TransactionDaoImpl transactionDaoImpl, List list, String str, int i) {
        this.dao = transactionDaoImpl;
        this.hashes = list;
        this.addressType = str;
        this.txType = i;
    }

    @Override
    public Unit call() {
        StringBuilder builder = new StringBuilder("DELETE FROM bitcoin_transactions WHERE transaction_hash IN (");
        List list = this.hashes;
        int size = list.size();
        // Appends one ? per hash. For example, three hashes give "IN (?,?,?) AND address_type = ?
        // AND tx_type = ?", with the hashes bound to 1–3, the address type to 4 and txType to 5.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append(" AND address_type = ");
        builder.append("?");
        builder.append(" AND tx_type = ");
        builder.append("?");
        SupportSQLiteStatement statement = this.dao.__db.compileStatement(builder.toString());
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            // Elements are cast to String, so the list must hold only strings. Binding starts at 1
            // because SQLite parameters are one-based.
            statement.bindString(i, (String) it.next());
            i++;
        }
        // These indexes follow the hash placeholders, so they are derived from size rather than
        // fixed.
        statement.bindString(size + 1, this.addressType);
        statement.bindLong(size + 2, this.txType);
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
