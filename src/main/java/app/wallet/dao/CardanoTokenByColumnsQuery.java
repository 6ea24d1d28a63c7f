package app.wallet.dao;

import app.model.CardanoToken;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Resolves column indexes by name instead of position, so the SELECT may list columns in any
 * order.
 */
public final class CardanoTokenByColumnsQuery implements Callable {
    public final WalletDaoImpl owner;
    public final f1.s_2 statement;

    public CardanoTokenByColumnsQuery(WalletDaoImpl walletDaoImpl, f1.s_2 roomSQLiteQuery) {
        this.owner = walletDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = i1.b_2.a(this.owner.database, this.statement);
        try {
            // Every name is looked up once before the loop, so the per-row reads use cached
            // indexes.
            int idCredentialColumn = i1.a_2.a(cursor, "id_credential");
            int assetColumn = i1.a_2.a(cursor, "asset");
            int addressTypeColumn = i1.a_2.a(cursor, "address_type");
            int balanceColumn = i1.a_2.a(cursor, "balance");
            int nameColumn = i1.a_2.a(cursor, "name");
            int shortNameColumn = i1.a_2.a(cursor, "short_name");
            int sortingColumn = i1.a_2.a(cursor, "sorting");
            int aliasColumn = i1.a_2.a(cursor, "alias");
            int lastSyncTimeColumn = i1.a_2.a(cursor, "last_sync_time");
            int decimalsColumn = i1.a_2.a(cursor, "decimals");
            int lightIconColumn = i1.a_2.a(cursor, "light_icon");
            int darkIconColumn = i1.a_2.a(cursor, "dark_icon");
            int assetIdColumn = i1.a_2.a(cursor, "asset_id");
            int walletIdColumn = i1.a_2.a(cursor, "wallet_id");
            // When the cursor has no rows, the loop is skipped and an empty list returns.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor argument order differs from the lookup order only in naming.
                // Each value still goes into the same argument slot as the positional queries use.
                arrayList.add(new CardanoToken(cursor.getInt(idCredentialColumn), cursor.getString(assetColumn), cursor.getString(addressTypeColumn), this.owner.__bigIntegerConverter.f(cursor.getString(balanceColumn)), cursor.getString(nameColumn), cursor.getString(shortNameColumn), cursor.getInt(sortingColumn), cursor.getString(aliasColumn), cursor.getLong(lastSyncTimeColumn), cursor.getInt(decimalsColumn), cursor.getString(lightIconColumn), cursor.getString(darkIconColumn), cursor.getString(assetIdColumn), cursor.getString(walletIdColumn)));
            }
            return arrayList;
        } finally {
            // The cursor is always closed. The query is released only at finalization.
            cursor.close();
        }
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
