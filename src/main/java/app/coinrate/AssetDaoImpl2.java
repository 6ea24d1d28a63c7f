package app.coinrate;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-style data access for the assets table, which is read joined to asset_appearance through
 * parent_asset_id. Every reading query here goes through that join, except the lookups by
 * contract, the lookups by id in deleteByIds and the single-row query in getByOwner.
 */
public final class AssetDaoImpl2 extends AssetDao {
    public final AppDatabase_Impl database;
    public final AssetInsertAdapter insertionAdapter;
    public final u3.BigIntegerConverter converters;
    public final wallet.assets.TokenSyncStatements deleteAllStatement;

    public AssetDaoImpl2(AppDatabase_Impl appDatabase) {
        this.converters = new u3.BigIntegerConverter();
        this.database = appDatabase;
        this.insertionAdapter = new AssetInsertAdapter(appDatabase);
        this.deleteAllStatement = new wallet.assets.TokenSyncStatements(appDatabase, 1);
    }

    @Override // app.coinrate.AssetDao
    public final void replaceAll(final ArrayList list) {
        f1.n_2 roomDatabase = this.database;
        roomDatabase.c();
        try {
            super.replaceAll(list);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }

    @Override // app.coinrate.AssetDao
    public final void deleteAll() {
        // The order is fixed: b() before anything else, then acquire the shared statement, then
        // c() to begin and n() to mark success. k() always ends the transaction, and the statement
        // is handed back in the outer finally even if the delete throws.
        f1.n_2 roomDatabase = this.database;
        roomDatabase.b();
        f1.u_2 sharedSQLiteStatement = this.deleteAllStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.a();
        try {
            roomDatabase.c();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.n();
            } finally {
                roomDatabase.k();
            }
        } finally {
            sharedSQLiteStatement.c(acquire);
        }
    }

    @Override // app.coinrate.AssetDao
    public final Object findByName(String id, app.gateway.GetAssetByIdContinuation priceRateByCurrencyEntityNullable) {
        // There is one placeholder and the id is always bound. The join can add appearance
        // columns, which are null when no appearance row exists.
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(1, "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE id = ?");
        RoomSQLiteQuery.bindString(1, id);
        // Suspends through the given continuation. Each call gets a new CancellationSignal, so
        // cancelling one lookup does not affect another.
        return Pq.e_2.o(this.database, new CancellationSignal(), new AssetFirstQuery(this, RoomSQLiteQuery, 0), priceRateByCurrencyEntityNullable);
    }

    @Override // app.coinrate.AssetDao
    public final sn.r_2 getAll() {
        // The column list is spelled out in full. The reader in AssetIndexedListCallable
        // presumably depends on this column order, so adding, removing or reordering a column here
        // means changing it there too.
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(0, "SELECT `id_credential`, `id`, `asset_name`, `shortname`, `asset_decimals`, `contract`, `family`, `category`, `dark_logo`, `light_logo`, `asset_index`, `asset_is_cashback`, `evm_chain_id`, `evm_family`, `evm_chain_icon_dark`, `evm_chain_icon_light`, `evm_family_shortname`, `evm_family_fullname`, `parent_asset_id`, `status`, `family_name`, `ton_token_code`, `dark_angle`, `dark_background`, `dark_foreground`, `light_angle`, `light_background`, `light_foreground` FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id ");
        // The table array names both joined tables, so a write to either one re-runs the query.
        return h1.e_2.a(this.database, new String[]{"assets", "asset_appearance"}, new AssetIndexedListCallable(this, RoomSQLiteQuery));
    }

    @Override // app.coinrate.AssetDao
    public final sn.r_2 getByKeys(String search, String family, String category) {
        // Each filter is skipped when its first placeholder is NULL. The search text is bound four
        // times: once for the IS NULL test and once for each LIKE. For example, search "eth"
        // matches any name, shortname or contract that contains "eth".
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(8, "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR asset_name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' OR contract LIKE '%' || ? || '%') AND (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)");
        // The eight bindings must follow the order of the ? marks in the SQL: 1 to 4 are search, 5
        // and 6 are family, 7 and 8 are category.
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
        return h1.e_2.a(this.database, new String[]{"assets", "asset_appearance"}, new AssetListCallable(this, RoomSQLiteQuery));
    }

