/*
 * Runs one prepared asset query through AssetDaoImpl2's database and maps every row into a
 * DbAsset, returning them as an ArrayList. Column indexes are resolved once. The loop then copies
 * each row, turning SQL NULLs in optional columns into Java nulls and the cashback integer into a
 * boolean. The cursor is closed and the query released in a finally block, so each instance is
 * meant for a single call.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import db.DbAsset;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The result is returned as Object, so callers must cast it to a list of DbAsset.
 */
public final class AssetListFromDbQuery implements Callable {

    /**
     * Supplies only the database that the query runs against.
     */
    public final AssetDaoImpl2 assetDao;

    /**
     * Bound before construction; call() releases it back to Room's pool, after which it must not
     * be reused.
     */
    public final RoomSQLiteQuery query;

    public AssetListFromDbQuery(AssetDaoImpl2 assetDao, RoomSQLiteQuery query) {
        this.assetDao = assetDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The cursor is used directly rather than copied into memory, and no cancellation signal
        // is passed.
        Cursor cursor = DBUtil.query(this.assetDao.database, roomSQLiteQuery, false, null);
        try {
            // Looking up indexes before the loop avoids a name lookup per row. Any missing column
            // name throws IllegalArgumentException before a single row is read.
            int idCredentialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int assetNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset_name");
            int shortnameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shortname");
            int assetDecimalsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset_decimals");
            int contractColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
            int familyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "family");
            int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int darkLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dark_logo");
            int lightLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_logo");
            int assetIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset_index");
            int assetIsCashbackColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset_is_cashback");
            int evmChainIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_id");
            int evmFamilyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family");
            int evmChainIconDarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_dark");
            int evmChainIconLightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_light");
            int evmFamilyShortnameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_shortname");
            int evmFamilyFullnameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_fullname");
            int parentAssetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parent_asset_id");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int familyNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
            int tonTokenCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ton_token_code");
            // Presized to the row count. For example, 3 rows give capacity 3, and an empty result
            // returns an empty list, not null.
            ArrayList assets = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in query
            // order and stops after the last.
            while (cursor.moveToNext()) {
                // Unlike AssetInfo, DbAsset takes the credential id as its first constructor
                // argument.
                int idCredential = cursor.getInt(idCredentialColumn);
                String id = cursor.getString(idColumn);
                String assetName = cursor.getString(assetNameColumn);
                String shortname = cursor.getString(shortnameColumn);
                int assetDecimals = cursor.getInt(assetDecimalsColumn);
                String contract = cursor.getString(contractColumn);
                String family = cursor.getString(familyColumn);
                String category = cursor.getString(categoryColumn);
                String darkLogo = cursor.isNull(darkLogoColumn) ? null : cursor.getString(darkLogoColumn);
                String lightLogo = cursor.isNull(lightLogoColumn) ? null : cursor.getString(lightLogoColumn);
                int assetIndex = cursor.getInt(assetIndexColumn);
                // A stored 1 or any other non-zero value gives true, and 0 gives false.
                boolean isCashback = cursor.getInt(assetIsCashbackColumn) != 0;
                // isNull separates a SQL NULL, which gives null, from a stored 0, which gives 0L;
                // getLong alone would give 0 for both.
                Long evmChainId = cursor.isNull(evmChainIdColumn) ? null : Long.valueOf(cursor.getLong(evmChainIdColumn));
                String evmFamily = cursor.isNull(evmFamilyColumn) ? null : cursor.getString(evmFamilyColumn);
                String evmChainIconDark = cursor.isNull(evmChainIconDarkColumn) ? null : cursor.getString(evmChainIconDarkColumn);
                String evmChainIconLight = cursor.isNull(evmChainIconLightColumn) ? null : cursor.getString(evmChainIconLightColumn);
                String evmFamilyShortname = cursor.isNull(evmFamilyShortnameColumn) ? null : cursor.getString(evmFamilyShortnameColumn);
                String evmFamilyFullname = cursor.isNull(evmFamilyFullnameColumn) ? null : cursor.getString(evmFamilyFullnameColumn);
                String parentAssetId = cursor.getString(parentAssetIdColumn);
                String status = cursor.getString(statusColumn);
                String familyName = cursor.getString(familyNameColumn);
                // ton_token_code is read inline with the same NULL guard and passed as the last
                // constructor argument.
                assets.add(new DbAsset(idCredential, id, assetName, shortname, assetDecimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, cursor.isNull(tonTokenCodeColumn) ? null : cursor.getString(tonTokenCodeColumn)));
            }
            return assets;
        } finally {
            // Releasing returns the query to Room's shared pool, so a second call() on this
            // instance would run a query that may since have been rebound elsewhere.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
