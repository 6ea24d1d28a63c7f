/*
 * Supplies one Room insertion adapter for three tables, chosen by the integer type: EVM ERC-20
 * tokens, BCH wallets or Ripple wallets. createQuery picks the INSERT OR REPLACE text for that
 * table. bind casts the entity to the matching record class and fills the placeholders in the same
 * order as the column list. BigInteger values go through the converter held by the owning DAO, so
 * the DAO passed in must be the class that matches the type.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coinrate.BaseDao;

import app.math.BchWalletRecord;

import app.ripple.AssetBalance;
import app.ripple.RippleWalletDaoImpl;

import app.wallet.model.WalletAsset;

import binding.BigIntegerBinder;

import bitcoincash.dao.WalletDaoImpl;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class TokenInsertAdapter extends EntityInsertionAdapter {
    // 0 = evm_erc20_tokens, 1 = bch_wallets, otherwise ripple_wallets
    public final int type;
    /**
     * The owning DAO is kept only to reach its BigInteger converter. bind casts it to WalletDao2,
     * WalletDaoImpl or RippleWalletDaoImpl depending on type.
     */
    public final BaseDao dao;

    public TokenInsertAdapter(BaseDao dao, AppDatabase_Impl database, int type) {
        super(database);
        this.type = type;
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique or primary key is deleted and the
        // new one is written in its place, so inserting the same key twice leaves one row.
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `evm_erc20_tokens` (`id_credential`,`contract_address`,`balance`,`decimals`,`name`,`short_name`,`sorting`,`alias`,`last_sync_time`,`light_icon`,`dark_icon`,`token_asset_id`,`token_wallet_id`,`chain_id`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return  "INSERT OR REPLACE INTO `bch_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`sorting`,`last_sync_time`,`in_index`,`out_index`,`wallet_id`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ripple_wallets` (`ripple_wallets_id_credential`,`wallet_id`,`sorting`,`last_sync_time`,`ripple_wallets_asset_id`,`balance`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Each case must bind exactly as many values as its query has placeholders, in column order:
     * 15 for tokens, 14 for BCH wallets and 6 for Ripple wallets.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (type){
            case 0:
                // A WalletAsset is required here; any other entity type throws ClassCastException.
                WalletAsset value = (WalletAsset) entity;
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getKey());
                // The balance is bound through the converter into the balance column (index 3),
                // matching how WalletDao2.observeTokens reads it back from text.
                BigIntegerBinder.bindBigInteger(((WalletDao2) this.dao).converters, value.getBalance(), statement, 3);
                statement.bindLong(4, value.getDecimals());
                statement.bindString(5, value.getName());
                statement.bindString(6, value.getShortName());
                statement.bindLong(7, value.getSortOrder());
                // The alias column is always written as an empty string; nothing from the entity
                // is used for it.
                statement.bindString(8, "");
                statement.bindLong(9, value.getUpdatedAt());
                statement.bindString(10, value.getLightIconUrl());
                statement.bindString(11, value.getDarkIconUrl());
                statement.bindString(12, value.getAssetId());
                statement.bindString(13, value.getIconKey());
                statement.bindLong(14, value.getCreatedAt());
                statement.bindString(15, value.getParentWalletId());
                break;
            case 1:
                BchWalletRecord entity1 = (BchWalletRecord) entity;
                statement.bindLong(1, entity1.credentialId);
                statement.bindString(2, entity1.addressType);
                statement.bindLong(3, entity1.decimals);
                statement.bindString(4, entity1.name);
                statement.bindString(5, entity1.shortName);
                statement.bindString(6, entity1.alias);
                // The cast needs this adapter to be built by a WalletDaoImpl when type is 1. Both
                // blockHeight and balance use that DAO's converter.
                WalletDaoImpl dao = (WalletDaoImpl) this.dao;
                BigIntegerBinder.bindBigInteger(dao.converters, entity1.blockHeight, statement, 7);
                BigInteger balance = entity1.balance;
                BigIntegerBinder.bindBigInteger(dao.converters, balance, statement, 8);
                statement.bindLong(9, entity1.sorting);
                statement.bindLong(10, entity1.lastSyncTime);
                statement.bindLong(11, entity1.inIndex);
                statement.bindLong(12, entity1.outIndex);
                statement.bindString(13, entity1.walletId);
                statement.bindString(14, entity1.assetId);

                break;
            default:
                // Any type other than 0 or 1 lands here, so this branch needs an AssetBalance and
                // a RippleWalletDaoImpl owner.
                AssetBalance value1 = (AssetBalance) entity;
                statement.bindLong(1 , value1.accountIndex);
                statement.bindString(2, value1.walletId);
                statement.bindLong(3 , value1.decimals);
                statement.bindLong(4 , value1.updatedAt);
                statement.bindString(5, value1.assetId);
                BigIntegerBinder.bindBigInteger(((RippleWalletDaoImpl) this.dao).converter, value1.balance, statement, 6);
                break;
        }

    }
}
