/*
 * Runs a prepared Room query and maps every result row into an AssetInfo, taking the database and
 * the BigIntegerConverter from the AssetDao2 it holds. Column positions are looked up by name
 * once, then each row is read, with nullable columns checked before reading and the two foreground
 * columns passed through the converter. The cursor is closed and the query released in one finally
 * block, so an instance serves a single call.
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

public final class AssetListQuery implements Callable<List<AssetInfo>> {

    /**
     * Prepared statement with its arguments already bound; it is released at the end of call, so
     * it must not be reused afterwards.
     */
    public final RoomSQLiteQuery roomSql;
    /**
     * Supplies both the database to query and the converter for the foreground columns.
     */
    public final AssetDao2 dao;

    public AssetListQuery(AssetDao2 dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.roomSql = roomSql;
    }


    @Override
    public List<AssetInfo> call() throws Exception {
        AppDatabase_Impl appDatabase = dao.database;
        BigIntegerConverter bigIntegerConverter = dao.converter;
        RoomSQLiteQuery sql = roomSql;
        // Opens the cursor on the calling thread; false turns off Room's optional cursor copy, and
        // null passes no cancellation signal.
        Cursor cursor = DBUtil.query(appDatabase, sql, false, null);
        try {
            // Each index is resolved by column name, so the mapping holds whatever order the
            // SELECT lists its columns in; a missing column throws before any row is read.
            int assetCredentialId2 = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int assetId2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int assetName2 = CursorUtil.getColumnIndexOrThrow(cursor, "asset_name");
            int assetShortName2 = CursorUtil.getColumnIndexOrThrow(cursor, "shortname");
            int assetDecimals2 = CursorUtil.getColumnIndexOrThrow(cursor, "asset_decimals");
            int assetContractId2 = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
            int assetFamily2 = CursorUtil.getColumnIndexOrThrow(cursor, "family");
            int assetCategoryId2 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int assetDarkLogo2 = CursorUtil.getColumnIndexOrThrow(cursor, "dark_logo");
            int assetLightLogo2 = CursorUtil.getColumnIndexOrThrow(cursor, "light_logo");
            int assetIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "asset_index");
            int isCashback2 = CursorUtil.getColumnIndexOrThrow(cursor, "asset_is_cashback");
            int chainId2 = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_id");
            int chainFamily2 = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family");
            int chainDarkLogo2 = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_dark");
            int chainLightLogo2 = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_light");
            int chainShortName2 = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_shortname");
            int chainFullName2 = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_fullname");
            int parentAssetId2 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_asset_id");
            int status2 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int familyId2 = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
            int contract2 = CursorUtil.getColumnIndexOrThrow(cursor, "ton_token_code");
            int dark_angle2 = CursorUtil.getColumnIndexOrThrow(cursor, "dark_angle");
            int dark_background2 = CursorUtil.getColumnIndexOrThrow(cursor, "dark_background");
            int dark_foreground2 = CursorUtil.getColumnIndexOrThrow(cursor, "dark_foreground");
            int light_angle2 = CursorUtil.getColumnIndexOrThrow(cursor, "light_angle");
            int light_background2 = CursorUtil.getColumnIndexOrThrow(cursor, "light_background");
            int light_foreground2 = CursorUtil.getColumnIndexOrThrow(cursor, "light_foreground");
            // Sized to the row count up front; a result with zero rows gives an empty list.
            List<AssetInfo> arrayList = new ArrayList<AssetInfo>(cursor.getCount());
            while (true) {
                // This is the loop's only exit: once the cursor moves past the last row the list
                // is returned, still inside try, so the finally block runs.
                if (!cursor.moveToNext()) {
                    return arrayList;
                }
                // The credential id is read but its value is dropped; AssetInfo takes no such
                // argument.
                cursor.getInt(assetCredentialId2);
                String id = cursor.getString(assetId2);
                String assetName = cursor.getString(assetName2);
                String shortname = cursor.getString(assetShortName2);
                int decimals = cursor.getInt(assetDecimals2);
                String contract = cursor.getString(assetContractId2);
                String family = cursor.getString(assetFamily2);
                String category = cursor.getString(assetCategoryId2);
                // Starts as null and is filled further down only when the light_foreground column
                // holds a value.
                String lightForeground = null;
                // Columns wrapped in an isNull check become null in AssetInfo when the row has no
                // value; the other columns are read directly.
                String logo = cursor.isNull(assetDarkLogo2) ? null : cursor.getString(assetDarkLogo2);
                String lightLogo = cursor.isNull(assetLightLogo2) ? null : cursor.getString(assetLightLogo2);
                int index = cursor.getInt(assetIndex2);
                // Stored as an integer: 0 maps to false, and any other value, such as 1, maps to
                // true.
                boolean cashback = cursor.getInt(isCashback2) != 0;
                // getLong returns a primitive, so the isNull check is what keeps a NULL chain id
                // distinct from 0.
                Long chainId = cursor.isNull(chainId2) ? null : cursor.getLong(chainId2);
                String chainFamily = cursor.isNull(chainFamily2) ? null : cursor.getString(chainFamily2);
                String chainDarkLogo = cursor.isNull(chainDarkLogo2) ? null : cursor.getString(chainDarkLogo2);
                String chainLightLogo = cursor.isNull(chainLightLogo2) ? null : cursor.getString(chainLightLogo2);
                String chainShortName = cursor.isNull(chainShortName2) ? null : cursor.getString(chainShortName2);
                String chainFullName = cursor.isNull(chainFullName2) ? null : cursor.getString(chainFullName2);
                String parentId = cursor.getString(parentAssetId2);
                Integer lightAngle = null;
                String status = cursor.getString(status2);
                String familyId = cursor.getString(familyId2);
                String tonTokenCode = cursor.isNull(contract2) ? null : cursor.getString(contract2);
                Integer darkAngle = cursor.isNull(dark_angle2) ? null : Integer.valueOf(cursor.getInt(dark_angle2));
                Integer darkBg = cursor.isNull(dark_background2) ? null : Integer.valueOf(cursor.getInt(dark_background2));
                String darkForeground = cursor.isNull(dark_foreground2) ? null : cursor.getString(dark_foreground2);
                // Throws NullPointerException here if the dao's converter is null, even though
                // toList is then called through the class.
                bigIntegerConverter.getClass();
                // Turns the stored dark foreground text, which may be null, into the list that
                // AssetInfo expects.
                List darkFg = BigIntegerConverter.toList(darkForeground);

                if (!cursor.isNull(light_angle2)) {
                    lightAngle = Integer.valueOf(cursor.getInt(light_angle2));
                }
                Integer lightBg = cursor.isNull(light_background2) ? null : Integer.valueOf(cursor.getInt(light_background2));
                if (!cursor.isNull(light_foreground2)) {
                    lightForeground = cursor.getString(light_foreground2);
                }
                // Same conversion for the light foreground, which is still null if its column was
                // NULL.
                List lightFg = BigIntegerConverter.toList(lightForeground);


                // Arguments are positional, so their order must match AssetInfo's constructor
                // exactly: identity fields, chain fields, then dark and light styling.
                AssetInfo assetInfo = new AssetInfo(id, assetName, shortname, decimals, contract, family, category, logo, lightLogo, index, cashback, chainId, chainFamily, chainDarkLogo, chainLightLogo,
                        chainShortName, chainFullName, parentId, status, familyId, tonTokenCode, darkAngle, darkBg, darkFg, lightAngle, lightBg, lightFg);
                arrayList.add(assetInfo);
            }
        } finally {
            // Runs on both return and exception: the cursor is closed and the query released, so
            // call can run only once per instance.
            cursor.close();
            roomSql.release();
        }
    }


}
