/*
 * Performs one blocking read of the market row matching a prepared query and maps it into a list
 * of TokenInfo. MarketDao_Impl builds an instance with the bound query and hands it to
 * CoroutinesRoom.execute, which calls it once on a background thread. The query is released in the
 * finally block, so each instance serves exactly one call.
 */
package market;

import app.token.TokenInfo;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketQueryCallable implements Callable {
    public final MarketDao_Impl dao;
    /**
     * Owned by this callable once constructed, since call() releases it. It must already carry its
     * bound search argument.
     */
    public final RoomSQLiteQuery statement;

    public MarketQueryCallable(MarketDao_Impl marketDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = marketDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<TokenInfo> call() throws Exception {
        // Passing false means no transaction wraps the read, and the null argument means no
        // cancellation signal is passed to the query here.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Columns are looked up by name because the query selects *, and a missing column
            // throws before any row is read.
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
            // With the LIMIT 1 query, this list holds zero or one element. No match gives an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int idCredential = cursor.getInt(idCredentialIndex);
                String assetIds = cursor.getString(assetIdIndex);
                // Splits the stored market_asset_id string into the alias list through the
                // converter.
                List aliases = BigIntegerConverter.toList(assetIds);
                String name = cursor.getString(nameIndex);
                String shortName = cursor.getString(shortNameIndex);
                BigDecimal price = BigIntegerConverter.toBigDecimal(cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex));
                // A missing price fails the whole call, and the exception reaches the suspended
                // caller.
                if (price == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                float growth24h = cursor.getFloat(growth24hIndex);
                float growth7d = cursor.getFloat(growth7dIndex);
                String darkIconUrl = cursor.getString(darkIconIndex);
                String lightIconUrl = cursor.getString(lightIconIndex);
                long rating = cursor.getLong(ratingIndex);
                // These amounts may stay null, because no check follows their conversion.
                BigDecimal cap = BigIntegerConverter.toBigDecimal(cursor.isNull(capIndex) ? null : cursor.getString(capIndex));
                BigDecimal volume24h = BigIntegerConverter.toBigDecimal(cursor.isNull(volume24hIndex) ? null : cursor.getString(volume24hIndex));
                BigDecimal maxSupply = BigIntegerConverter.toBigDecimal(cursor.isNull(maxSupplyIndex) ? null : cursor.getString(maxSupplyIndex));
                String totalSupplyString = cursor.isNull(totalSupplyIndex) ? null : cursor.getString(totalSupplyIndex);
                BigDecimal totalSupply = BigIntegerConverter.toBigDecimal(totalSupplyString);
                arrayList.add(new TokenInfo(id, idCredential, aliases, name, shortName, price, growth24h, growth7d, darkIconUrl, lightIconUrl, rating, cap, volume24h, maxSupply, totalSupply));
            }
            return arrayList;
        } finally {
            // Closing the cursor first and then releasing the query frees both on success and on
            // error.
            cursor.close();
            this.statement.release();
        }
    }
}
