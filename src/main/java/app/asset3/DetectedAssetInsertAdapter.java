/*
 * Turns each AssetBalance into one row of detected_asset_balance, binding its six getters to the
 * six placeholders in order.
 */
package app.asset3;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class DetectedAssetInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // aborting the batch, so reinserting the same balances updates them.
        return "INSERT OR REPLACE INTO `detected_asset_balance` (`detected_asset_id`,`balance`,`account_id`,`wallet_id`,`credential_id`,`balance_fiat`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object that is not an AssetBalance fails here with a ClassCastException.
        AssetBalance assetBalance = (AssetBalance) obj;
        supportSQLiteStatement.bindString(1, assetBalance.getAssetId());
        supportSQLiteStatement.bindString(2, assetBalance.getBalance());
        supportSQLiteStatement.bindLong(3, assetBalance.getOrder());
        supportSQLiteStatement.bindString(4, assetBalance.getWalletId());
        supportSQLiteStatement.bindLong(5, assetBalance.getDecimals());
        supportSQLiteStatement.bindString(6, assetBalance.getBalanceFiat());
    }

    public DetectedAssetInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