    @Override // app.coinrate.AssetDao
    public final sn.r_2 getByIds(List list) {
        // B5.x_2.e writes size placeholders into the IN list. The category placeholder comes last,
        // at index size + 1. For example, 3 families give "IN (?,?,?) and category = ?" with 4
        // arguments.
        StringBuilder builder = Nc.b_2.e("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE family IN (");
        int size = list.size();
        B5.x_2.e(size, builder);
        builder.append(") and category = ");
        builder.append("?");
        f1.s_2 query = f1.s_2.d(size + 1, builder.toString());
        int i = 1;
        for (String family : (List<String>) list) {
            query.bindString(i, family);
            i++;
        }
        // The category is fixed to "coin". The caller chooses only the families.
        query.bindString(size + 1, "coin");
        return h1.e_2.a(this.database, new String[]{"assets", "asset_appearance"}, new AssetListAltCallable(this, query));
    }

    @Override // app.coinrate.AssetDao
    public final Object updateByIds(List list, String family, jo.c_2 continuation) {
        // Selects by contract within one family and binds the family at size + 1. There is no
        // join, so only columns of the assets table come back.
        StringBuilder builder = Nc.b_2.e("SELECT * FROM assets WHERE contract in (");
        int size = list.size();
        B5.x_2.e(size, builder);
        builder.append(") AND family = ");
        builder.append("?");
        f1.s_2 query = f1.s_2.d(size + 1, builder.toString());
        int i = 1;
        for (String contract : (List<String>) list) {
            query.bindString(i, contract);
            i++;
        }
        query.bindString(size + 1, family);
        return Pq.e_2.o(this.database, new CancellationSignal(), new AssetListFromDbQuery(this, query), continuation);
    }

    @Override // app.coinrate.AssetDao
    public final wn.a_2 deleteByIds(List list) {
        // Despite the method name, this statement only selects rows by id. The argument count
        // equals size because there is no trailing placeholder.
        StringBuilder builder = Nc.b_2.e("SELECT * FROM assets WHERE id in (");
        int size = list.size();
        B5.x_2.e(size, builder);
        builder.append(")");
        f1.s_2 query = f1.s_2.d(size, builder.toString());
        int i = 1;
        for (String id : (List<String>) list) {
            query.bindString(i, id);
            i++;
        }
        AssetListQuery2 callable = new AssetListQuery2(this, query, 0);
        // Returns a deferred wrapper. Nothing runs until the returned value is consumed.
        D.T_2 roomScheduler = new D.T_2(callable, 1);
        return new wn.a_2(roomScheduler);
    }

    @Override // app.coinrate.AssetDao
    public final sn.r_2 getByOwner(String id) {
        // Reads only the assets table, with no join, and returns at most one row.
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(1, "SELECT * FROM assets WHERE id = ? LIMIT 1");
        RoomSQLiteQuery.bindString(1, id);
        return h1.e_2.a(this.database, new String[]{"assets"}, new AssetListOrFlagQuery(this, RoomSQLiteQuery, 0));
    }

    @Override // app.coinrate.AssetDao
    public final void insertAll(ArrayList list) {
        f1.n_2 __db = this.database;
        // b() runs before the transaction begins. If any insert fails, the whole batch is left
        // uncommitted.
        __db.b();
        __db.c();
        try {
            this.insertionAdapter.e(list);
            __db.n();
        } finally {
            __db.k();
        }
    }

