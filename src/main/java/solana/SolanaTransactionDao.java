/*
 * Room data access for Solana token transactions. It keeps one insert adapter and one shared
 * delete statement. It streams joined transaction rows as an RxJava Flowable that queries again
 * when its tables change. It runs inserts in a transaction, either blocking or as a Completable on
 * subscription.
 */
package solana;

import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.RoomSQLiteQuery;




import java.util.List;

public final class SolanaTransactionDao extends TransactionDao {

  public final AppDatabase_Impl __db;

  /**
   * Writes SolanaTokenTransaction rows with INSERT OR REPLACE. InsertTransactionsCallable reaches
   * it through this field.
   */
  public final TransactionInsertAdapter insertAdapter;

  /**
   * Shared by the insert adapter and TransactionsCallable to turn BigInteger and BigDecimal values
   * into text and back.
   */
  public final BigIntegerConverter converters = new BigIntegerConverter();

  /**
   * Holds type 0 of TransactionStatements, which deletes the transactions of one tx_type.
   */
  public final TransactionStatements deleteByTypeStatement;

  public SolanaTransactionDao(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.insertAdapter = new TransactionInsertAdapter(this, __db);
    this.deleteByTypeStatement = new TransactionStatements(__db, 0);
  }

  /**
   * Binds the constant 11 as the tx_type, so only rows with tx_type 11 are deleted. The statement
   * is released in the outer finally even if the transaction fails.
   */
  @Override
  public void deleteByTxType() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, 11);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      deleteByTypeStatement.release(_stmt);
    }
  }

  /**
   * A null contractAddress binds NULL to both slots, so "? is null" holds for every row. Otherwise
   * only rows whose contract_address equals it are emitted. Every join is a left join, so a
   * transaction with no matching asset, rate or selected fiat still appears, with those columns
   * null.
   */
  @Override
  public Flowable<List<TransactionWithAssets>> getTransactions(
      final String contractAddress) {
    final String _sql = "SELECT solana_token_transactions.contract_address, solana_token_transactions.value, solana_token_transactions.date, solana_token_transactions.address_from, solana_token_transactions.address_to, solana_token_transactions.transaction_hash, solana_token_transactions.fee, solana_token_transactions.confirmations, solana_token_transactions.tx_type, solana_token_transactions.wallet_id, solana_token_transactions.token_asset_id, solana_token_transactions.wallet_asset_id, token_assets.asset_name, token_assets.shortname, token_assets.light_logo, token_assets.dark_logo, token_assets.asset_decimals, token_assets.family, wallet_assets.asset_name as wallet_assets_asset_name, wallet_assets.shortname as wallet_assets_shortname, wallet_assets.asset_decimals as wallet_assets_asset_decimals, fiat_short_name, fiat_symbol, fiat_to_usd_rate, change_24h, price FROM solana_token_transactions left join assets as token_assets    on token_assets.id =  solana_token_transactions.token_asset_id left join assets as wallet_assets    on wallet_assets.id = solana_token_transactions.wallet_asset_id left join coin_usd_rates    on coin_usd_rates.asset_id = solana_token_transactions.token_asset_id left join fiat_currencies    on fiat_currencies.fiat_is_selected = 1 where ? is null or ? == contract_address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contractAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contractAddress);
    }
    _argIndex = 2;
    if (contractAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contractAddress);
    }
    // Room calls TransactionsCallable again whenever solana_token_transactions, assets,
    // coin_usd_rates or fiat_currencies changes. The callable owns the query and releases it when
    // collected.
    return RxRoom.createFlowable(__db, false, new String[] {"solana_token_transactions",
        "assets","coin_usd_rates","fiat_currencies"}, new TransactionsCallable(this, _statement));
  }

  /**
   * Nothing is written until the Completable is subscribed, and each subscription inserts the list
   * again.
   */
  @Override
  public Completable insertTransactionsAsync(
      final List transactions) {
    return Completable.fromCallable(new InsertTransactionsCallable(this, transactions));
  }

  /**
   * Wraps the superclass's default insertTransactions so its writes commit as one transaction.
   */
  @Override
  public void insertTransactions(final List<SolanaTokenTransaction> transactions) {
    __db.beginTransaction();
    try {
      super.insertTransactions(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
