/*
 * Implements the market DAO on a Room database. Writes go through a shared delete statement and
 * the variant-0 insert adapter inside transactions, and reads map cursor rows into TokenInfo
 * lists. getAllMarkets and searchMarkets return Flows that Room re-queries whenever the market
 * table changes. findMarketByAssetId is a one-shot suspend read run through MarketQueryCallable.
 * replaceAll nests deleteAll and insertAll inside one outer transaction, so the table is either
 * fully replaced or left as it was.
 */
package market;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import app.token.TokenInfo;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import converters.BigIntegerConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class MarketDao_Impl extends MarketDao {
    /**
     * Database that every query, statement and transaction in this class runs against.
     */
    public final AppDatabase_Impl __db;
    /**
     * Compiled once and reused for every insertAll call. Built with variant 0, so it writes
     * TokenInfo rows into `market`.
     */
    public final MarketInsertAdapter __insertionAdapterOfTokenInfo;
    /**
     * Shared statement handed out by acquire and returned by release. Variant 0 makes it DELETE
     * FROM market.
     */
    public final MarketDeleteQuery __preparedStmtOfDeleteAll;
    public final BigIntegerConverter converters = new BigIntegerConverter();

    public MarketDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        // Passing this as owner only matters for non-zero variants, which cast the owner to
        // another DAO type. Variant 0 never reads it.
        this.__insertionAdapterOfTokenInfo = new MarketInsertAdapter(this, appDatabase_Impl, 0);
        this.__preparedStmtOfDeleteAll = new MarketDeleteQuery(appDatabase_Impl, 0);
    }

    @Override
    public void replaceAll(ArrayList tokens) {
        RoomDatabase roomDatabase = this.__db;
        // Android SQLite lets the inner transactions in deleteAll and insertAll join this outer
        // one. If insertAll throws, setTransactionSuccessful is skipped and the delete is rolled
        // back too, so readers never see an empty table in between.
        roomDatabase.beginTransaction();
        try {
            super.replaceAll(tokens);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        RoomDatabase roomDatabase = this.__db;
        // Room's guard: this blocking call must not run inside a suspending coroutine transaction.
        roomDatabase.assertNotSuspendingTransaction();
        MarketDeleteQuery marketDeleteQuery = this.__preparedStmtOfDeleteAll;
        // The statement is returned to the shared pool in the outer finally, even when the
        // transaction throws.
        SupportSQLiteStatement statement = marketDeleteQuery.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            marketDeleteQuery.release(statement);
        }
    }

    @Override
    public Object findMarketByAssetId(String searchQuery, Continuation continuation) {
        // Substring match that returns at most one row. For example, "eth" matches any
        // market_asset_id that contains "eth". SQLite LIKE ignores ASCII case by default, and a %
        // or _ in the search text acts as a wildcard.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM market WHERE market_asset_id LIKE  '%' || ? || '%' LIMIT 1", 1);
        query.bindString(1, searchQuery);
        // Runs MarketQueryCallable off the caller's thread as a suspend call. The callable
        // releases the query itself after reading, and the CancellationSignal lets the read be
        // aborted if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new MarketQueryCallable(this, query), continuation);
    }

    @Override
    public void insertAll(ArrayList tokens) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.__insertionAdapterOfTokenInfo.insert(tokens);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flow<List<TokenInfo>> getAllMarkets() {
        // The columns are listed explicitly, so the reader below can use fixed positions 0 to 14.
        // Reordering this list without changing those indexes would put values in the wrong
        // TokenInfo fields. Rows come back in market_rating order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `market`.`id` AS `id`, `market`.`id_credential` AS `id_credential`, `market`.`market_asset_id` AS `market_asset_id`, `market`.`market_name` AS `market_name`, `market`.`market_shortname` AS `market_shortname`, `market`.`market_price` AS `market_price`, `market`.`market_growth_24h` AS `market_growth_24h`, `market`.`market_growth_7d` AS `market_growth_7d`, `market`.`market_dark_icon_url` AS `market_dark_icon_url`, `market`.`market_light_icon_url` AS `market_light_icon_url`, `market`.`market_rating` AS `market_rating`, `market`.`market_cap` AS `market_cap`, `market`.`market_volume_24h` AS `market_volume_24h`, `market`.`market_max_supply` AS `market_max_supply`, `market`.`market_total_supply` AS `market_total_supply` FROM market ORDER BY market_rating", 0);
        // The table array tells Room to re-run call() whenever `market` is invalidated, so
        // collectors get a fresh list after each write. Passing false means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"market"}, new Callable<List<TokenInfo>>() {
            @Override
            public List<TokenInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(MarketDao_Impl.this.__db, query, false, null);
                try {
                    // Pre-sizes the list to the row count. An empty table yields an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        int idCredential = cursor.getInt(1);
                        String assetIds = cursor.getString(2);
                        // market_asset_id is stored as one string and is expanded here into the
                        // alias list by the converter.
                        List aliases = BigIntegerConverter.toList(assetIds);
                        String name = cursor.getString(3);
                        String shortName = cursor.getString(4);
                        // Only price is mandatory. A NULL column, or a value the converter maps to
                        // null, aborts the whole read with IllegalStateException instead of
                        // skipping the row.
                        BigDecimal price = BigIntegerConverter.toBigDecimal(cursor.isNull(5) ? null : cursor.getString(5));
                        if (price == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        float growth24h = cursor.getFloat(6);
                        float growth7d = cursor.getFloat(7);
                        String darkIconUrl = cursor.getString(8);
                        String lightIconUrl = cursor.getString(9);
                        long rating = cursor.getLong(10);
                        // These four amounts get no null check, so whatever the converter returns
                        // for a NULL column is passed into TokenInfo as is.
                        BigDecimal cap = BigIntegerConverter.toBigDecimal(cursor.isNull(11) ? null : cursor.getString(11));
                        BigDecimal volume24h = BigIntegerConverter.toBigDecimal(cursor.isNull(12) ? null : cursor.getString(12));
                        BigDecimal maxSupply = BigIntegerConverter.toBigDecimal(cursor.isNull(13) ? null : cursor.getString(13));
                        String totalSupplyString = cursor.isNull(14) ? null : cursor.getString(14);
                        BigDecimal totalSupply = BigIntegerConverter.toBigDecimal(totalSupplyString);
                        // The argument order must match TokenInfo's constructor: id, credential,
                        // aliases, names, price, the two growth figures, icon URLs, rating, then
                        // the four amounts.
                        arrayList.add(new TokenInfo(id, idCredential, aliases, name, shortName, price, growth24h, growth7d, darkIconUrl, lightIconUrl, rating, cap, volume24h, maxSupply, totalSupply));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The Flow can run call() many times, so the query cannot be released after each read.
            // It is released only when this callable is garbage-collected.
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<List<TokenInfo>> searchMarkets(String searchQuery) {
        // Uses the same single-row substring match as findMarketByAssetId, but as a Flow, so the
        // result is re-emitted after each change to `market`. It emits an empty list when nothing
        // matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM market WHERE market_asset_id LIKE  '%' || ? || '%' LIMIT 1", 1);
        query.bindString(1, searchQuery);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"market"}, new Callable<List<TokenInfo>>() {
            @Override
            public List<TokenInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(MarketDao_Impl.this.__db, query, false, null);
                try {
                    // SELECT * leaves the column order to the table definition, so each index is
                    // looked up by name. A missing column throws IllegalArgumentException before
                    // any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int idCredentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_asset_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_name");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_shortname");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_price");
                    int growth24hIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_growth_24h");
                    int growth7dIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_growth_7d");
                    int darkIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_dark_icon_url");
                    int lightIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_light_icon_url");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_rating");
                    int capIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_cap");
                    int volume24hIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_volume_24h");
                    int maxSupplyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_max_supply");
                    int totalSupplyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_total_supply");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The mapping and the required-price rule are the same as in getAllMarkets;
                    // only the column indexes differ.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int idCredential = cursor.getInt(idCredentialIndex);
                        String assetIds = cursor.getString(assetIdIndex);
                        List aliases = BigIntegerConverter.toList(assetIds);
                        String name = cursor.getString(nameIndex);
                        String shortName = cursor.getString(shortNameIndex);
                        BigDecimal price = BigIntegerConverter.toBigDecimal(cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex));
                        if (price == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        float growth24h = cursor.getFloat(growth24hIndex);
                        float growth7d = cursor.getFloat(growth7dIndex);
                        String darkIconUrl = cursor.getString(darkIconIndex);
                        String lightIconUrl = cursor.getString(lightIconIndex);
                        long rating = cursor.getLong(ratingIndex);
                        BigDecimal cap = BigIntegerConverter.toBigDecimal(cursor.isNull(capIndex) ? null : cursor.getString(capIndex));
                        BigDecimal volume24h = BigIntegerConverter.toBigDecimal(cursor.isNull(volume24hIndex) ? null : cursor.getString(volume24hIndex));
                        BigDecimal maxSupply = BigIntegerConverter.toBigDecimal(cursor.isNull(maxSupplyIndex) ? null : cursor.getString(maxSupplyIndex));
                        String totalSupplyString = cursor.isNull(totalSupplyIndex) ? null : cursor.getString(totalSupplyIndex);
                        BigDecimal totalSupply = BigIntegerConverter.toBigDecimal(totalSupplyString);
                        arrayList.add(new TokenInfo(id, idCredential, aliases, name, shortName, price, growth24h, growth7d, darkIconUrl, lightIconUrl, rating, cap, volume24h, maxSupply, totalSupply));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                query.release();
            }
        });
    }
}
