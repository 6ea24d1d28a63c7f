/*
 * Binds an entity into an INSERT OR REPLACE statement for Room's insertion adapter, serving two
 * tables by variant: xdc wallets from XdcWallet objects, or btc wallets from AssetBalance objects.
 * The variant fixes both the SQL and the bind layout, and the owning DAO supplies the
 * BigIntegerConverter. A row whose key already exists is replaced rather than rejected.
 */
package wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bitcoin.room.WalletDao2;

import app.coinrate.BaseDao;

import app.wallet.model5.AssetBalance;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import entity.XdcWallet;


import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class WalletUpsertAdapter extends EntityInsertionAdapter {
    // 0 writes xdc_wallets rows, any other value btc_wallets rows
    public final int variant;
    /**
     * Cast to WalletDaoImpl for variant 0 and to WalletDao2 otherwise, so the DAO given must match
     * the variant or bind throws ClassCastException.
     */
    public final BaseDao dao;

    public WalletUpsertAdapter(BaseDao dao, AppDatabase_Impl appDatabase_Impl, int variant) {
        super(appDatabase_Impl);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                break;
            default:
                return "INSERT OR REPLACE INTO `btc_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`block_height`,`availableBalance`,`unavailableBalance`,`sorting`,`last_sync_time`,`in_index`,`out_index`,`description`,`wallet_id`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // Thirteen placeholders, in the same order that bind fills them for an XdcWallet.
        return "INSERT OR REPLACE INTO `xdc_wallets` (`id_credential`,`address`,`balance`,`decimals`,`block_height`,`name`,`short_name`,`alias`,`sorting`,`is_hidden`,`last_sync_time`,`wallet_id`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0: {
                // The object must be an XdcWallet here, and positions 1 to 13 follow the
                // xdc_wallets column list.
                XdcWallet xdcWallet = (XdcWallet) obj;
                statement.bindLong(1, xdcWallet.credentialId);
                statement.bindString(2, xdcWallet.address);
                WalletDaoImpl walletDaoImpl = (WalletDaoImpl) this.dao;
                // Balance and block height go through BigIntegerBinder with the DAO's converter
                // rather than a plain bind call.
                BigIntegerBinder.bind(walletDaoImpl.converter, xdcWallet.balance, statement, 3);
                statement.bindLong(4, xdcWallet.decimals);
                BigInteger blockHeight = xdcWallet.blockHeight;
                BigIntegerBinder.bind(walletDaoImpl.converter, blockHeight, statement, 5);
                statement.bindString(6, xdcWallet.name);
                statement.bindString(7, xdcWallet.shortName);
                statement.bindString(8, xdcWallet.alias);
                statement.bindLong(9, xdcWallet.sorting);
                // is_hidden is stored as 1 or 0.
                statement.bindLong(10, (long) (xdcWallet.hidden ? 1 : 0));
                statement.bindLong(11, xdcWallet.lastSyncTime);
                statement.bindString(12, xdcWallet.walletId);
                statement.bindString(13, xdcWallet.assetId);
                return;
            }
            default: {
                // Positions follow the btc_wallets column list by index, so chainId fills
                // id_credential, and requiredConfirmations, updatedAt, sortOrder and precision
                // fill sorting, last_sync_time, in_index and out_index.
                AssetBalance assetBalance = (AssetBalance) obj;
                statement.bindLong(1, assetBalance.chainId);
                statement.bindString(2, assetBalance.addressType);
                statement.bindLong(3, assetBalance.decimals);
                statement.bindString(4, assetBalance.name);
                statement.bindString(5, assetBalance.shortName);
                WalletDao2 walletDao2 = (WalletDao2) this.dao;
                BigIntegerBinder.bind(walletDao2.converter, assetBalance.blockHeight, statement, 6);
                BigInteger availableBalance = assetBalance.availableBalance;
                BigIntegerBinder.bind(walletDao2.converter, availableBalance, statement, 7);
                // unavailableBalance skips BigIntegerBinder and is bound as the string that
                // toDbString returns.
                statement.bindString(8, BigIntegerConverter.toDbString(assetBalance.unavailableBalance));
                statement.bindLong(9, assetBalance.requiredConfirmations);
                statement.bindLong(10, assetBalance.updatedAt);
                statement.bindLong(11, assetBalance.sortOrder);
                statement.bindLong(12, assetBalance.precision);
                statement.bindString(13, assetBalance.description);
                statement.bindString(14, assetBalance.walletId);
                statement.bindString(15, assetBalance.assetId);
                return;
            }
        }
    }
}
