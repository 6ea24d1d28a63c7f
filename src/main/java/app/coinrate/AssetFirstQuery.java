/*
 * Runs one prepared Room query and maps the first result row, with the path chosen by variant.
 * Variant 0 casts dao to AssetDaoImpl2 and builds an AssetInfo from a full asset row, including
 * the optional EVM, TON and dark/light colour columns. Any other variant casts dao to
 * CredentialDaoImpl and returns the first column of the first row as a String. Both paths open a
 * cursor with DBUtil.query, then close the cursor and release the query in a finally block, so
 * each instance serves one call. An empty result gives null on either path.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.AssetInfo;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A raw Callable, so callers get an Object and must cast it to AssetInfo or String to match the
 * variant they passed.
 */
public final class AssetFirstQuery implements Callable {

    // 0: reads the first asset row through AssetDaoImpl2, otherwise a single string through CredentialDaoImpl
    public final int variant;

    /**
     * Cast in call() to AssetDaoImpl2 when variant is 0 and to CredentialDaoImpl otherwise; an
     * object of the other type throws ClassCastException at that cast.
     */
    public final Object dao;

    /**
     * Must already have all its arguments bound. call() releases it in its finally block, so it
     * must not be used after the first call.
     */
    public final RoomSQLiteQuery query;

    public AssetFirstQuery(Object dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0 selects the asset path; every other value, such as 1 or -3, falls to the default
        // string path.
        switch (this.variant) {
            case 0:
                AssetDaoImpl2 assetDao = (AssetDaoImpl2) this.dao;
                AppDatabase_Impl database = assetDao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // false means the cursor is not copied into memory, and null means no cancellation
                // signal is passed.
                Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // All indexes are resolved once, before any row is read. A result set that
                    // lacks any of these column names throws IllegalArgumentException here, and
                    // the finally block still closes the cursor and releases the query.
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
                    int darkAngleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dark_angle");
                    int darkBackgroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dark_background");
                    int darkForegroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dark_foreground");
                    int lightAngleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_angle");
                    int lightBackgroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_background");
                    int lightForegroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_foreground");
                    // Stays null when moveToFirst finds no rows, and that null is what call()
                    // returns.
                    AssetInfo asset = null;
                    // Only the first row is mapped; any later rows are left unread.
                    if (cursor.moveToFirst()) {
                        cursor.getInt(idCredentialColumn);
                        String id = cursor.getString(idColumn);
                        String assetName = cursor.getString(assetNameColumn);
                        String shortname = cursor.getString(shortnameColumn);
                        int assetDecimals = cursor.getInt(assetDecimalsColumn);
                        String contract = cursor.getString(contractColumn);
                        String family = cursor.getString(familyColumn);
                        String category = cursor.getString(categoryColumn);
                        // Nullable text columns check isNull first so that a SQL NULL reaches
                        // AssetInfo as a Java null.
                        String darkLogo = cursor.isNull(darkLogoColumn) ? null : cursor.getString(darkLogoColumn);
                        String lightLogo = cursor.isNull(lightLogoColumn) ? null : cursor.getString(lightLogoColumn);
                        int assetIndex = cursor.getInt(assetIndexColumn);
                        // SQLite has no boolean type, so any non-zero integer maps to true: a
                        // stored 1 gives true and 0 gives false.
                        boolean isCashback = cursor.getInt(assetIsCashbackColumn) != 0;
                        // A plain getLong would turn a SQL NULL into 0, so isNull keeps the two
                        // apart: NULL gives null, while a stored 0 gives Long 0.
                        Long evmChainId = cursor.isNull(evmChainIdColumn) ? null : Long.valueOf(cursor.getLong(evmChainIdColumn));
                        String evmFamily = cursor.isNull(evmFamilyColumn) ? null : cursor.getString(evmFamilyColumn);
                        String evmChainIconDark = cursor.isNull(evmChainIconDarkColumn) ? null : cursor.getString(evmChainIconDarkColumn);
                        String evmChainIconLight = cursor.isNull(evmChainIconLightColumn) ? null : cursor.getString(evmChainIconLightColumn);
                        String evmFamilyShortname = cursor.isNull(evmFamilyShortnameColumn) ? null : cursor.getString(evmFamilyShortnameColumn);
                        String evmFamilyFullname = cursor.isNull(evmFamilyFullnameColumn) ? null : cursor.getString(evmFamilyFullnameColumn);
                        String parentAssetId = cursor.getString(parentAssetIdColumn);
                        String status = cursor.getString(statusColumn);
                        String familyName = cursor.getString(familyNameColumn);
                        String tonTokenCode = cursor.isNull(tonTokenCodeColumn) ? null : cursor.getString(tonTokenCodeColumn);
                        // The same isNull guard keeps a missing angle or background as null
                        // instead of 0.
                        Integer darkAngle = cursor.isNull(darkAngleColumn) ? null : Integer.valueOf(cursor.getInt(darkAngleColumn));
                        Integer darkBackground = cursor.isNull(darkBackgroundColumn) ? null : Integer.valueOf(cursor.getInt(darkBackgroundColumn));
                        String darkForeground = cursor.isNull(darkForegroundColumn) ? null : cursor.getString(darkForegroundColumn);
                        // The raw text, or null, goes through BigIntegerConverter.stringToList,
                        // and the resulting list is what AssetInfo receives for the dark
                        // foreground.
                        List<String> darkForegroundList = BigIntegerConverter.stringToList(darkForeground);
                        Integer lightAngle = cursor.isNull(lightAngleColumn) ? null : Integer.valueOf(cursor.getInt(lightAngleColumn));
                        Integer lightBackground = cursor.isNull(lightBackgroundColumn) ? null : Integer.valueOf(cursor.getInt(lightBackgroundColumn));
                        // Starts as null and is overwritten only for a non-NULL column. It is
                        // converted to a list inline in the constructor call below, just as the
                        // dark foreground is.
                        String lightForeground = null;
                        if (!cursor.isNull(lightForegroundColumn)) {
                            lightForeground = cursor.getString(lightForegroundColumn);
                        }
                        asset = new AssetInfo(id, assetName, shortname, assetDecimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, tonTokenCode, darkAngle, darkBackground, darkForegroundList, lightAngle, lightBackground, BigIntegerConverter.stringToList(lightForeground));
                    }
                    return asset;
                } finally {
                    // The cursor is closed before the query is released. Releasing hands the query
                    // object back to Room's shared pool, where a later acquire may rebind it, so
                    // this callable must not run again.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            default:
                // Any non-zero variant reads through the credential DAO's database with the same
                // prepared query.
                AppDatabase_Impl credentialDatabase = ((CredentialDaoImpl) this.dao).database;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                Cursor cursor2 = DBUtil.query(credentialDatabase, roomSQLiteQuery2, false, null);
                try {
                    // Reads column 0 by position, whatever its name. No rows gives null, and a SQL
                    // NULL in that column also comes back as null from getString.
                    return cursor2.moveToFirst() ? cursor2.getString(0) : null;
                } finally {
                    cursor2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
