/*
 * Room data access for Solana token wallets and balances. It owns one shared statement or adapter
 * per write, wraps each write in a database transaction, and exposes reads as RxJava Flowables or
 * coroutine Flows that query again when their listed tables change. Single-statement writes follow
 * one order: assert no suspending transaction, acquire, bind 1-based arguments, begin, execute,
 * mark successful, end, then release in an outer finally. Overrides that delegate to WalletDao
 * only add the surrounding transaction, so the superclass's writes commit or roll back together.
 */
package solana;

import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import bitcoincash.BitcoinCashStatements;

import converters.BigIntegerConverter;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import kotlin.Unit;

import app.database.dao.InternalTransactionMaintenanceQuery;
import app.database.dao.WalletSortQuery;
import app.database.dao.WalletStatsQuery;
import app.database.dao.WalletSyncQuery;


import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;




import db.AssetWalletKey;

import app.wallet.dao.TokenInsertAdapter;
import app.wallet.dao.TokenQuery;

import kotlinx.coroutines.flow.Flow;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SolanaTokenDao extends WalletDao {

  /**
   * Every statement, adapter, query and helper callable of this DAO runs against this database.
   * The helper callables reach it through this field.
   */
  public final AppDatabase_Impl __db;

  public final TokenInsertAdapter __insertionAdapterOfSolanaTokenStorage;

  /**
   * Converts balances, prices and colour lists to and from their stored text form. The update
   * adapter, updateBalance and the getSolanaTokens mapping all share this one instance.
   */
  public final BigIntegerConverter converters = new BigIntegerConverter();

  public final SolanaTokenUpdateAdapter __updateAdapterOfSolanaTokenStorage;

  public final WalletSyncQuery __preparedStmtOfInsertWallet;

  public final WalletStatsQuery __preparedStmtOfDeleteWallet;

  public final WalletSortQuery __preparedStmtOfUpdateAsset;

  public final BitcoinCashStatements __preparedStmtOfUpdateBalance;

  public final InternalTransactionMaintenanceQuery __preparedStmtOfDeleteWalletById;

  /**
   * Holds type 0 of SolanaTokenStatements, the UPDATE that sets last_sync_time for one credential
   * and contract address.
   */
  public final SolanaTokenStatements __preparedStmtOfUpdateLastSyncTime;

  public final TokenQuery __preparedStmtOfDeleteAll;

  /**
   * Builds each adapter and shared statement once per DAO, so later calls reuse them instead of
   * creating new ones.
   */
  public SolanaTokenDao(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolanaTokenStorage = new TokenInsertAdapter(this, __db, 1);
    this.__updateAdapterOfSolanaTokenStorage = new SolanaTokenUpdateAdapter(this, __db);
    this.__preparedStmtOfInsertWallet = new WalletSyncQuery(__db, 3);
    this.__preparedStmtOfDeleteWallet = new WalletStatsQuery(__db, 3);
    this.__preparedStmtOfUpdateAsset = new WalletSortQuery(__db, 3);
    this.__preparedStmtOfUpdateBalance = new BitcoinCashStatements(__db, 1);
    this.__preparedStmtOfDeleteWalletById = new InternalTransactionMaintenanceQuery(__db, 2);
    this.__preparedStmtOfUpdateLastSyncTime = new SolanaTokenStatements(__db, 0);
    this.__preparedStmtOfDeleteAll = new TokenQuery(__db, 1);
  }

  @Override
  public Flowable<List<AssetWalletKey>> observeAll() {
    // WalletCredentialsCallable reads these columns by index, so the order credential_id,
    // asset_id, wallet_id must stay fixed.
    final String _sql = "SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets";
    // The query has no parameters, so nothing is bound. The callable releases the query when it is
    // collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room calls the callable again whenever the wallets table is invalidated and emits a fresh
    // list each time. The false argument means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(
      __db, false,
      new String[]{"wallets"},
      new WalletCredentialsCallable(this, _statement));
  }

  @Override
  public Flowable<List<String>> observeSummaries() {
    final String _sql = "SELECT asset_id FROM wallets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the asset_id of every wallets row, queried again each time wallets changes.
    return RxRoom.createFlowable(
      __db, false,
      new String[]{"wallets"},
      new AssetIdsCallable2(this, _statement));
  }

  /**
   * Binds walletId, credentialId and assetId, in that order, to the statement held in
   * __preparedStmtOfInsertWallet, then runs it as an insert in its own transaction.
   */
  @Override
  public void insertRow(final int credentialId, final String walletId, final String assetId) {
    // Room throws here when this thread is inside a suspending transaction, where a blocking write
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertWallet.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, walletId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, credentialId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, assetId);
    // The outer finally returns the statement to the shared pool even when begin, execute or end
    // throws, so later callers can acquire it again.
    try {
      __db.beginTransaction();
      try {
        // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertWallet.release(_stmt);
    }
  }

  /**
   * The superclass's default insertRows does the writes. Wrapping it here makes them one
   * transaction, rolled back as a whole if any of them throws.
   */
  @Override
  public void insertRows(final ArrayList wallets) {
    __db.beginTransaction();
    try {
      super.insertRows(wallets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Completable that does nothing until it is subscribed. Each subscription runs
   * DeleteWalletsCallable, which deletes the wallets rows whose asset_id is in assetIds.
   */
  @Override
  public Completable observeByIds(final List assetIds) {
    return Completable.fromCallable(new DeleteWalletsCallable(this, assetIds));
  }

  /**
   * Suspending call. CoroutinesRoom.execute runs DeleteByKeyCallable with credentialId inside a
   * Room transaction, because the second argument is true, and resumes continuation with the
   * result.
   */
  @Override
  public Object findByKey(final String credentialId,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteByKeyCallable(this, credentialId), continuation);
  }

  /**
   * Binds assetId to parameter 1 and walletId to parameter 2, the reverse of the argument order.
   * It then runs the statement held in __preparedStmtOfUpdateAsset as an update or delete in its
   * own transaction.
   */
  @Override
  public void removeEntry(final String walletId, final String assetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAsset.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, assetId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, walletId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAsset.release(_stmt);
    }
  }

  /**
   * Passes the whole list to the insertion adapter inside one transaction. A failure on any
   * element leaves none of the list written.
   */
  @Override
  public void insertSolanaTokens(final ArrayList solanaToken) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSolanaTokenStorage.insert(solanaToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only adds the transaction around the superclass's updates, so all the updates it makes for the
   * list commit together.
   */
  @Override
  public void updateSolanaTokenList(final List<TransactionDto> solanaToken) {
    __db.beginTransaction();
    try {
      super.updateSolanaTokenList(solanaToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a coroutine Flow of joined token rows. Each solana_tokens row comes with its own
   * asset, its parent wallet and that wallet's asset, plus optional rate, selected-fiat and
   * appearance data. A null contractAddress returns every Solana token.
   */
  @Override
  public Flow<List<TransactionSource>> getSolanaTokens(final String contractAddress) {
    // Inner joins drop any token that lacks a token asset, a wallet or a wallet asset. Left joins
    // keep the row and leave the rate, fiat and appearance columns null. The fiat join matches
    // rows with fiat_is_selected = 1, so if no fiat is selected those columns are null. Only rows
    // with family 'sol' and category 'token' are kept.
    final String _sql = "SELECT solana_tokens.contract_address, solana_tokens.balance, solana_tokens.sorting, solana_tokens.last_sync_time, token_assets.dark_logo, token_assets.light_logo, token_assets.asset_name, token_assets.shortname, token_assets.asset_decimals, token_assets.asset_is_cashback, token_assets.family, token_assets.category, token_assets.id as token_asset_id, coin_usd_rates.change_24h, coin_usd_rates.price, wallet_assets.id as wallet_asset_id, wallet_assets.dark_logo as parent_dark_logo, wallet_assets.light_logo as parent_light_logo, solana_wallets.wallet_id as parent_wallet_id, fiat_currencies.fiat_short_name, fiat_symbol, fiat_to_usd_rate, asset_appearance.dark_angle, asset_appearance.dark_background, asset_appearance.dark_foreground, asset_appearance.light_angle, asset_appearance.light_background, asset_appearance.light_foreground from solana_tokens inner join assets   as token_assets    on token_assets.id = solana_tokens.solana_tokens_asset_id inner join solana_wallets    on solana_wallets.wallet_id = solana_tokens.wallet_id inner join assets    as wallet_assets    on wallet_assets.id = solana_wallets.solana_wallets_asset_id left join coin_usd_rates    on coin_usd_rates.asset_id = solana_tokens.solana_tokens_asset_id left join fiat_currencies    on fiat_is_selected = 1 left join asset_appearance    on wallet_assets.id = asset_appearance_parent_asset_id where   token_assets.family = 'sol'    and token_assets.category = 'token'    and (? is NULL or contract_address = ?)";
    // Two parameters are needed because the contract address appears twice in the filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both slots get the same value. With null, "? is NULL" is true and every row passes. With
    // "X", that test fails and only rows whose contract_address equals "X" pass.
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
    // The Flow queries again whenever any of these six tables changes. assets is listed once,
    // although the SQL joins it twice under two aliases.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"solana_tokens","assets","solana_wallets","coin_usd_rates","fiat_currencies","asset_appearance"}, new Callable<List<TransactionSource>>() {
      @Override
      public List<TransactionSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
              try {
                final List<TransactionSource> _result = new ArrayList<TransactionSource>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                  final String _tmpContractAddress;
                  // Columns are read by position, so each index must match the SELECT list: 0
                  // contract_address, 1 balance, 2 sorting, 3 last_sync_time.
                  _tmpContractAddress = _cursor.getString(0);
                  final BigInteger _tmpBalance;
                  final String _tmp;
                  _tmp = _cursor.getString(1);
                  // balance is stored as text, read without a null check, and turned back into a
                  // BigInteger.
                  _tmpBalance = converters.toBigInteger(_tmp);
                  final int _tmpSorting;
                  _tmpSorting = _cursor.getInt(2);
                  final long _tmpLastSyncTime;
                  _tmpLastSyncTime = _cursor.getLong(3);
                  final String _tmpDarkLogo;
                  // Columns 4 and 5 are token_assets.dark_logo and light_logo. They are
                  // null-checked because either may be absent.
                  if (_cursor.isNull(4)) {
                    _tmpDarkLogo = null;
                  } else {
                    _tmpDarkLogo = _cursor.getString(4);
                  }
                  final String _tmpLightLogo;
                  if (_cursor.isNull(5)) {
                    _tmpLightLogo = null;
                  } else {
                    _tmpLightLogo = _cursor.getString(5);
                  }
                  final String _tmpShortname;
                  // Column 6 is token_assets.asset_name and column 7 is token_assets.shortname.
                  // They are held in _tmpShortname and _tmpFull respectively.
                  _tmpShortname = _cursor.getString(6);
                  final String _tmpFull;
                  _tmpFull = _cursor.getString(7);
                  final int _tmpLogoId;
                  // Column 8 is token_assets.asset_decimals.
                  _tmpLogoId = _cursor.getInt(8);
                  // asset_is_cashback is read but not passed on
                  _cursor.getInt(9);
                  final String _tmpFullName;
                  // Columns 10, 11 and 12 are family, category and the token asset id.
                  _tmpFullName = _cursor.getString(10);
                  final String _tmpNetwork;
                  _tmpNetwork = _cursor.getString(11);
                  final String _tmpId;
                  _tmpId = _cursor.getString(12);
                  final BigDecimal _tmpChange24h;
                  final String _tmp_2;
                  if (_cursor.isNull(13)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(13);
                  }
                  // change_24h and price come from the left-joined coin_usd_rates. A token with no
                  // rate row yields null strings, which are passed to toBigDecimal as they are.
                  _tmpChange24h = converters.toBigDecimal(_tmp_2);
                  final BigDecimal _tmpPrice;
                  final String _tmp_3;
                  if (_cursor.isNull(14)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(14);
                  }
                  _tmpPrice = converters.toBigDecimal(_tmp_3);
                  final String _tmpSymbol;
                  // Column 15 is wallet_assets.id.
                  _tmpSymbol = _cursor.getString(15);
                  final String _tmpWalletLogo;
                  // Column 16 is parent_dark_logo and column 17 is parent_light_logo. They are
                  // held in _tmpWalletLogo and _tmpParentLogo.
                  if (_cursor.isNull(16)) {
                    _tmpWalletLogo = null;
                  } else {
                    _tmpWalletLogo = _cursor.getString(16);
                  }
                  final String _tmpParentLogo;
                  if (_cursor.isNull(17)) {
                    _tmpParentLogo = null;
                  } else {
                    _tmpParentLogo = _cursor.getString(17);
                  }
                  final String _tmpParentId;
                  // Column 18 is solana_wallets.wallet_id. The inner join's equality test means it
                  // is never null in a returned row.
                  _tmpParentId = _cursor.getString(18);
                  final String _tmpFiatName;
                  // Columns 19 to 21 come from the selected fiat row and are null when no fiat row
                  // matched.
                  if (_cursor.isNull(19)) {
                    _tmpFiatName = null;
                  } else {
                    _tmpFiatName = _cursor.getString(19);
                  }
                  final String _tmpFiatSymbol;
                  if (_cursor.isNull(20)) {
                    _tmpFiatSymbol = null;
                  } else {
                    _tmpFiatSymbol = _cursor.getString(20);
                  }
                  final BigDecimal _tmpFiatRate;
                  final String _tmp_4;
                  if (_cursor.isNull(21)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = _cursor.getString(21);
                  }
                  _tmpFiatRate = converters.toBigDecimal(_tmp_4);
                  // Columns 22 to 27 are the dark and then light angle, background and foreground
                  // of asset_appearance. Each is null when the wallet asset has no appearance row.
                  // The dark angle goes into _tmpFontSize.
                  final Integer _tmpFontSize;
                  if (_cursor.isNull(22)) {
                    _tmpFontSize = null;
                  } else {
                    _tmpFontSize = _cursor.getInt(22);
                  }
                  final Integer _tmpColor;
                  if (_cursor.isNull(23)) {
                    _tmpColor = null;
                  } else {
                    _tmpColor = _cursor.getInt(23);
                  }
                  final List<Integer> _tmpGradient;
                  final String _tmp_5;
                  if (_cursor.isNull(24)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getString(24);
                  }
                  // The dark foreground is stored as text and parsed by toIntegerList. The light
                  // foreground, column 27, is handled the same way below.
                  _tmpGradient = converters.toIntegerList(_tmp_5);
                  final Integer _tmpAngle;
                  if (_cursor.isNull(25)) {
                    _tmpAngle = null;
                  } else {
                    _tmpAngle = _cursor.getInt(25);
                  }
                  final Integer _tmpColor_1;
                  if (_cursor.isNull(26)) {
                    _tmpColor_1 = null;
                  } else {
                    _tmpColor_1 = _cursor.getInt(26);
                  }
                  final List<Integer> _tmpGradient_1;
                  final String _tmp_6;
                  if (_cursor.isNull(27)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(27);
                  }
                  _tmpGradient_1 = converters.toIntegerList(_tmp_6);
                  // Arguments follow the constructor's order, which differs from column order. For
                  // example, sorting comes first and the contract address fifth.
                  _result.add(new TransactionSource(_tmpSorting, _tmpBalance, _tmpLastSyncTime, _tmpParentId, _tmpContractAddress, _tmpShortname, _tmpFull, _tmpLightLogo, _tmpDarkLogo, _tmpLogoId, _tmpFullName, _tmpNetwork, _tmpParentLogo, _tmpWalletLogo, _tmpChange24h, _tmpPrice, _tmpFiatName, _tmpFiatSymbol, _tmpFiatRate, _tmpId, _tmpSymbol, _tmpFontSize, _tmpColor, _tmpGradient, _tmpAngle, _tmpColor_1, _tmpGradient_1));
                }
                return _result;
              } finally {
                _cursor.close();
              }
            }

      // The bound query is released only when this anonymous callable is collected, because the
      // Flow may run it again on every table change.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Binds walletId as a long to the only parameter of the statement held in
   * __preparedStmtOfDeleteWalletById and runs it in its own transaction.
   */
  @Override
  public void deleteWalletById(final int walletId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWalletById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, walletId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWalletById.release(_stmt);
    }
  }

  /**
   * Whatever writes the superclass makes for balanceMap are committed together or rolled back
   * together.
   */
  @Override
  public void updateWalletBalances(final int walletId,
      final Map<String, ? extends BigInteger> balanceMap) {
    __db.beginTransaction();
    try {
      super.updateWalletBalances(walletId, balanceMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds balance to parameter 1 through BigIntegerBinder and the shared converters, walletId to 2
   * and contractAddress to 3. It then runs the statement as an update or delete in its own
   * transaction.
   */
  @Override
  public void updateBalance(final int walletId, final String contractAddress,
      final BigInteger balance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
    int _argIndex = 1;
    BigIntegerBinder.bindBigInteger(converters, balance, _stmt, _argIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, walletId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, contractAddress);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBalance.release(_stmt);
    }
  }

  /**
   * The adapter's UPDATE matches on contract_address, so every solana_tokens row with this token's
   * address is overwritten with its values.
   */
  @Override
  public void updateSolanaToken(final TransactionDto solanaToken) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSolanaTokenStorage.handle(solanaToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending call. CoroutinesRoom.execute runs the callable inside a Room transaction and
   * resumes continuation with Unit.
   */
  @Override
  public Object deleteWalletAsset(final int credentialId, final int walletId,
      final String assetId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // The binding order is walletId, credentialId, assetId, which differs from this method's
        // parameter order.
        _stmt.bindLong(_argIndex, walletId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, credentialId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, assetId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit is returned from inside the try. The finally blocks still end (and so commit)
            // the transaction and release the statement before the value reaches the caller.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Wraps the superclass's default upsertSolanaToken so that all the statements it runs commit as
   * one.
   */
  @Override
  public void upsertSolanaToken(final TransactionDto solanaToken) {
    __db.beginTransaction();
    try {
      super.upsertSolanaToken(solanaToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending call that runs UpdateBalanceCallable with lastSyncTime, credentialId and
   * contractAddress inside a Room transaction.
   */
  @Override
  public Object updateLastSyncTime(final int credentialId, final long lastSyncTime,
      final String contractAddress, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new UpdateBalanceCallable(this, lastSyncTime, credentialId, contractAddress), continuation);
  }
}