    @Override // app.coinrate.AssetDao
    public final Flow<List<db.AssetInfo>> observeAll(String family, String category) {
        // Family and category are each bound twice, so a NULL value switches off that filter.
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(4, "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)");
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
        // Unlike family, category is bound with bindString even when it is null, so passing null
        // is handled differently here than in getByKeys.
        RoomSQLiteQuery.bindString(3, category);
        RoomSQLiteQuery.bindString(4, category);
        final f1.s_2 roomSQLiteQuery = RoomSQLiteQuery;
        final String[] tableNames = {"assets", "asset_appearance"};
        final Callable<List<db.AssetInfo>> callable = new Callable<List<db.AssetInfo>>() {
            @Override
            public final void finalize() {
                // The query is released only when this callable is garbage-collected, because the
                // flow re-runs call() each time the watched tables change.
                roomSQLiteQuery.release();
            }

            @Override
            public final List<db.AssetInfo> call() throws Exception {
                AssetDaoImpl2 assetDaoImpl = AssetDaoImpl2.this;
                Cursor cursor = i1.b_2.a(assetDaoImpl.database, roomSQLiteQuery);
                try {
                    int colIdCredential = i1.a_2.a(cursor, "id_credential");
                    int colId = i1.a_2.a(cursor, "id");
                    int colAssetName = i1.a_2.a(cursor, "asset_name");
                    int colShortname = i1.a_2.a(cursor, "shortname");
                    int colAssetDecimals = i1.a_2.a(cursor, "asset_decimals");
                    int colContract = i1.a_2.a(cursor, "contract");
                    int colFamily = i1.a_2.a(cursor, "family");
                    int colCategory = i1.a_2.a(cursor, "category");
                    int colDarkLogo = i1.a_2.a(cursor, "dark_logo");
                    int colLightLogo = i1.a_2.a(cursor, "light_logo");
                    int colAssetIndex = i1.a_2.a(cursor, "asset_index");
                    int colAssetIsCashback = i1.a_2.a(cursor, "asset_is_cashback");
                    int colEvmChainId = i1.a_2.a(cursor, "evm_chain_id");
                    int colEvmFamily = i1.a_2.a(cursor, "evm_family");
                    int colEvmChainIconDark = i1.a_2.a(cursor, "evm_chain_icon_dark");
                    int colEvmChainIconLight = i1.a_2.a(cursor, "evm_chain_icon_light");
                    int colEvmFamilyShortname = i1.a_2.a(cursor, "evm_family_shortname");
                    int colEvmFamilyFullname = i1.a_2.a(cursor, "evm_family_fullname");
                    int colParentAssetId = i1.a_2.a(cursor, "parent_asset_id");
                    int colStatus = i1.a_2.a(cursor, "status");
                    int colFamilyName = i1.a_2.a(cursor, "family_name");
                    int colTonTokenCode = i1.a_2.a(cursor, "ton_token_code");
                    int colDarkAngle = i1.a_2.a(cursor, "dark_angle");
                    int colDarkBackground = i1.a_2.a(cursor, "dark_background");
                    int colDarkForeground = i1.a_2.a(cursor, "dark_foreground");
                    int colLightAngle = i1.a_2.a(cursor, "light_angle");
                    int colLightBackground = i1.a_2.a(cursor, "light_background");
                    int colLightForeground = i1.a_2.a(cursor, "light_foreground");
                    // Column indexes are looked up by name once per run, so the reader does not
                    // depend on the order of SELECT * columns.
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
                        // Nullable columns are checked with isNull first. The others are read
                        // directly, and a null there becomes whatever the cursor returns.
                        String darkLogo = cursor.isNull(colDarkLogo) ? null : cursor.getString(colDarkLogo);
                        String lightLogo = cursor.isNull(colLightLogo) ? null : cursor.getString(colLightLogo);
                        int assetIndex = cursor.getInt(colAssetIndex);
                        boolean isCashback = cursor.getInt(colAssetIsCashback) != 0;
                        // The chain id is boxed so that a missing value stays null and is not
                        // turned into 0.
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
                        Integer darkAngle = cursor.isNull(colDarkAngle) ? null : Integer.valueOf(cursor.getInt(colDarkAngle));
                        Integer darkBackground = cursor.isNull(colDarkBackground) ? null : Integer.valueOf(cursor.getInt(colDarkBackground));
                        String darkForeground = cursor.isNull(colDarkForeground) ? null : cursor.getString(colDarkForeground);
                        assetDaoImpl.converters.getClass();
                        // The stored text is expanded into a list of strings, and a null column is
                        // passed straight to the converter.
                        List<String> darkForegroundList = u3.BigIntegerConverter.toStringList(darkForeground);
                        Integer lightAngle = cursor.isNull(colLightAngle) ? null : Integer.valueOf(cursor.getInt(colLightAngle));
                        Integer lightBackground = cursor.isNull(colLightBackground) ? null : Integer.valueOf(cursor.getInt(colLightBackground));
                        String lightForeground = cursor.isNull(colLightForeground) ? null : cursor.getString(colLightForeground);
                        List<String> lightForegroundList = u3.BigIntegerConverter.toStringList(lightForeground);
                        arrayList.add(new db.AssetInfo(id, assetName, shortname, decimals, contract, family, category, darkLogo, lightLogo, assetIndex, isCashback, evmChainId, evmFamily, evmChainIconDark, evmChainIconLight, evmFamilyShortname, evmFamilyFullname, parentAssetId, status, familyName, tonTokenCode, darkAngle, darkBackground, darkForegroundList, lightAngle, lightBackground, lightForegroundList));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        };
        return Pq.e_2.n(this.database, tableNames, callable);
    }

    @Override // app.coinrate.AssetDao
    public final Flow observeByIds(List list) {
        // The query matches getByIds, with family placeholders followed by category "coin", but it
        // returns a Flow that re-runs on changes to either table.
        StringBuilder builder = Nc.b_2.e("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE family IN (");
        int size = list.size();
        B5.x_2.e(size, builder);
        builder.append(") and category = ");
        builder.append("?");
        f1.s_2 query = f1.s_2.d(size + 1, builder.toString());
        int i = 1;
        for (String family : (List<String>) list) {
            query.bindString(i, family);
            i++;
        }
        query.bindString(size + 1, "coin");
        return Pq.e_2.n(this.database, new String[]{"assets", "asset_appearance"}, new AssetListQuery(this, query, 0));
    }

    @Override // app.coinrate.AssetDao
    public final sn.r_2 getByParent(String id) {
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(1, "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE id = ?");
        RoomSQLiteQuery.bindString(1, id);
        return h1.e_2.a(this.database, new String[]{"assets", "asset_appearance"}, new SingleAssetQuery(this, RoomSQLiteQuery, 0));
    }

    @Override // app.coinrate.AssetDao
    public final Object updateCredential(String search, String family, String category, jo.c_2 continuation) {
        // The binding rules are the same as in getByKeys, with the eight placeholders in the same
        // order, but this version is suspending.
        f1.s_2 RoomSQLiteQuery = f1.s_2.d(8, "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR asset_name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' OR contract LIKE '%' || ? || '%') AND (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)");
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
        return Pq.e_2.o(this.database, new CancellationSignal(), new FiatCurrencyListQuery(this, RoomSQLiteQuery), continuation);
    }

    @Override // app.coinrate.AssetDao
    public final Object upsertAll(List list, app.bitcoin.gateway.GetBtcAssetsAction getBtcAssetsAction) {
        // The query matches getByIds, but it runs once through the given action as a continuation.
        StringBuilder builder = Nc.b_2.e("SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE family IN (");
        int size = list.size();
        B5.x_2.e(size, builder);
        builder.append(") and category = ");
        builder.append("?");
        f1.s_2 query = f1.s_2.d(size + 1, builder.toString());
        int i = 1;
        for (String family : (List<String>) list) {
            query.bindString(i, family);
            i++;
        }
        query.bindString(size + 1, "coin");
        return Pq.e_2.o(this.database, new CancellationSignal(), new FiatCurrencyListReader(this, query), getBtcAssetsAction);
    }

}
