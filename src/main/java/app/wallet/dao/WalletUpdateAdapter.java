/*
 * Room update adapter that writes one entity back to its wallet table. createQuery and bind switch
 * on the same variant and must stay in step. Each row is found by its current id_credential and
 * address_type, which are bound again after the SET values, so an update rewrites columns but
 * never moves a row to a new key. UPDATE OR ABORT makes a constraint conflict abort the statement.
 */
package app.wallet.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;
import app.coinrate.BaseDao;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import data.dao.LitecoinWalletDao;
import app.db.ltc.DbLtcWalletEntity;
import app.model.AdaWallet;

public final class WalletUpdateAdapter extends EntityDeletionOrUpdateAdapter {

   // 0 updates ada_wallets, any other value litecoin_wallets
   public final int variant;
   /**
    * Only the litecoin branch reads this, to get its amountConverter.
    */
   public final BaseDao dao;

   public WalletUpdateAdapter(BaseDao baseDao, AppDatabase_Impl appDatabase_Impl, int i) {
      super(appDatabase_Impl);
      this.variant = i;
      this.dao = baseDao;
   }

   @Override
   public final String createQuery() {
      switch (variant) {
         case 0:
            // 23 placeholders: 21 SET values, then the two key columns at 22 and 23.
            return "UPDATE OR ABORT `ada_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = ?,`stake_is_active` = ?,`stake_address` = ?,`stake_reward` = ?,`stake_pool_id` = ?,`stake_apy` = ?,`stake_apy_string` = ?,`wallet_id` = ?,`asset_id` = ? WHERE `id_credential` = ? AND `address_type` = ?";
         default:
            // 17 placeholders: 15 SET values, then the keys at 16 and 17. This table has no stake
            // columns.
            return "UPDATE OR ABORT `litecoin_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = ?,`wallet_id` = ?,`asset_id` = ? WHERE `id_credential` = ? AND `address_type` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
      switch (variant) {
         case 0:
            // The cast throws ClassCastException if a variant-0 adapter is handed anything other
            // than an AdaWallet.
            AdaWallet adaWallet = (AdaWallet) obj;
            supportSQLiteStatement.bindLong(1, adaWallet.accountIndex);
            supportSQLiteStatement.bindString(2, adaWallet.addressType);
            supportSQLiteStatement.bindLong(3, adaWallet.decimals);
            supportSQLiteStatement.bindString(4, adaWallet.name);
            supportSQLiteStatement.bindString(5, adaWallet.shortName);
            supportSQLiteStatement.bindString(6, adaWallet.alias);
            // The ADA wallet DAO (WalletDao_Impl) is not in the tree; the binder only null-checks
            // the converter.
            BigIntegerBinder.bindBigInteger(new BigIntegerConverter(), adaWallet.blockHeight, supportSQLiteStatement, 7);
            BigIntegerBinder.bindBigInteger(new BigIntegerConverter(), adaWallet.balance, supportSQLiteStatement, 8);
            supportSQLiteStatement.bindLong(9, adaWallet.category);
            supportSQLiteStatement.bindLong(10, adaWallet.lastUpdated);
            supportSQLiteStatement.bindLong(11, adaWallet.epoch);
            supportSQLiteStatement.bindLong(12, adaWallet.slot);
            supportSQLiteStatement.bindString(13, adaWallet.description);
            // stake_is_active is stored as 1 for true and 0 for false.
            supportSQLiteStatement.bindLong(14, (long) (adaWallet.active ? 1 : 0));
            supportSQLiteStatement.bindString(15, adaWallet.stakeAddress);
            // stakeReward has no null branch, so it is always bound as a string.
            supportSQLiteStatement.bindString(16, BigIntegerConverter.formatDecimal(adaWallet.stakeReward));
            supportSQLiteStatement.bindString(17, adaWallet.stakePoolId);
            // stake_apy here and stake_apy_string (taken from poolName) below are the only ada
            // columns that can be bound as SQL NULL.
            String formatNullableDecimal = BigIntegerConverter.formatNullableDecimal(adaWallet.stakeApy);
            if (formatNullableDecimal == null) {
               supportSQLiteStatement.bindNull(18);
            } else {
               supportSQLiteStatement.bindString(18, formatNullableDecimal);
            }
            if (adaWallet.poolName == null) {
               supportSQLiteStatement.bindNull(19);
            } else {
               supportSQLiteStatement.bindString(19, adaWallet.poolName);
            }
            supportSQLiteStatement.bindString(20, adaWallet.walletId);
            supportSQLiteStatement.bindString(21, adaWallet.assetId);
            // The keys repeat the accountIndex and addressType bound at 1 and 2, so the WHERE
            // clause matches the row the entity came from.
            supportSQLiteStatement.bindLong(22, adaWallet.accountIndex);
            supportSQLiteStatement.bindString(23, adaWallet.addressType);
            return;
         default:
            // The same cast rule applies: anything other than a DbLtcWalletEntity throws
            // ClassCastException.
            DbLtcWalletEntity dbLtcWalletEntity = (DbLtcWalletEntity) obj;
            supportSQLiteStatement.bindLong(1, dbLtcWalletEntity.credentialId);
            supportSQLiteStatement.bindString(2, dbLtcWalletEntity.addressType);
            supportSQLiteStatement.bindLong(3, dbLtcWalletEntity.decimals);
            supportSQLiteStatement.bindString(4, dbLtcWalletEntity.name);
            supportSQLiteStatement.bindString(5, dbLtcWalletEntity.shortName);
            supportSQLiteStatement.bindString(6, dbLtcWalletEntity.alias);
            // Casts to LitecoinWalletDao, so non-zero variants need that DAO.
            BigIntegerBinder.bindBigInteger(((LitecoinWalletDao) this.dao).amountConverter, dbLtcWalletEntity.blockHeight, supportSQLiteStatement, 7);
            BigIntegerBinder.bindBigInteger(((LitecoinWalletDao) this.dao).amountConverter, dbLtcWalletEntity.balance, supportSQLiteStatement, 8);
            supportSQLiteStatement.bindLong(9, dbLtcWalletEntity.sorting);
            supportSQLiteStatement.bindLong(10, dbLtcWalletEntity.lastSyncTime);
            supportSQLiteStatement.bindLong(11, dbLtcWalletEntity.inIndex);
            supportSQLiteStatement.bindLong(12, dbLtcWalletEntity.outIndex);
            supportSQLiteStatement.bindString(13, dbLtcWalletEntity.description);
            supportSQLiteStatement.bindString(14, dbLtcWalletEntity.walletId);
            supportSQLiteStatement.bindString(15, dbLtcWalletEntity.assetId);
            // The WHERE keys repeat the credentialId and addressType bound at 1 and 2.
            supportSQLiteStatement.bindLong(16, dbLtcWalletEntity.credentialId);
            supportSQLiteStatement.bindString(17, dbLtcWalletEntity.addressType);
            return;
      }
   }
}
