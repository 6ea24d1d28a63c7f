/*
 * Writes DbAsset objects into the assets table through Room's EntityInsertionAdapter, which
 * prepares the statement from createQuery and calls bind once per entity before executing it. The
 * 22 placeholders are filled by 1-based position, so the column list and the order of bind calls
 * must stay aligned. Because of INSERT OR REPLACE, a row whose key already exists is replaced
 * rather than causing a conflict error.
 */
package app.coinrate;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.DbAsset;

public final class AssetInsertAdapter extends EntityInsertionAdapter<DbAsset> {
    public AssetInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Adding a column means adding a placeholder and a bind call at the matching position; both
     * the column list and the question marks number 22.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `assets` (`id_credential`,`id`,`asset_name`,`shortname`,`asset_decimals`,`contract`,`family`,`category`,`dark_logo`,`light_logo`,`asset_index`,`asset_is_cashback`,`evm_chain_id`,`evm_family`,`evm_chain_icon_dark`,`evm_chain_icon_light`,`evm_family_shortname`,`evm_family_fullname`,`parent_asset_id`,`status`,`family_name`,`ton_token_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DbAsset dbAsset) {
        DbAsset dbAsset2 = dbAsset;
        // Integer fields widen to long because SQLite binds whole numbers through bindLong.
        supportSQLiteStatement.bindLong(1, (long) dbAsset2.credentialId);
        supportSQLiteStatement.bindString(2, dbAsset2.id);
        supportSQLiteStatement.bindString(3, dbAsset2.name);
        supportSQLiteStatement.bindString(4, dbAsset2.shortName);
        supportSQLiteStatement.bindLong(5, (long) dbAsset2.decimals);
        supportSQLiteStatement.bindString(6, dbAsset2.contract);
        supportSQLiteStatement.bindString(7, dbAsset2.family);
        supportSQLiteStatement.bindString(8, dbAsset2.category);
        // Each nullable field binds SQL NULL explicitly when absent; the str variable is reused
        // for every such field.
        String str = dbAsset2.darkLogo;
        if (str == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str);
        }
        str = dbAsset2.lightLogo;
        if (str == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str);
        }
        supportSQLiteStatement.bindLong(11, (long) dbAsset2.index);
        // The boolean is stored as 1 or 0, which the reading callables turn back into true for any
        // nonzero value.
        supportSQLiteStatement.bindLong(12, (long) (dbAsset2.isCashback ? 1 : 0));
        // A null evmChainId becomes SQL NULL rather than 0, so an absent chain id stays
        // distinguishable from a real one.
        Long l = dbAsset2.evmChainId;
        if (l == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindLong(13, l.longValue());
        }
        str = dbAsset2.evmFamilyName;
        if (str == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str);
        }
        str = dbAsset2.evmChainIconDark;
        if (str == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, str);
        }
        str = dbAsset2.evmChainIconLight;
        if (str == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, str);
        }
        str = dbAsset2.evmFamilyShortName;
        if (str == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, str);
        }
        str = dbAsset2.evmFamilyFullName;
        if (str == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, str);
        }
        // parent_asset_id, status and family_name are bound with bindString and no null check,
        // like positions 2 to 8.
        supportSQLiteStatement.bindString(19, dbAsset2.parentAssetId);
        supportSQLiteStatement.bindString(20, dbAsset2.status);
        supportSQLiteStatement.bindString(21, dbAsset2.familyName);
        str = dbAsset2.tonTokenCode;
        if (str == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, str);
        }
    }
}
