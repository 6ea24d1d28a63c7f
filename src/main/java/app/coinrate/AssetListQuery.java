/*
 * Runs a prepared Room query and turns its cursor into a result, with kind choosing both the owner
 * type and the shape of the result. Kind 0 expects an AssetDaoImpl2 owner and maps every row into
 * an AssetInfo list, appearance columns included; any other kind expects a CredentialDaoImpl and
 * reduces the first cell to a Boolean. call never releases the query, so the same object can run
 * it repeatedly; the query goes back to Room only in finalize.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.AssetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetListQuery implements Callable {
    /**
     * Selects the branch in call and so also the cast applied to owner; a kind that does not match
     * the owner's real type fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * The prepared statement with its bound arguments; this object owns it until finalize releases
     * it.
     */
    public final RoomSQLiteQuery query;

    public AssetListQuery(Object owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    AssetDaoImpl2 dao = (AssetDaoImpl2) this.owner;
                    // Runs on the calling thread without copying the cursor and without a
                    // cancellation signal; this code must close the cursor, which the finally
                    // block does.
                    Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                    ArrayList<AssetInfo> list;
                    try {
                        // Column positions are looked up by name once, before the loop; a result
                        // set missing any of these names throws here, and the finally still closes
                        // the cursor.
                        int indexOfIdCredential = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int indexOfAssetName = CursorUtil.getColumnIndexOrThrow(cursor, "asset_name");
                        int indexOfShortname = CursorUtil.getColumnIndexOrThrow(cursor, "shortname");
                        int indexOfAssetDecimals = CursorUtil.getColumnIndexOrThrow(cursor, "asset_decimals");
                        int indexOfContract = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
                        int indexOfFamily = CursorUtil.getColumnIndexOrThrow(cursor, "family");
                        int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int indexOfDarkLogo = CursorUtil.getColumnIndexOrThrow(cursor, "dark_logo");
                        int indexOfLightLogo = CursorUtil.getColumnIndexOrThrow(cursor, "light_logo");
                        int indexOfAssetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_index");
                        int indexOfAssetIsCashback = CursorUtil.getColumnIndexOrThrow(cursor, "asset_is_cashback");
                        int indexOfEvmChainId = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_id");
                        int indexOfEvmFamily = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family");
                        int indexOfEvmChainIconDark = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_dark");
                        int indexOfEvmChainIconLight = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_light");
                        int indexOfEvmFamilyShortname = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_shortname");
                        int indexOfEvmFamilyFullname = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_fullname");
                        int indexOfParentAssetId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_asset_id");
                        int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int indexOfFamilyName = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
                        int indexOfTonTokenCode = CursorUtil.getColumnIndexOrThrow(cursor, "ton_token_code");
                        int indexOfDarkAngle = CursorUtil.getColumnIndexOrThrow(cursor, "dark_angle");
                        int indexOfDarkBackground = CursorUtil.getColumnIndexOrThrow(cursor, "dark_background");
                        int indexOfDarkForeground = CursorUtil.getColumnIndexOrThrow(cursor, "dark_foreground");
                        int indexOfLightAngle = CursorUtil.getColumnIndexOrThrow(cursor, "light_angle");
                        int indexOfLightBackground = CursorUtil.getColumnIndexOrThrow(cursor, "light_background");
                        int indexOfLightForeground = CursorUtil.getColumnIndexOrThrow(cursor, "light_foreground");
                        // Sized to the row count so the list does not regrow; an empty result
                        // gives an empty list, not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The credential column is read but not part of the entity.
                            cursor.getInt(indexOfIdCredential);
                            String id = cursor.getString(indexOfId);
                            String assetName = cursor.getString(indexOfAssetName);
                            String shortname = cursor.getString(indexOfShortname);
                            // Columns read without an isNull check, such as asset_decimals, id or
                            // status, get no NULL handling; each column guarded by isNull maps
                            // NULL to a null value instead.
                            int assetDecimals = cursor.getInt(indexOfAssetDecimals);
                            String contract = cursor.getString(indexOfContract);
                            String family = cursor.getString(indexOfFamily);
                            String category = cursor.getString(indexOfCategory);
                            String darkLogo = cursor.isNull(indexOfDarkLogo) ? null : cursor.getString(indexOfDarkLogo);
                            String lightLogo = cursor.isNull(indexOfLightLogo) ? null : cursor.getString(indexOfLightLogo);
                            int assetIndex = cursor.getInt(indexOfAssetIndex);
                            // Stored as an integer flag: 0 gives false and any other value gives
                            // true, so 1 and 2 both give true.
                            boolean isCashback = cursor.getInt(indexOfAssetIsCashback) != 0;
                            // Boxed so that NULL can come back as null; a stored 56 becomes Long
                            // 56.
                            Long evmChainId = cursor.isNull(indexOfEvmChainId) ? null : Long.valueOf(cursor.getLong(indexOfEvmChainId));
                            String evmFamily = cursor.isNull(indexOfEvmFamily) ? null : cursor.getString(indexOfEvmFamily);
                            String evmChainIconDark = cursor.isNull(indexOfEvmChainIconDark) ? null : cursor.getString(indexOfEvmChainIconDark);
                            String evmChainIconLight = cursor.isNull(indexOfEvmChainIconLight) ? null : cursor.getString(indexOfEvmChainIconLight);
                            String evmFamilyShortname = cursor.isNull(indexOfEvmFamilyShortname) ? null : cursor.getString(indexOfEvmFamilyShortname);
                            String evmFamilyFullname = cursor.isNull(indexOfEvmFamilyFullname) ? null : cursor.getString(indexOfEvmFamilyFullname);
                            String parentAssetId = cursor.getString(indexOfParentAssetId);
                            String status = cursor.getString(indexOfStatus);
                            String familyName = cursor.getString(indexOfFamilyName);
                            String tonTokenCode = cursor.isNull(indexOfTonTokenCode) ? null : cursor.getString(indexOfTonTokenCode);
                            Integer darkAngle = cursor.isNull(indexOfDarkAngle) ? null : Integer.valueOf(cursor.getInt(indexOfDarkAngle));
                            Integer darkBackground = cursor.isNull(indexOfDarkBackground) ? null : Integer.valueOf(cursor.getInt(indexOfDarkBackground));
                            String darkForegroundValue = cursor.isNull(indexOfDarkForeground) ? null : cursor.getString(indexOfDarkForeground);
                            // The foreground text, null when the column is NULL, goes to the
                            // converter's static stringToList to rebuild the list that
                            // listToString stored.
                            List darkForeground = BigIntegerConverter.stringToList(darkForegroundValue);
                            Integer lightAngle = cursor.isNull(indexOfLightAngle) ? null : Integer.valueOf(cursor.getInt(indexOfLightAngle));
                            Integer lightBackground = cursor.isNull(indexOfLightBackground) ? null : Integer.valueOf(cursor.getInt(indexOfLightBackground));
                            String lightForegroundValue = cursor.isNull(indexOfLightForeground) ? null : cursor.getString(indexOfLightForeground);
                            List lightForeground = BigIntegerConverter.stringToList(lightForegroundValue);
                            // Arguments are positional and must match AssetInfo's constructor
                            // order; swapping two values of the same type, such as darkLogo and
                            // lightLogo, would still compile and mix them up.
                            list.add(new AssetInfo(id, assetName, shortname, assetDecimals, contract, family, category,
                                    darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark,
                                    evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status,
                                    familyName, tonTokenCode, darkAngle, darkBackground, darkForeground, lightAngle,
                                    lightBackground, lightForeground));
                        }
                    } finally {
                        // Closing in finally frees the cursor even when a column lookup or
                        // conversion throws midway; the query itself stays unreleased.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    // Any kind other than 0 lands here and needs a CredentialDaoImpl owner.
                    Cursor cursor = DBUtil.query(((CredentialDaoImpl) this.owner).database, this.query, false, null);
                    try {
                        // Reads only the first cell of the first row: 1 gives TRUE, 0 gives FALSE,
                        // and no rows at all also give FALSE.
                        return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
