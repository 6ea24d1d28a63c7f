package app.ripple;

import android.database.Cursor;

import converter.BigIntegerConverter;
import f1.s_2;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One-shot read of ripple_wallets rows into AssetBalance objects, used by getWallet.
 */
public final class RippleWalletListQueryCallable implements Callable {
    public final RippleWalletDaoImpl dao;
    public final s_2 query;

    public RippleWalletListQueryCallable(RippleWalletDaoImpl dao, s_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        final RippleWalletDaoImpl rippleWalletDaoImpl = this.dao;
        AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
        s_2 query = this.query;
        Cursor cursor = i1.b_2.a(appDatabase_Impl, query);
        try {
            // Columns are looked up by name, so the SELECT * column order does not matter.
            int credentialIdColumn = i1.a_2.a(cursor, "ripple_wallets_id_credential");
            int walletIdColumn = i1.a_2.a(cursor, "wallet_id");
            int sortingColumn = i1.a_2.a(cursor, "sorting");
            int lastSyncTimeColumn = i1.a_2.a(cursor, "last_sync_time");
            int assetIdColumn = i1.a_2.a(cursor, "ripple_wallets_asset_id");
            int balanceColumn = i1.a_2.a(cursor, "balance");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int credentialId = cursor.getInt(credentialIdColumn);
                String walletId = cursor.getString(walletIdColumn);
                int sorting = cursor.getInt(sortingColumn);
                long lastSyncTime = cursor.getLong(lastSyncTimeColumn);
                String assetId = cursor.getString(assetIdColumn);
                String balance = cursor.getString(balanceColumn);
                rippleWalletDaoImpl.converter.getClass();
                // Balance text is parsed back into a BigInteger, the inverse of the conversion
                // used when writing.
                arrayList.add(new AssetBalance(credentialId, walletId, sorting, lastSyncTime, assetId, BigIntegerConverter.toBigInteger(balance)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Unlike the flow callables, this one releases the query right after use, because it
            // runs only once.
            query.release();
        }
    }
}
