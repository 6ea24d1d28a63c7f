/*
 * Runs a prepared Room query against the database of the AssetDao2 it was given and maps at most
 * one result row into an AssetInfo. It first looks up every column index by name. Then, only if
 * the cursor has a first row, it reads each column and passes the values in a fixed positional
 * order to the AssetInfo constructor. An empty result yields null. The cursor is closed and the
 * query released in a finally block, whether the mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;
import db.AssetInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class AssetByIdQuery implements Callable<AssetInfo> {
    /**
     * Owning DAO; only its database field is used, to run the query.
     */
    public final AssetDao2 this$0;
    /**
     * Prepared query whose arguments the caller has already bound; call releases it when done.
     */
    public final RoomSQLiteQuery val$_statement;

    public AssetByIdQuery(AssetDao2 dao, RoomSQLiteQuery statement) {
        this.this$0 = dao;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final AssetInfo call() throws Exception {
        String evmFamily;
        Integer darkAngle;
        Integer darkBackground;
        String evmChainIconDark;
        String tonTokenCode;
        // The false argument uses the live cursor rather than an in-memory copy, and null passes
        // no cancellation signal.
        Cursor cursor = DBUtil.query(this.this$0.database, this.val$_statement, false, null);
        try {
            // Each lookup throws if the result set lacks that column name. A query or schema
            // change that drops or renames any of these 28 columns therefore fails here, before
            // any row is read.
            int idCredentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int assetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_name");
            int shortnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortname");
            int assetDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_decimals");
            int contractIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
            int familyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "family");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int darkLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dark_logo");
            int lightLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "light_logo");
            int assetIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_index");
            int isCashbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_is_cashback");
            int evmChainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_id");
            int evmFamilyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family");
            int evmChainIconDarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_dark");
            int evmChainIconLightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_light");
            int evmFamilyShortnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_shortname");
            int evmFamilyFullnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_fullname");
            int parentAssetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_asset_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int familyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
            int tonTokenCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ton_token_code");
            int darkAngleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dark_angle");
            int darkBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dark_background");
            int darkForegroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dark_foreground");
            int lightAngleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "light_angle");
            int lightBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "light_background");
            int lightForegroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "light_foreground");
            // Stays null when the result is empty, and that null is what call returns.
            AssetInfo assetInfo = null;
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // id_credential is read but not passed on
                cursor.getInt(idCredentialIndex);
                // Columns read without an isNull check, like this one, are treated as always
                // present, unlike the optional columns below.
                String id = cursor.getString(idIndex);
                String assetName = cursor.getString(assetNameIndex);
                String shortname = cursor.getString(shortnameIndex);
                int assetDecimals = cursor.getInt(assetDecimalsIndex);
                String contract = cursor.getString(contractIndex);
                String family = cursor.getString(familyIndex);
                String category = cursor.getString(categoryIndex);
                // Optional columns are checked with isNull first, so SQL NULL becomes a Java null
                // rather than a default value.
                String darkLogo = cursor.isNull(darkLogoIndex) ? null : cursor.getString(darkLogoIndex);
                String lightLogo = cursor.isNull(lightLogoIndex) ? null : cursor.getString(lightLogoIndex);
                int assetIndex = cursor.getInt(assetIndexIndex);
                // Stored as an integer: any nonzero value, such as 1, maps to true, and 0 maps to
                // false.
                boolean isCashback = cursor.getInt(isCashbackIndex) != 0;
                // The boxed Long keeps NULL distinct from a chain id of 0.
                Long evmChainId = cursor.isNull(evmChainIdIndex) ? null : Long.valueOf(cursor.getLong(evmChainIdIndex));
                if (cursor.isNull(evmFamilyIndex)) {
                    evmFamily = null;
                } else {
                    evmFamily = cursor.getString(evmFamilyIndex);
                }
                if (cursor.isNull(evmChainIconDarkIndex)) {
                    evmChainIconDark = null;
                } else {
                    evmChainIconDark = cursor.getString(evmChainIconDarkIndex);
                }
                String evmChainIconLight = cursor.isNull(evmChainIconLightIndex) ? null : cursor.getString(evmChainIconLightIndex);
                String evmFamilyShortname = cursor.isNull(evmFamilyShortnameIndex) ? null : cursor.getString(evmFamilyShortnameIndex);
                String evmFamilyFullname = cursor.isNull(evmFamilyFullnameIndex) ? null : cursor.getString(evmFamilyFullnameIndex);
                String parentAssetId = cursor.getString(parentAssetIdIndex);
                String status = cursor.getString(statusIndex);
                String familyName = cursor.getString(familyNameIndex);
                if (cursor.isNull(tonTokenCodeIndex)) {
                    tonTokenCode = null;
                } else {
                    tonTokenCode = cursor.getString(tonTokenCodeIndex);
                }
                // The angle and background columns use boxed Integers for the same reason: NULL
                // stays null instead of turning into 0.
                if (cursor.isNull(darkAngleIndex)) {
                    darkAngle = null;
                } else {
                    darkAngle = Integer.valueOf(cursor.getInt(darkAngleIndex));
                }
                if (cursor.isNull(darkBackgroundIndex)) {
                    darkBackground = null;
                } else {
                    darkBackground = Integer.valueOf(cursor.getInt(darkBackgroundIndex));
                }
                String darkForeground = cursor.isNull(darkForegroundIndex) ? null : cursor.getString(darkForegroundIndex);
                // The raw text, null included, is handed to BigIntegerConverter, which turns it
                // into the list form the AssetInfo constructor takes.
                List darkForegroundList = BigIntegerConverter.stringToList(darkForeground);
                Integer lightAngle = cursor.isNull(lightAngleIndex) ? null : Integer.valueOf(cursor.getInt(lightAngleIndex));
                Integer lightBackground = cursor.isNull(lightBackgroundIndex) ? null : Integer.valueOf(cursor.getInt(lightBackgroundIndex));
                String lightForeground = null;
                if (!cursor.isNull(lightForegroundIndex)) {
                    lightForeground = cursor.getString(lightForegroundIndex);
                }
                // The argument order must match AssetInfo's constructor exactly: 27 values, with
                // id_credential left out. Swapping two String arguments would still compile but
                // would put values in the wrong fields.
                assetInfo = new AssetInfo(id, assetName, shortname, assetDecimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, tonTokenCode, darkAngle, darkBackground, darkForegroundList, lightAngle, lightBackground, BigIntegerConverter.stringToList(lightForeground));
            }
            return assetInfo;
        } finally {
            // Both steps run even if reading throws. Releasing hands the query back to Room, so
            // each instance serves a single call.
            cursor.close();
            this.val$_statement.release();
        }
    }
}
