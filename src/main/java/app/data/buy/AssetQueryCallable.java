/*
 * Turns the result of one bound Room query into a list of TradeOrder values, one per row, for
 * BuyTransactionDaoImpl's get, observeByAsset and observeByOrder. call() runs the statement
 * against the DAO's database and resolves every column index by name once. It then walks the
 * cursor, converting the three amount columns from text to BigDecimal and failing on any that come
 * back null. The same statement serves every call() and goes back to Room's pool only when the
 * callable is finalized.
 */
package app.data.buy;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads buy_transactions rows into TradeOrder objects for the DAO's queries (by asset, by
 * credential, by order); re-run on table changes by the Flowable.
 */
public final class AssetQueryCallable implements Callable {
    /**
     * Only its database field is read; the callable opens no connection of its own.
     */
    public final BuyTransactionDaoImpl dao;
    /**
     * Already bound by the DAO; call() never rebinds it, so repeated runs from a Flowable repeat
     * the same query with the same arguments.
     */
    public final RoomSQLiteQuery query;

    public AssetQueryCallable(BuyTransactionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The false and null arguments ask Room not to copy the cursor into memory and give no
        // cancellation signal, so the cursor stays live until the finally block closes it.
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Indexes are looked up once before the loop; a result that lacks any of these sixteen
            // columns fails here with IllegalArgumentException before any row is read.
            int credentialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int orderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int providerPageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "provider_page");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int providerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int cryptoPurchaseAmountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "crypto_purchase_amount");
            int fiatPurchaseAmountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_purchase_amount");
            int fiatPurchaseSymbolColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_purchase_symbol");
            int fiatPurchaseNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_purchase_name");
            int fiatAmountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_amount");
            int fiatSymbolColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_symbol");
            int fiatIconDarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_icon_dark");
            int fiatIconLightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fiat_icon_light");
            int assetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "buy_transactions_asset_id");
            int walletIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "buy_transactions_wallet_id");
            // Presized to the row count; a query that matches nothing returns this empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int credentialId = cursor.getInt(credentialColumn);
                String orderId = cursor.getString(orderIdColumn);
                long date = cursor.getLong(dateColumn);
                String providerPage = cursor.getString(providerPageColumn);
                String status = cursor.getString(statusColumn);
                String provider = cursor.getString(providerColumn);
                // A SQL NULL is passed on as null rather than read as text; if the converter then
                // yields null the whole read aborts with IllegalStateException and no partial list
                // is returned, while the finally block still closes the cursor.
                BigDecimal cryptoPurchaseAmount = BigIntegerConverter.fromDbString(cursor.isNull(cryptoPurchaseAmountColumn) ? null : cursor.getString(cryptoPurchaseAmountColumn));
                if (cryptoPurchaseAmount == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                BigDecimal fiatPurchaseAmount = BigIntegerConverter.fromDbString(cursor.isNull(fiatPurchaseAmountColumn) ? null : cursor.getString(fiatPurchaseAmountColumn));
                if (fiatPurchaseAmount == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                // Text columns get no null check, so a NULL here reaches TradeOrder as a Java
                // null.
                String fiatPurchaseSymbol = cursor.getString(fiatPurchaseSymbolColumn);
                String fiatPurchaseName = cursor.getString(fiatPurchaseNameColumn);
                BigDecimal fiatAmount = BigIntegerConverter.fromDbString(cursor.isNull(fiatAmountColumn) ? null : cursor.getString(fiatAmountColumn));
                if (fiatAmount == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                String fiatSymbol = cursor.getString(fiatSymbolColumn);
                String fiatIconDark = cursor.getString(fiatIconDarkColumn);
                String fiatIconLight = cursor.getString(fiatIconLightColumn);
                String assetId = cursor.getString(assetIdColumn);
                String walletId = cursor.getString(walletIdColumn);
                // Arguments follow the column order of the buy_transactions insert statement,
                // id_credential first and buy_transactions_wallet_id last.
                arrayList.add(new TradeOrder(credentialId, orderId, date, providerPage, status, provider, cryptoPurchaseAmount, fiatPurchaseAmount, fiatPurchaseSymbol, fiatPurchaseName, fiatAmount, fiatSymbol, fiatIconDark, fiatIconLight, assetId, walletId));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the shared statement to Room's pool only once this callable is garbage
        // collected, since every re-run of call() needs it still bound.
        this.query.release();
    }
}
