/*
 * Writes one AssetTheme per row into the asset_appearance table through Room's insertion adapter,
 * replacing any row that conflicts on a key. The two foreground lists are turned into text by the
 * owning AssetDaoImpl's converters, so the adapter keeps that dao, which builds it in its own
 * constructor.
 */
package app.coinrate;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.AssetTheme;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class AssetAppearanceInsertAdapter extends EntityInsertionAdapter {
    public final AssetDaoImpl dao;

    public AssetAppearanceInsertAdapter(AssetDaoImpl dao, AppDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `asset_appearance` (`asset_appearance_parent_asset_id`,`dark_angle`,`dark_background`,`dark_foreground`,`light_angle`,`light_background`,`light_foreground`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Slots follow the query's column order: parentAssetId, sortOrder, iconSize,
        // darkForeground, radius, padding and lightForeground fill slots 1 to 7.
        AssetTheme value = (AssetTheme) obj;
        statement.bindString(1, value.parentAssetId);
        statement.bindLong(2, value.sortOrder);
        statement.bindLong(3, value.iconSize);
        statement.bindString(4, this.dao.converters.listToString(value.darkForeground));
        statement.bindLong(5, value.radius);
        statement.bindLong(6, value.padding);
        statement.bindString(7, this.dao.converters.listToString(value.lightForeground));
    }
}
