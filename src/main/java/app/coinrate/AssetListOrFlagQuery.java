/*
 * Runs one prepared Room query, with the path chosen by variant. Variant 0 maps every asset row
 * from AssetDaoImpl2's database into a DbAsset list. Any other variant reads the first column of
 * the first row through CredentialDaoImpl's database as a Boolean. call() closes only the cursor
 * and leaves the query bound, so the same instance can run again, for instance each time an
 * observing stream re-queries. The query is released only in finalize.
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
 * Returns Object, so callers must cast it to a DbAsset list or a Boolean, depending on the
 * variant.
 */
public final class AssetListOrFlagQuery implements Callable {

    // 0: reads all asset rows through AssetDaoImpl2, otherwise a boolean flag through CredentialDaoImpl
    public final int variant;

    /**
     * Cast to AssetDaoImpl2 for variant 0 and to CredentialDaoImpl otherwise; an object of the
     * wrong type fails with ClassCastException inside call().
     */
    public final Object dao;

    /**
     * Stays bound for the whole life of this object. Repeated calls reuse it, and it is handed
     * back to Room's pool only when finalize runs.
     */
    public final RoomSQLiteQuery query;

    public AssetListOrFlagQuery(Object dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0 takes the list path; every other value, such as 1 or 7, takes the flag path.
        switch (this.variant) {
            case 0:
                // The cursor is not copied and no cancellation signal is passed. The same query
                // object is executed on every call.
                Cursor cursor = DBUtil.query(((AssetDaoImpl2) this.dao).database, this.query, false, null);
                try {
                    // The indexes are resolved per call, before the row loop. A missing column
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
                    // Sized to the row count; an empty result set yields an empty list rather than
                    // null.
                    ArrayList assets = new ArrayList(cursor.getCount());
                    // Visits every row from before-first to last, keeping the query's row order in
                    // the list.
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
                        // Any non-zero stored integer is true: 1 gives true, 0 gives false.
                        boolean isCashback = cursor.getInt(assetIsCashbackColumn) != 0;
                        // The isNull guard is needed because getLong reports a SQL NULL as 0; here
                        // NULL becomes null and 0 stays 0L.
                        Long evmChainId = cursor.isNull(evmChainIdColumn) ? null : Long.valueOf(cursor.getLong(evmChainIdColumn));
                        String evmFamily = cursor.isNull(evmFamilyColumn) ? null : cursor.getString(evmFamilyColumn);
                        String evmChainIconDark = cursor.isNull(evmChainIconDarkColumn) ? null : cursor.getString(evmChainIconDarkColumn);
                        String evmChainIconLight = cursor.isNull(evmChainIconLightColumn) ? null : cursor.getString(evmChainIconLightColumn);
                        String evmFamilyShortname = cursor.isNull(evmFamilyShortnameColumn) ? null : cursor.getString(evmFamilyShortnameColumn);
                        String evmFamilyFullname = cursor.isNull(evmFamilyFullnameColumn) ? null : cursor.getString(evmFamilyFullnameColumn);
                        String parentAssetId = cursor.getString(parentAssetIdColumn);
                        String status = cursor.getString(statusColumn);
                        String familyName = cursor.getString(familyNameColumn);
                        // The TON token code is guarded the same way and is the last DbAsset
                        // constructor argument.
                        assets.add(new DbAsset(idCredential, id, assetName, shortname, assetDecimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, cursor.isNull(tonTokenCodeColumn) ? null : cursor.getString(tonTokenCodeColumn)));
                    }
                    return assets;
                } finally {
                    // Only the cursor is closed. Releasing the query here would break the next
                    // call() on the same instance.
                    cursor.close();
                }
            default:
                // The non-zero variants share this credential path and the same bound query.
                Cursor cursor2 = DBUtil.query(((CredentialDaoImpl) this.dao).database, this.query, false, null);
                try {
                    // No rows gives false. Otherwise column 0 is read as an int, and any non-zero
                    // value is true: 0 gives false, 1 or 2 gives true. A SQL NULL reads as 0 and
                    // so gives false.
                    return Boolean.valueOf(cursor2.moveToFirst() ? cursor2.getInt(0) != 0 : false);
                } finally {
                    cursor2.close();
                }
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        // Both branches release the query in the same way, so the variant has no effect on
        // cleanup.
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
