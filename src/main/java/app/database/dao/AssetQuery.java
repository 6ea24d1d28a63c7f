/*
 * Maps each row of a prepared Room query to an AssetInfo, using the same columns in the same order
 * as the list query and the database and BigIntegerConverter held by its AssetDao2. It differs in
 * lifetime: call closes only its cursor, while the query itself is released in finalize, so the
 * same instance can run call repeatedly.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import converters.BigIntegerConverter;
import db.AssetInfo;

public final class AssetQuery implements Callable<List<AssetInfo>> {

    /**
     * Stays bound across calls; only finalize releases it.
     */
    public final RoomSQLiteQuery roomSql;
    /**
     * Source of the database and of the converter instance used for the foreground columns.
     */
    public final AssetDao2 dao;

    public AssetQuery(AssetDao2 dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.roomSql = roomSql;
    }


    @Override
    public List<AssetInfo> call() throws Exception {
        AppDatabase_Impl appDatabase = dao.database;
        BigIntegerConverter converter = dao.converter;
        RoomSQLiteQuery sql = roomSql;

        // Each call opens a fresh cursor on the calling thread, with no cursor copy and no
        // cancellation signal.
        Cursor query = DBUtil.query(appDatabase, sql, false, null);
        try {

            // Indices are resolved by name on every call, since each run gets a new cursor; a
            // missing column throws before any row is mapped.
            int assetCredentialId = CursorUtil.getColumnIndexOrThrow(query, "id_credential");
            int assetId = CursorUtil.getColumnIndexOrThrow(query, "id");
            int assetName = CursorUtil.getColumnIndexOrThrow(query, "asset_name");
            int assetShortName = CursorUtil.getColumnIndexOrThrow(query, "shortname");
            int assetDecimals = CursorUtil.getColumnIndexOrThrow(query, "asset_decimals");
            int assetContractId = CursorUtil.getColumnIndexOrThrow(query, "contract");
            int assetFamily = CursorUtil.getColumnIndexOrThrow(query, "family");
            int assetCategoryId = CursorUtil.getColumnIndexOrThrow(query, "category");
            int assetDarkLogo = CursorUtil.getColumnIndexOrThrow(query, "dark_logo");
            int assetLightLogo = CursorUtil.getColumnIndexOrThrow(query, "light_logo");
            int assetIndex = CursorUtil.getColumnIndexOrThrow(query, "asset_index");
            int isCashback = CursorUtil.getColumnIndexOrThrow(query, "asset_is_cashback");
            int chainId = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_id");
            int chainFamily = CursorUtil.getColumnIndexOrThrow(query, "evm_family");
            int chainDarkLogo = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_icon_dark");
            int chainLightLogo = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_icon_light");
            int chainShortName = CursorUtil.getColumnIndexOrThrow(query, "evm_family_shortname");
            int chainFullName = CursorUtil.getColumnIndexOrThrow(query, "evm_family_fullname");
            int parentAssetId = CursorUtil.getColumnIndexOrThrow(query, "parent_asset_id");
            int status = CursorUtil.getColumnIndexOrThrow(query, "status");
            int familyId = CursorUtil.getColumnIndexOrThrow(query, "family_name");
            int contract = CursorUtil.getColumnIndexOrThrow(query, "ton_token_code");
            int dark_angle = CursorUtil.getColumnIndexOrThrow(query, "dark_angle");
            int dark_background = CursorUtil.getColumnIndexOrThrow(query, "dark_background");
            int dark_foreground = CursorUtil.getColumnIndexOrThrow(query, "dark_foreground");

            int light_angle = CursorUtil.getColumnIndexOrThrow(query, "light_angle");
            int light_background = CursorUtil.getColumnIndexOrThrow(query, "light_background");
            int light_foreground = CursorUtil.getColumnIndexOrThrow(query, "light_foreground");


            // Presized to the row count so the list does not grow while rows are added.
            List<AssetInfo> arrayList = new ArrayList<>(query.getCount());
            // Ends when moveToNext reports no further row; with zero rows the body never runs and
            // an empty list is returned.
            while (query.moveToNext()) {

                // Read and discarded; no AssetInfo argument takes the credential id.
                query.getInt(assetCredentialId);
                String id = query.getString(assetId);
                String name = query.getString(assetName);
                String shortName = query.getString(assetShortName);
                int decimals = query.getInt(assetDecimals);
                String contractId = query.getString(assetContractId);
                String family = query.getString(assetFamily);
                String category = query.getString(assetCategoryId);
                // Logo columns may be NULL and are passed on as null; the columns above them are
                // read without a check.
                String darkLogo = query.isNull(assetDarkLogo) ? null : query.getString(assetDarkLogo);
                String lightLogo = query.isNull(assetLightLogo) ? null : query.getString(assetLightLogo);
                int index = query.getInt(assetIndex);
                // Nonzero means true, so 1 gives true and 0 gives false.
                boolean is = query.getInt(isCashback) != 0;

                // Boxed only for a present value, so a NULL chain id stays null instead of
                // becoming 0.
                Long evmChainId = (query.isNull(chainId) ? null : query.getLong(chainId));

                String evmFamily = query.isNull(chainFamily) ? null : query.getString(chainFamily);
                String evmLogoDark = query.isNull(chainDarkLogo) ? null : query.getString(chainDarkLogo);
                String evmLogoLight = query.isNull(chainLightLogo) ? null : query.getString(chainLightLogo);
                String evmShortname = query.isNull(chainShortName) ? null : query.getString(chainShortName);
                String evmFullname = query.isNull(chainFullName) ? null : query.getString(chainFullName);

                String parentId = query.getString(parentAssetId);
                String statusId = query.getString(status);
                // The family_name column fills AssetInfo's family-id slot.
                String tonFamily = query.getString(familyId);


                String tonTokenCode = query.isNull(contract) ? null : query.getString(contract);

                // The int is auto-boxed only for non-null rows, so a NULL angle stays null rather
                // than 0.
                Integer darkAngle = query.isNull(dark_angle) ? null : query.getInt(dark_angle);
                Integer darkBackground = query.isNull(dark_background) ? null : query.getInt(dark_background);
                String darkForeground = query.isNull(dark_foreground) ? null : query.getString(dark_foreground);

                // Converted through the dao's converter instance; the text passed in may be null.
                List darkFg = converter.toList(darkForeground);

                Integer lightAngle = query.isNull(light_angle) ? null : query.getInt(light_angle);
                Integer lightBackground = query.isNull(light_background) ? null : query.getInt(light_background);
                String lightForeground = query.isNull(light_foreground) ? null : query.getString(light_foreground);

                List lightFg = converter.toList(lightForeground);


                // Positional arguments; their order must match AssetInfo's constructor, with the
                // dark styling triple before the light one.
                AssetInfo assetInfo = new AssetInfo(id, name, shortName, decimals, contractId, family, category, darkLogo, lightLogo, index, is, evmChainId,
                        evmFamily, evmLogoDark, evmLogoLight, evmShortname, evmFullname, parentId, statusId, tonFamily, tonTokenCode, darkAngle, darkBackground, darkFg,
                        lightAngle, lightBackground, lightFg);

                arrayList.add(assetInfo);
            }
            // Returned after the loop; the finally block still closes the cursor before control
            // leaves.
            return arrayList;
        } finally {
            // Only the cursor is closed here, which leaves the query bound for the next call.
            query.close();
        }
    }

    // The query is released only when this callable is garbage-collected, so it can be re-run.
    @Override
    public void finalize() {
        roomSql.release();
    }
}
