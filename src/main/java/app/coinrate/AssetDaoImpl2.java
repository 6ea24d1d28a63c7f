/*
 * Reads and writes asset rows through Room, mostly with a LEFT JOIN to asset_appearance on
 * parent_asset_id. Each query method builds its SQL, binds every placeholder into a pooled
 * RoomSQLiteQuery, and passes it to a callable that maps the cursor. That callable then runs in
 * one of three ways: once as a suspending call, once per subscription as an Rx Single, or again
 * and again as a Flowable or Flow that re-queries whenever a listed table is invalidated. The
 * write methods run their statements inside a transaction on the shared database, so partial
 * changes roll back.
 */
package app.coinrate;

import converters.BigIntegerConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class AssetDaoImpl2 extends AssetDao {
    /**
     * Room database that every query and transaction runs against; it is also the invalidation
     * source for the observable queries.
     */
    public final AppDatabase_Impl database;
    /**
     * Adapter that writes each entity of a list; used by insertAll.
     */
    public final AssetInsertAdapter insertionAdapter;
    /**
     * Converter instance kept for the row mapping in observeAll, which calls its static list
     * conversion.
     */
    public final BigIntegerConverter converters;
    /**
     * Shared statement run by deleteAll. Room hands out one compiled statement and compiles a
     * fresh one only when that one is already in use, so every acquire must be matched by a
     * release.
     */
    public final wallet.assets.TokenSyncStatements deleteAllStatement;

    public AssetDaoImpl2(AppDatabase_Impl appDatabase) {
        this.converters = new BigIntegerConverter();
        this.database = appDatabase;
        this.insertionAdapter = new AssetInsertAdapter(appDatabase);
        this.deleteAllStatement = new wallet.assets.TokenSyncStatements(appDatabase, 1);
    }

    /**
     * Runs the inherited replaceAll inside one transaction, so all its steps commit together. If
     * super.replaceAll throws, setTransactionSuccessful is skipped and endTransaction rolls
     * everything back.
     */
    @Override // app.coinrate.AssetDao
    public final void replaceAll(final ArrayList list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            super.replaceAll(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.coinrate.AssetDao
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        // Throws when called from a coroutine context inherited from a suspending transaction but
        // not on that transaction's thread.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared slot even when the delete or the commit throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Selects by the id column, bound as the only parameter. CoroutinesRoom.execute suspends the
     * caller and runs the query outside a transaction (false). The CancellationSignal lets
     * cancelling the coroutine abort a running query.
     */
    @Override // app.coinrate.AssetDao
    public final Object findByName(String id, Continuation priceRateByCurrencyEntityNullable) {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE id = ?", 1);
        RoomSQLiteQuery.bindString(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AssetFirstQuery(this, RoomSQLiteQuery, 0), priceRateByCurrencyEntityNullable);
    }

    /**
     * Lists every column explicitly, asset columns first and then appearance columns. Assets
     * without an appearance row still appear, with their appearance columns NULL from the LEFT
     * JOIN. The Flowable re-runs the query and emits again whenever assets or asset_appearance is
     * invalidated.
     */
    @Override // app.coinrate.AssetDao
    public final Flowable getAll() {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT `id_credential`, `id`, `asset_name`, `shortname`, `asset_decimals`, `contract`, `family`, `category`, `dark_logo`, `light_logo`, `asset_index`, `asset_is_cashback`, `evm_chain_id`, `evm_family`, `evm_chain_icon_dark`, `evm_chain_icon_light`, `evm_family_shortname`, `evm_family_fullname`, `parent_asset_id`, `status`, `family_name`, `ton_token_code`, `dark_angle`, `dark_background`, `dark_foreground`, `light_angle`, `light_background`, `light_foreground` FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id ", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"assets", "asset_appearance"}, new AssetIndexedListCallable(this, RoomSQLiteQuery));
    }

    /**
     * Each filter is optional: a null argument binds NULL, so its "? IS NULL" test is true and the
     * filter drops out. search fills four placeholders (the null test plus three substring LIKE
     * tests on asset_name, shortname and contract), and family and category fill two each, eight
     * in all. Example: search "eth", family null, category "coin" binds eth, eth, eth, eth, NULL,
     * NULL, coin, coin, returning coin assets of any family whose name, shortname or contract
     * contains eth.
     */
    @Override // app.coinrate.AssetDao
    public final Flowable getByKeys(String search, String family, String category) {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR asset_name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' OR contract LIKE '%' || ? || '%') AND (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)", 8);
        if (search == null) {
            RoomSQLiteQuery.bindNull(1);
        } else {
            RoomSQLiteQuery.bindString(1, search);
        }
        if (search == null) {
            RoomSQLiteQuery.bindNull(2);
        } else {
            RoomSQLiteQuery.bindString(2, search);
        }
        if (search == null) {
            RoomSQLiteQuery.bindNull(3);
        } else {
            RoomSQLiteQuery.bindString(3, search);
        }
        if (search == null) {
            RoomSQLiteQuery.bindNull(4);
        } else {
            RoomSQLiteQuery.bindString(4, search);
        }
        // Positions 5 and 6 are the family null test and the family comparison; the binding order
        // here must follow the placeholders in the SQL.
        if (family == null) {
            RoomSQLiteQuery.bindNull(5);
        } else {
            RoomSQLiteQuery.bindString(5, family);
        }
        if (family == null) {
            RoomSQLiteQuery.bindNull(6);
        } else {
            RoomSQLiteQuery.bindString(6, family);
        }
        if (category == null) {
            RoomSQLiteQuery.bindNull(7);
        } else {
            RoomSQLiteQuery.bindString(7, category);
        }
        if (category == null) {
            RoomSQLiteQuery.bindNull(8);
        } else {
            RoomSQLiteQuery.bindString(8, category);
        }
        return RxRoom.createFlowable(this.database, false, new String[]{"assets", "asset_appearance"}, new AssetListCallable(this, RoomSQLiteQuery));
    }

    /**
     * Builds "family IN (?,...,?)" with one placeholder per list element, then a last placeholder
     * for category that is always bound to the literal coin. Example: list [a, b] gives "IN (?,?)
     * and category = ?" bound a, b, coin, so size + 1 arguments are declared.
     */
    @Override // app.coinrate.AssetDao
    public final Flowable getByIds(List list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE family IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") and category = ");
        builder.append("?");
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        int i = 1;
        for (String family : (List<String>) list) {
            query.bindString(i, family);
            i++;
        }
        query.bindString(size + 1, "coin");
        return RxRoom.createFlowable(this.database, false, new String[]{"assets", "asset_appearance"}, new AssetListAltCallable(this, query));
    }

    /**
     * Selects assets whose contract is in the list and whose family equals the given value.
     * Contracts take positions 1 to size and family takes size + 1. The query runs once as a
     * cancellable suspending call.
     */
    @Override // app.coinrate.AssetDao
    public final Object updateByIds(List list, String family, Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM assets WHERE contract in (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND family = ");
        builder.append("?");
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        int i = 1;
        for (String contract : (List<String>) list) {
            query.bindString(i, contract);
            i++;
        }
        query.bindString(size + 1, family);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AssetListFromDbQuery(this, query), continuation);
    }

    /**
     * Selects assets whose id is in the list and wraps the mapping callable in a Single. The
     * Single runs the query on each subscription and does not watch for later table changes.
     */
    @Override // app.coinrate.AssetDao
    public final Single deleteByIds(List list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM assets WHERE id in (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        for (String id : (List<String>) list) {
            query.bindString(i, id);
            i++;
        }
        AssetListQuery2 callable = new AssetListQuery2(this, query, 0);
        return RxRoom.createSingle(callable);
    }

    /**
     * Same id IN query as deleteByIds, but as a Flowable. Only assets is observed, because this
     * query does not join asset_appearance.
     */
    @Override // app.coinrate.AssetDao
    public final Flowable observeAssetRowsByIds(List list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM assets WHERE id in (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        for (String id : (List<String>) list) {
            query.bindString(i, id);
            i++;
        }
        return RxRoom.createFlowable(this.database, false, new String[]{"assets"}, new AssetListQuery2(this, query, 0));
    }

    /**
     * Selects at most one asset by id (LIMIT 1) and emits again whenever assets changes.
     */
    @Override // app.coinrate.AssetDao
    public final Flowable getByOwner(String id) {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE id = ? LIMIT 1", 1);
        RoomSQLiteQuery.bindString(1, id);
        return RxRoom.createFlowable(this.database, false, new String[]{"assets"}, new AssetListOrFlagQuery(this, RoomSQLiteQuery, 0));
    }

    /**
     * Inserts the whole list in one transaction, so if the adapter throws on any element, none of
     * the list is kept.
     */
    @Override // app.coinrate.AssetDao
    public final void insertAll(ArrayList list) {
        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Observes assets joined with their appearance, optionally filtered by family and category; a
     * null argument binds NULL to both of its placeholders, which turns that filter off. Example:
     * family "x", category null binds x, x, NULL, NULL and emits every asset of family x. The Flow
     * re-runs the callable each time assets or asset_appearance changes.
     */
    @Override // app.coinrate.AssetDao
    public final Flow<List<db.AssetInfo>> observeAll(String family, String category) {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)", 4);
        if (family == null) {
            RoomSQLiteQuery.bindNull(1);
        } else {
            RoomSQLiteQuery.bindString(1, family);
        }
        if (family == null) {
            RoomSQLiteQuery.bindNull(2);
        } else {
            RoomSQLiteQuery.bindString(2, family);
        }
        if (category == null) {
            RoomSQLiteQuery.bindNull(3);
            RoomSQLiteQuery.bindNull(4);
        } else {
            RoomSQLiteQuery.bindString(3, category);
            RoomSQLiteQuery.bindString(4, category);
        }
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery;
        final String[] tableNames = {"assets", "asset_appearance"};
        // Maps every row to db.AssetInfo by column name, so the column order of SELECT * does not
        // matter, but any missing column makes getColumnIndexOrThrow throw.
        final Callable<List<db.AssetInfo>> callable = new Callable<List<db.AssetInfo>>() {
            @Override
            public final void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public final List<db.AssetInfo> call() throws Exception {
                AssetDaoImpl2 assetDaoImpl = AssetDaoImpl2.this;
                Cursor cursor = DBUtil.query(assetDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    int colIdCredential = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int colId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int colAssetName = CursorUtil.getColumnIndexOrThrow(cursor, "asset_name");
                    int colShortname = CursorUtil.getColumnIndexOrThrow(cursor, "shortname");
                    int colAssetDecimals = CursorUtil.getColumnIndexOrThrow(cursor, "asset_decimals");
                    int colContract = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
                    int colFamily = CursorUtil.getColumnIndexOrThrow(cursor, "family");
                    int colCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int colDarkLogo = CursorUtil.getColumnIndexOrThrow(cursor, "dark_logo");
                    int colLightLogo = CursorUtil.getColumnIndexOrThrow(cursor, "light_logo");
                    int colAssetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_index");
                    int colAssetIsCashback = CursorUtil.getColumnIndexOrThrow(cursor, "asset_is_cashback");
                    int colEvmChainId = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_id");
                    int colEvmFamily = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family");
                    int colEvmChainIconDark = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_dark");
                    int colEvmChainIconLight = CursorUtil.getColumnIndexOrThrow(cursor, "evm_chain_icon_light");
                    int colEvmFamilyShortname = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_shortname");
                    int colEvmFamilyFullname = CursorUtil.getColumnIndexOrThrow(cursor, "evm_family_fullname");
                    int colParentAssetId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_asset_id");
                    int colStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int colFamilyName = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
                    int colTonTokenCode = CursorUtil.getColumnIndexOrThrow(cursor, "ton_token_code");
                    int colDarkAngle = CursorUtil.getColumnIndexOrThrow(cursor, "dark_angle");
                    int colDarkBackground = CursorUtil.getColumnIndexOrThrow(cursor, "dark_background");
                    int colDarkForeground = CursorUtil.getColumnIndexOrThrow(cursor, "dark_foreground");
                    int colLightAngle = CursorUtil.getColumnIndexOrThrow(cursor, "light_angle");
                    int colLightBackground = CursorUtil.getColumnIndexOrThrow(cursor, "light_background");
                    int colLightForeground = CursorUtil.getColumnIndexOrThrow(cursor, "light_foreground");
                    // Sized to the row count so the list does not grow while it fills.
                    ArrayList<db.AssetInfo> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id_credential is read but not passed on
                        cursor.getInt(colIdCredential);
                        String id = cursor.getString(colId);
                        String assetName = cursor.getString(colAssetName);
                        String shortname = cursor.getString(colShortname);
                        int decimals = cursor.getInt(colAssetDecimals);
                        String contract = cursor.getString(colContract);
                        String family = cursor.getString(colFamily);
                        String category = cursor.getString(colCategory);
                        // Nullable columns are tested with isNull before reading, so SQL NULL
                        // becomes a Java null instead of a default such as 0 from getInt.
                        String darkLogo = cursor.isNull(colDarkLogo) ? null : cursor.getString(colDarkLogo);
                        String lightLogo = cursor.isNull(colLightLogo) ? null : cursor.getString(colLightLogo);
                        int assetIndex = cursor.getInt(colAssetIndex);
                        // Stored as an integer; any non-zero value maps to true.
                        boolean isCashback = cursor.getInt(colAssetIsCashback) != 0;
                        Long evmChainId = cursor.isNull(colEvmChainId) ? null : Long.valueOf(cursor.getLong(colEvmChainId));
                        String evmFamily = cursor.isNull(colEvmFamily) ? null : cursor.getString(colEvmFamily);
                        String evmChainIconDark = cursor.isNull(colEvmChainIconDark) ? null : cursor.getString(colEvmChainIconDark);
                        String evmChainIconLight = cursor.isNull(colEvmChainIconLight) ? null : cursor.getString(colEvmChainIconLight);
                        String evmFamilyShortname = cursor.isNull(colEvmFamilyShortname) ? null : cursor.getString(colEvmFamilyShortname);
                        String evmFamilyFullname = cursor.isNull(colEvmFamilyFullname) ? null : cursor.getString(colEvmFamilyFullname);
                        String parentAssetId = cursor.getString(colParentAssetId);
                        String status = cursor.getString(colStatus);
                        String familyName = cursor.getString(colFamilyName);
                        String tonTokenCode = cursor.isNull(colTonTokenCode) ? null : cursor.getString(colTonTokenCode);
                        // The appearance columns come from the LEFT JOIN and are NULL for any
                        // asset without a matching asset_appearance row, so all of them are read
                        // as nullable.
                        Integer darkAngle = cursor.isNull(colDarkAngle) ? null : Integer.valueOf(cursor.getInt(colDarkAngle));
                        Integer darkBackground = cursor.isNull(colDarkBackground) ? null : Integer.valueOf(cursor.getInt(colDarkBackground));
                        String darkForeground = cursor.isNull(colDarkForeground) ? null : cursor.getString(colDarkForeground);
                        assetDaoImpl.converters.getClass();
                        // The stored foreground text becomes a List<String> through the converter;
                        // the light foreground below is converted the same way.
                        List<String> darkForegroundList = BigIntegerConverter.toStringList(darkForeground);
                        Integer lightAngle = cursor.isNull(colLightAngle) ? null : Integer.valueOf(cursor.getInt(colLightAngle));
                        Integer lightBackground = cursor.isNull(colLightBackground) ? null : Integer.valueOf(cursor.getInt(colLightBackground));
                        String lightForeground = cursor.isNull(colLightForeground) ? null : cursor.getString(colLightForeground);
                        List<String> lightForegroundList = BigIntegerConverter.toStringList(lightForeground);
                        arrayList.add(new db.AssetInfo(id, assetName, shortname, decimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, tonTokenCode, darkAngle, darkBackground, darkForegroundList, lightAngle, lightBackground, lightForegroundList));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    /**
     * Same family IN list with category fixed to coin as getByIds, returned as a coroutine Flow
     * instead of a Flowable.
     */
    @Override // app.coinrate.AssetDao
    public final Flow observeByIds(List list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE family IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") and category = ");
        builder.append("?");
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        int i = 1;
        for (String family : (List<String>) list) {
            query.bindString(i, family);
            i++;
        }
        query.bindString(size + 1, "coin");
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"assets", "asset_appearance"}, new AssetListQuery(this, query, 0));
    }

    /**
     * Selects by id with the same SQL as findByName and returns it as a Flowable that observes
     * both joined tables.
     */
    @Override // app.coinrate.AssetDao
    public final Flowable getByParent(String id) {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE id = ?", 1);
        RoomSQLiteQuery.bindString(1, id);
        return RxRoom.createFlowable(this.database, false, new String[]{"assets", "asset_appearance"}, new SingleAssetQuery(this, RoomSQLiteQuery, 0));
    }

    /**
     * Applies the same optional search, family and category filter as getByKeys, bound the same
     * way, but runs it once as a suspending query instead of an observable stream.
     */
    @Override // app.coinrate.AssetDao
    public final Object updateCredential(String search, String family, String category, Continuation continuation) {
        RoomSQLiteQuery RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR asset_name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' OR contract LIKE '%' || ? || '%') AND (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)", 8);
        if (search == null) {
            RoomSQLiteQuery.bindNull(1);
        } else {
            RoomSQLiteQuery.bindString(1, search);
        }
        if (search == null) {
            RoomSQLiteQuery.bindNull(2);
        } else {
            RoomSQLiteQuery.bindString(2, search);
        }
        if (search == null) {
            RoomSQLiteQuery.bindNull(3);
        } else {
            RoomSQLiteQuery.bindString(3, search);
        }
        if (search == null) {
            RoomSQLiteQuery.bindNull(4);
        } else {
            RoomSQLiteQuery.bindString(4, search);
        }
        if (family == null) {
            RoomSQLiteQuery.bindNull(5);
        } else {
            RoomSQLiteQuery.bindString(5, family);
        }
        if (family == null) {
            RoomSQLiteQuery.bindNull(6);
        } else {
            RoomSQLiteQuery.bindString(6, family);
        }
        if (category == null) {
            RoomSQLiteQuery.bindNull(7);
        } else {
            RoomSQLiteQuery.bindString(7, category);
        }
        if (category == null) {
            RoomSQLiteQuery.bindNull(8);
        } else {
            RoomSQLiteQuery.bindString(8, category);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FiatCurrencyListQuery(this, RoomSQLiteQuery), continuation);
    }

    /**
     * Selects joined assets whose family is in the list, with category bound to coin as in
     * getByIds, and runs the query once as a suspending call.
     */
    @Override // app.coinrate.AssetDao
    public final Object upsertAll(List list, Continuation getBtcAssetsAction) {
        StringBuilder builder = new StringBuilder("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE family IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") and category = ");
        builder.append("?");
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        int i = 1;
        for (String family : (List<String>) list) {
            query.bindString(i, family);
            i++;
        }
        query.bindString(size + 1, "coin");
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FiatCurrencyListQuery(this, query), getBtcAssetsAction);
    }

}
