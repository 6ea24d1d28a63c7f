package app.coinrate;

import android.database.Cursor;

import converter.BigIntegerConverter;
import db.AssetInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same mapping as AssetListQuery, but kind 0 reads only the first row and returns null if there is
 * none.
 */
public final class SingleAssetQuery implements Callable {
    public final int kind;
    public final Object owner;
    public final f1.s_2 query;

    public SingleAssetQuery(Object owner, f1.s_2 query, int kind) {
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
                    Cursor cursor = i1.b_2.a(dao.database, this.query);
                    AssetInfo asset;
                    try {
                        // Columns are resolved by name, so every listed column must be in the
                        // SELECT, whatever its position.
                        int indexOfIdCredential = i1.a_2.a(cursor, "id_credential");
                        int indexOfId = i1.a_2.a(cursor, "id");
                        int indexOfAssetName = i1.a_2.a(cursor, "asset_name");
                        int indexOfShortname = i1.a_2.a(cursor, "shortname");
                        int indexOfAssetDecimals = i1.a_2.a(cursor, "asset_decimals");
                        int indexOfContract = i1.a_2.a(cursor, "contract");
                        int indexOfFamily = i1.a_2.a(cursor, "family");
                        int indexOfCategory = i1.a_2.a(cursor, "category");
                        int indexOfDarkLogo = i1.a_2.a(cursor, "dark_logo");
                        int indexOfLightLogo = i1.a_2.a(cursor, "light_logo");
                        int indexOfAssetIndex = i1.a_2.a(cursor, "asset_index");
                        int indexOfAssetIsCashback = i1.a_2.a(cursor, "asset_is_cashback");
                        int indexOfEvmChainId = i1.a_2.a(cursor, "evm_chain_id");
                        int indexOfEvmFamily = i1.a_2.a(cursor, "evm_family");
                        int indexOfEvmChainIconDark = i1.a_2.a(cursor, "evm_chain_icon_dark");
                        int indexOfEvmChainIconLight = i1.a_2.a(cursor, "evm_chain_icon_light");
                        int indexOfEvmFamilyShortname = i1.a_2.a(cursor, "evm_family_shortname");
                        int indexOfEvmFamilyFullname = i1.a_2.a(cursor, "evm_family_fullname");
                        int indexOfParentAssetId = i1.a_2.a(cursor, "parent_asset_id");
                        int indexOfStatus = i1.a_2.a(cursor, "status");
                        int indexOfFamilyName = i1.a_2.a(cursor, "family_name");
                        int indexOfTonTokenCode = i1.a_2.a(cursor, "ton_token_code");
                        int indexOfDarkAngle = i1.a_2.a(cursor, "dark_angle");
                        int indexOfDarkBackground = i1.a_2.a(cursor, "dark_background");
                        int indexOfDarkForeground = i1.a_2.a(cursor, "dark_foreground");
                        int indexOfLightAngle = i1.a_2.a(cursor, "light_angle");
                        int indexOfLightBackground = i1.a_2.a(cursor, "light_background");
                        int indexOfLightForeground = i1.a_2.a(cursor, "light_foreground");
                        // Stays null when the query gives no rows, so callers must handle a
                        // missing asset.
                        asset = null;
                        // Only the first row is used; any further rows are ignored.
                        if (cursor.moveToFirst()) {
                            // The credential column is read but not part of the entity.
                            cursor.getInt(indexOfIdCredential);
                            String id = cursor.getString(indexOfId);
                            String assetName = cursor.getString(indexOfAssetName);
                            String shortname = cursor.getString(indexOfShortname);
                            int assetDecimals = cursor.getInt(indexOfAssetDecimals);
                            String contract = cursor.getString(indexOfContract);
                            String family = cursor.getString(indexOfFamily);
                            String category = cursor.getString(indexOfCategory);
                            // Each nullable column is checked with isNull before reading, so a
                            // NULL value maps to null and not to an empty or zero value.
                            String darkLogo = cursor.isNull(indexOfDarkLogo) ? null : cursor.getString(indexOfDarkLogo);
                            String lightLogo = cursor.isNull(indexOfLightLogo) ? null : cursor.getString(indexOfLightLogo);
                            int assetIndex = cursor.getInt(indexOfAssetIndex);
                            // Any nonzero stored integer is read as true.
                            boolean isCashback = cursor.getInt(indexOfAssetIsCashback) != 0;
                            // Kept as a boxed Long so that a missing chain id stays null.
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
                            // The appearance values are boxed Integers because their columns can
                            // be NULL.
                            Integer darkAngle = cursor.isNull(indexOfDarkAngle) ? null : Integer.valueOf(cursor.getInt(indexOfDarkAngle));
                            Integer darkBackground = cursor.isNull(indexOfDarkBackground) ? null : Integer.valueOf(cursor.getInt(indexOfDarkBackground));
                            String darkForegroundValue = cursor.isNull(indexOfDarkForeground) ? null : cursor.getString(indexOfDarkForeground);
                            // The stored string is turned back into a list; for a NULL column the
                            // converter is given null.
                            List darkForeground = BigIntegerConverter.stringToList(darkForegroundValue);
                            Integer lightAngle = cursor.isNull(indexOfLightAngle) ? null : Integer.valueOf(cursor.getInt(indexOfLightAngle));
                            Integer lightBackground = cursor.isNull(indexOfLightBackground) ? null : Integer.valueOf(cursor.getInt(indexOfLightBackground));
                            String lightForegroundValue = cursor.isNull(indexOfLightForeground) ? null : cursor.getString(indexOfLightForeground);
                            List lightForeground = BigIntegerConverter.stringToList(lightForegroundValue);
                            asset = new AssetInfo(id, assetName, shortname, assetDecimals, contract, family, category,
                                    darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark,
                                    evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status,
                                    familyName, tonTokenCode, darkAngle, darkBackground, darkForeground, lightAngle,
                                    lightBackground, lightForeground);
                        }
                    } finally {
                        cursor.close();
                    }
                    return asset;
                }
            default:
                {
                    f1.s_2 query = this.query;
                    Cursor cursor = i1.b_2.a(((CredentialDaoImpl) this.owner).database, query);
                    try {
                        // An empty result gives FALSE.
                        return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        cursor.close();
                        // The default kind releases its statement right after running, so its
                        // instance runs once; finalize then leaves it alone.
                        query.release();
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases here, because the default kind has already released in call().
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
