/*
 * Writes AdaWallet objects into the ada_wallets table with INSERT OR REPLACE, so a row that
 * collides on a key or unique column replaces the stored one. Room calls createQuery once for the
 * SQL text and then bind for each entity. The big-number fields go through BigIntegerBinder or the
 * static BigIntegerConverter helpers, and the DAO passed in supplies the converters instance.
 */
package app.wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;
import converters.BigIntegerConverter;
import app.model.AdaWallet;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class AdaWalletInsertAdapter extends EntityInsertionAdapter {
    /**
     * Used in bind, where it supplies the converters for the two BigIntegerBinder calls.
     */
    public final WalletDao dao;

    public AdaWalletInsertAdapter(WalletDao walletDao, AppDatabase_Impl roomDatabase) {
        super(roomDatabase);
        this.dao = walletDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder order is binding order: the Nth column here receives bind index N below.
        // Adding a column means changing this list, the ? count and every later index together.
        return "INSERT OR REPLACE INTO `ada_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`sorting`,`last_sync_time`,`in_index`,`out_index`,`description`,`stake_is_active`,`stake_address`,`stake_reward`,`stake_pool_id`,`stake_apy`,`stake_apy_string`,`wallet_id`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException if Room is handed anything but an AdaWallet.
        AdaWallet adaWallet = (AdaWallet) obj;
        // Indexes are 1-based, and field and column names differ in places. id_credential gets
        // accountIndex; further down, sorting gets category, in_index gets epoch and out_index
        // gets slot.
        supportSQLiteStatement.bindLong(1, adaWallet.accountIndex);
        supportSQLiteStatement.bindString(2, adaWallet.addressType);
        supportSQLiteStatement.bindLong(3, adaWallet.decimals);
        supportSQLiteStatement.bindString(4, adaWallet.name);
        supportSQLiteStatement.bindString(5, adaWallet.shortName);
        supportSQLiteStatement.bindString(6, adaWallet.alias);
        BigIntegerBinder.bind(this.dao.converters, adaWallet.blockHeight, supportSQLiteStatement, 7);
        BigIntegerBinder.bind(this.dao.converters, adaWallet.balance, supportSQLiteStatement, 8);
        supportSQLiteStatement.bindLong(9, adaWallet.category);
        supportSQLiteStatement.bindLong(10, adaWallet.lastUpdated);
        supportSQLiteStatement.bindLong(11, adaWallet.epoch);
        supportSQLiteStatement.bindLong(12, adaWallet.slot);
        supportSQLiteStatement.bindString(13, adaWallet.description);
        // The boolean is stored as 1 or 0.
        supportSQLiteStatement.bindLong(14, adaWallet.active ? 1L : 0L);
        supportSQLiteStatement.bindString(15, adaWallet.stakeAddress);
        supportSQLiteStatement.bindString(16, BigIntegerConverter.bigIntegerToString(adaWallet.stakeReward));
        supportSQLiteStatement.bindString(17, adaWallet.stakePoolId);
        String decimalToString = BigIntegerConverter.decimalToString(adaWallet.stakeApy);
        // When decimalToString yields null, stake_apy is written as SQL NULL instead of being
        // passed to bindString.
        if (decimalToString == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, decimalToString);
        }
        // poolName fills stake_apy_string and is written as NULL when absent.
        String str = adaWallet.poolName;
        if (str == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, str);
        }
        supportSQLiteStatement.bindString(20, adaWallet.walletId);
        supportSQLiteStatement.bindString(21, adaWallet.assetId);
    }
}
