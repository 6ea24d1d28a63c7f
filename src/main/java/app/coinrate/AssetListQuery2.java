/*
 * Executes one prepared Room query, with the path chosen by variant. Variant 0 maps all asset rows
 * from AssetDaoImpl2's database into a DbAsset list. Any other variant returns the first column of
 * the first row from CredentialDaoImpl's database as a String. call() closes the cursor but keeps
 * the query bound, so one instance can be called many times. The query is given back to Room's
 * pool only in finalize.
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
 * The Object result must be cast by the caller to a DbAsset list or a String, according to
 * variant.
 */
public final class AssetListQuery2 implements Callable {

    // 0: reads all asset rows through AssetDaoImpl2, otherwise a single string through CredentialDaoImpl
    public final int variant;

    /**
     * Its runtime type must match the variant: AssetDaoImpl2 for 0 and CredentialDaoImpl for
     * anything else. Otherwise the cast in call() throws ClassCastException.
     */
    public final Object dao;

    /**
     * Held bound across calls and not released by call(); finalize is its only release point.
     */
    public final RoomSQLiteQuery query;

    public AssetListQuery2(Object dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Variant 0 picks the asset list, and any other value, for example 2, picks the single
        // string.
        switch (this.variant) {
            case 0:
                // Runs the bound query directly, without copying the cursor and without a
                // cancellation signal.
                Cursor cursor = DBUtil.query(((AssetDaoImpl2) this.dao).database, this.query, false, null);
                try {
                    // Indexes are looked up once per call, before the loop. An absent column
                    // throws IllegalArgumentException, and the finally block still closes the
                    // cursor.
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
                    // The initial capacity equals the row count, so 4 rows need no resizing. Zero
                    // rows give an empty list.
                    ArrayList assets = new ArrayList(cursor.getCount());
                    // moveToNext starts from before the first row, so each row is mapped once, in
                    // the order the query returns them.
                    while (cursor.moveToNext()) {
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
                        // A stored integer maps to a boolean by comparison with zero: 1 gives
                        // true, 0 gives false.
                        boolean isCashback = cursor.getInt(assetIsCashbackColumn) != 0;
                        // getLong would report NULL as 0, so isNull is checked first. A NULL chain
                        // id then stays null and is never confused with 0.
                        Long evmChainId = cursor.isNull(evmChainIdColumn) ? null : Long.valueOf(cursor.getLong(evmChainIdColumn));
                        String evmFamily = cursor.isNull(evmFamilyColumn) ? null : cursor.getString(evmFamilyColumn);
                        String evmChainIconDark = cursor.isNull(evmChainIconDarkColumn) ? null : cursor.getString(evmChainIconDarkColumn);
                        String evmChainIconLight = cursor.isNull(evmChainIconLightColumn) ? null : cursor.getString(evmChainIconLightColumn);
                        String evmFamilyShortname = cursor.isNull(evmFamilyShortnameColumn) ? null : cursor.getString(evmFamilyShortnameColumn);
                        String evmFamilyFullname = cursor.isNull(evmFamilyFullnameColumn) ? null : cursor.getString(evmFamilyFullnameColumn);
                        String parentAssetId = cursor.getString(parentAssetIdColumn);
                        String status = cursor.getString(statusColumn);
                        String familyName = cursor.getString(familyNameColumn);
                        // The nullable ton_token_code is read with the same guard, directly inside
                        // the constructor call.
                        assets.add(new DbAsset(idCredential, id, assetName, shortname, assetDecimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, cursor.isNull(tonTokenCodeColumn) ? null : cursor.getString(tonTokenCodeColumn)));
                    }
                    return assets;
                } finally {
                    // The query is left bound so that a later call() can run it again.
                    cursor.close();
                }
            default:
                // Every non-zero variant shares this path against the credential DAO's database.
                Cursor cursor2 = DBUtil.query(((CredentialDaoImpl) this.dao).database, this.query, false, null);
                try {
                    // Takes column 0 of the first row by position. An empty result gives null, and
                    // so does a SQL NULL in that column.
                    return cursor2.moveToFirst() ? cursor2.getString(0) : null;
                } finally {
                    cursor2.close();
                }
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        // The same release runs in both branches, so cleanup does not depend on the variant.
        switch (this.variant) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
