/*
 * Runs a prepared Room query and returns a single result, with kind choosing the owner type and
 * the result shape. Kind 0 reads an AssetDaoImpl2's database and maps at most the first row into
 * one AssetInfo, or null when nothing matches; other kinds read a CredentialDaoImpl's database and
 * return the first cell as a Boolean. The branches differ in who releases the query: kind 0 leaves
 * it for finalize, while other kinds release it at the end of call.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.AssetInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class SingleAssetQuery implements Callable {
    public final int kind;
    /**
     * Cast to AssetDaoImpl2 for kind 0 and to CredentialDaoImpl otherwise; the kind passed in must
     * match the owner's real type.
     */
    public final Object owner;
    /**
     * The statement with its bound arguments; it is released once, either in call or in finalize
     * depending on kind.
     */
    public final RoomSQLiteQuery query;

    public SingleAssetQuery(Object owner, RoomSQLiteQuery query, int kind) {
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
                    // Queried on whatever thread calls call, with no cursor copy and no
                    // cancellation signal.
                    Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                    AssetInfo asset;
                    try {
                        // Every index is resolved before the row is read, so a schema missing even
                        // one named column throws before any value is built.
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
                        // Starts as null so an empty result returns null and does not throw; with
                        // three matching rows only the first becomes the asset and the rest are
                        // ignored.
                        asset = null;
                        if (cursor.moveToFirst()) {
                            // The credential column is read but not part of the entity.
                            cursor.getInt(indexOfIdCredential);
                            String id = cursor.getString(indexOfId);
                            String assetName = cursor.getString(indexOfAssetName);
                            String shortname = cursor.getString(indexOfShortname);
                            // Primitive reads like this one, and the plain getString calls for id,
                            // name, contract, family, parent_asset_id and status, carry no NULL
                            // test; the isNull-guarded reads below do.
                            int assetDecimals = cursor.getInt(indexOfAssetDecimals);
                            String contract = cursor.getString(indexOfContract);
                            String family = cursor.getString(indexOfFamily);
                            String category = cursor.getString(indexOfCategory);
                            String darkLogo = cursor.isNull(indexOfDarkLogo) ? null : cursor.getString(indexOfDarkLogo);
                            String lightLogo = cursor.isNull(indexOfLightLogo) ? null : cursor.getString(indexOfLightLogo);
                            int assetIndex = cursor.getInt(indexOfAssetIndex);
                            // Any non-zero flag means true: a stored 1 becomes true, a stored 0
                            // false.
                            boolean isCashback = cursor.getInt(indexOfAssetIsCashback) != 0;
                            // Nullable numeric columns are boxed: NULL yields null and a stored 1
                            // yields Long 1.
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
                            // The angle and background ints are boxed the same way, so absent
                            // appearance data reaches AssetInfo as nulls.
                            Integer darkAngle = cursor.isNull(indexOfDarkAngle) ? null : Integer.valueOf(cursor.getInt(indexOfDarkAngle));
                            Integer darkBackground = cursor.isNull(indexOfDarkBackground) ? null : Integer.valueOf(cursor.getInt(indexOfDarkBackground));
                            String darkForegroundValue = cursor.isNull(indexOfDarkForeground) ? null : cursor.getString(indexOfDarkForeground);
                            // stringToList is called even when the text is null, so its handling
                            // of null decides what darkForeground holds for a row without
                            // appearance data.
                            List darkForeground = BigIntegerConverter.stringToList(darkForegroundValue);
                            Integer lightAngle = cursor.isNull(indexOfLightAngle) ? null : Integer.valueOf(cursor.getInt(indexOfLightAngle));
                            Integer lightBackground = cursor.isNull(indexOfLightBackground) ? null : Integer.valueOf(cursor.getInt(indexOfLightBackground));
                            String lightForegroundValue = cursor.isNull(indexOfLightForeground) ? null : cursor.getString(indexOfLightForeground);
                            List lightForeground = BigIntegerConverter.stringToList(lightForegroundValue);
                            // Positional arguments must follow AssetInfo's constructor order; the
                            // call is the same one AssetListQuery makes for each row.
                            asset = new AssetInfo(id, assetName, shortname, assetDecimals, contract, family, category,
                                    darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark,
                                    evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status,
                                    familyName, tonTokenCode, darkAngle, darkBackground, darkForeground, lightAngle,
                                    lightBackground, lightForeground);
                        }
                    } finally {
                        // The cursor is closed on every path, thrown column lookups included; the
                        // query stays alive for finalize.
                        cursor.close();
                    }
                    return asset;
                }
            default:
                {
                    // Held in a local so the finally block releases the same query instance that
                    // was run.
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(((CredentialDaoImpl) this.owner).database, query, false, null);
                    try {
                        // First cell of the first row only: 1 gives TRUE, 0 gives FALSE, an empty
                        // result gives FALSE.
                        return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        cursor.close();
                        // Released right after its single use, which makes this branch one-shot: a
                        // second call would run a query that is already released.
                        query.release();
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
