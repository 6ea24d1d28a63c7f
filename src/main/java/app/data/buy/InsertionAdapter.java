/*
 * A Room insertion adapter that serves two tables, chosen by kind: 0 writes buy_transactions rows
 * from TradeOrder objects, and any other value writes doge_wallets rows from DbDogeWalletEntity
 * objects. createQuery supplies the INSERT OR REPLACE statement, and bind fills its numbered
 * parameters from one entity, once per entity inserted. The owner is the DAO that built the
 * adapter and is cast to BuyTransactionDaoImpl or DogeWalletDaoImpl to reach its converters, so
 * owner type, entity type and kind must agree.
 */
package app.data.buy;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import app.doge.entity.DbDogeWalletEntity;

import dao.DogeWalletDaoImpl;

import androidx.room.EntityInsertionAdapter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

import converters.BigIntegerConverter;

public final class InsertionAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction; BuyTransactionDaoImpl passes 0.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve both DAOs; an owner whose class does not match kind
     * fails with ClassCastException in bind.
     */
    public final Object owner;

    public InsertionAdapter(Object owner, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE means a row that clashes on a unique key is deleted and the new one
                // written in its place, rather than the insert failing.
                return "INSERT OR REPLACE INTO `buy_transactions` (`id_credential`,`order_id`,`date`,`provider_page`,`status`,`provider`,`crypto_purchase_amount`,`fiat_purchase_amount`,`fiat_purchase_symbol`,`fiat_purchase_name`,`fiat_amount`,`fiat_symbol`,`fiat_icon_dark`,`fiat_icon_light`,`buy_transactions_asset_id`,`buy_transactions_wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Fifteen parameters here against sixteen for buy_transactions; bind must fill
                // exactly as many as the chosen statement declares.
                return "INSERT OR REPLACE INTO `doge_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`sorting`,`last_sync_time`,`in_index`,`out_index`,`description`,`wallet_id`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Parameter indexes are 1-based and follow the column list in createQuery, so reordering one
     * means reordering the other.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // The cast assumes kind 0 was paired with TradeOrder entities; any other object
                // throws ClassCastException.
                TradeOrder tradeOrder = (TradeOrder) obj;
                supportSQLiteStatement.bindLong(1, tradeOrder.type);
                supportSQLiteStatement.bindString(2, tradeOrder.orderId);
                supportSQLiteStatement.bindLong(3, tradeOrder.createdAt);
                supportSQLiteStatement.bindString(4, tradeOrder.providerPage);
                supportSQLiteStatement.bindString(5, tradeOrder.status);
                supportSQLiteStatement.bindString(6, tradeOrder.provider);
                BigIntegerConverter converters = ((BuyTransactionDaoImpl) this.owner).converters;
                String cryptoAmountString = BigIntegerConverter.toDbString(tradeOrder.fiatAmount);
                // A null from the converter is written as SQL NULL rather than passed to
                // bindString; the same pattern repeats for parameters 8 and 11.
                if (cryptoAmountString == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, cryptoAmountString);
                }
                String fiatPurchaseAmountString = BigIntegerConverter.toDbString(tradeOrder.cryptoAmount);
                if (fiatPurchaseAmountString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, fiatPurchaseAmountString);
                }
                supportSQLiteStatement.bindString(9, tradeOrder.fiatPurchaseSymbol);
                supportSQLiteStatement.bindString(10, tradeOrder.fiatPurchaseName);
                String fiatAmountString = BigIntegerConverter.toDbString(tradeOrder.fee);
                if (fiatAmountString == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, fiatAmountString);
                }
                supportSQLiteStatement.bindString(12, tradeOrder.fiatSymbol);
                supportSQLiteStatement.bindString(13, tradeOrder.fiatIconDark);
                supportSQLiteStatement.bindString(14, tradeOrder.fiatIconLight);
                supportSQLiteStatement.bindString(15, tradeOrder.assetId);
                supportSQLiteStatement.bindString(16, tradeOrder.walletId);
                return;
            default:
                // Every non-zero kind lands here, so the entity must be a DbDogeWalletEntity.
                DbDogeWalletEntity dbDogeWalletEntity = (DbDogeWalletEntity) obj;
                supportSQLiteStatement.bindLong(1, dbDogeWalletEntity.credentialId);
                supportSQLiteStatement.bindString(2, dbDogeWalletEntity.addressType);
                supportSQLiteStatement.bindLong(3, dbDogeWalletEntity.decimals);
                supportSQLiteStatement.bindString(4, dbDogeWalletEntity.name);
                supportSQLiteStatement.bindString(5, dbDogeWalletEntity.shortName);
                supportSQLiteStatement.bindString(6, dbDogeWalletEntity.alias);
                DogeWalletDaoImpl dogeWalletDao = (DogeWalletDaoImpl) this.owner;
                // Block height and balance are BigInteger values, bound through BigIntegerBinder
                // with the DAO's converters at positions 7 and 8.
                BigIntegerBinder.bind(dogeWalletDao.converters, dbDogeWalletEntity.blockHeight, supportSQLiteStatement, 7);
                BigInteger balance = dbDogeWalletEntity.balance;
                BigIntegerBinder.bind(dogeWalletDao.converters, balance, supportSQLiteStatement, 8);
                // Positions 9 to 12 are numeric fields bound as longs; 13 to 15 are strings ending
                // with wallet_id and asset_id.
                supportSQLiteStatement.bindLong(9, dbDogeWalletEntity.sorting);
                supportSQLiteStatement.bindLong(10, dbDogeWalletEntity.lastSyncTime);
                supportSQLiteStatement.bindLong(11, dbDogeWalletEntity.inIndex);
                supportSQLiteStatement.bindLong(12, dbDogeWalletEntity.outIndex);
                supportSQLiteStatement.bindString(13, dbDogeWalletEntity.description);
                supportSQLiteStatement.bindString(14, dbDogeWalletEntity.walletId);
                supportSQLiteStatement.bindString(15, dbDogeWalletEntity.assetId);
                return;
        }
    }
}
