/*
 * Runs the joined query from SolanaTransactionDao.getTransactions and maps each cursor row, by
 * column position, into a TransactionWithAssets. Stored text is converted to BigInteger and
 * BigDecimal through the DAO's converters. The cursor is closed in a finally. The query is
 * released only when this callable is collected, because the Flowable may call call again on every
 * table change.
 */
package solana;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionsCallable implements Callable<List<TransactionWithAssets>> {
  public final RoomSQLiteQuery query;

  public final SolanaTransactionDao dao;

  public TransactionsCallable(SolanaTransactionDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<TransactionWithAssets> call() throws Exception {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      final List<TransactionWithAssets> _result = new ArrayList<TransactionWithAssets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpContractAddress;
        // Indexes follow the SELECT list. Columns 0 to 11 are the transaction's own columns,
        // contract_address through wallet_asset_id.
        _tmpContractAddress = _cursor.getString(0);
        final BigInteger _tmpValue;
        final String _tmp;
        _tmp = _cursor.getString(1);
        // value, fee and confirmations are stored as text and read without a null check.
        _tmpValue = this.dao.converters.toBigInteger(_tmp);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(2);
        final String _tmpAddressFrom;
        _tmpAddressFrom = _cursor.getString(3);
        final String _tmpAddressTo;
        _tmpAddressTo = _cursor.getString(4);
        final String _tmpTransactionHash;
        _tmpTransactionHash = _cursor.getString(5);
        final BigInteger _tmpFee;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(6);
        _tmpFee = this.dao.converters.toBigInteger(_tmp_1);
        final BigInteger _tmpConfirmations;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(7);
        _tmpConfirmations = this.dao.converters.toBigInteger(_tmp_2);
        final int _tmpTxType;
        _tmpTxType = _cursor.getInt(8);
        final String _tmpWalletId;
        _tmpWalletId = _cursor.getString(9);
        final String _tmpTokenAssetId;
        _tmpTokenAssetId = _cursor.getString(10);
        final String _tmpWalletAssetId;
        _tmpWalletAssetId = _cursor.getString(11);
        final String _tmpCrypto;
        // Columns 12 to 17 come from the left-joined token asset: 12 asset_name, 13 shortname, 14
        // light_logo, 15 dark_logo, 16 asset_decimals, 17 family. Only the two logos are
        // null-checked.
        _tmpCrypto = _cursor.getString(12);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(13);
        final String _tmpLightLogo;
        if (_cursor.isNull(14)) {
          _tmpLightLogo = null;
        } else {
          _tmpLightLogo = _cursor.getString(14);
        }
        final String _tmpDarkLogo;
        if (_cursor.isNull(15)) {
          _tmpDarkLogo = null;
        } else {
          _tmpDarkLogo = _cursor.getString(15);
        }
        final int _tmpFiatId;
        // Column 16, asset_decimals, is held in _tmpFiatId.
        _tmpFiatId = _cursor.getInt(16);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(17);
        final String _tmpWallet;
        // Columns 18 to 20 are the wallet asset's name, shortname and decimals. They are held in
        // _tmpWallet, _tmpLogoId and _tmpWalletId_1.
        _tmpWallet = _cursor.getString(18);
        final String _tmpLogoId;
        _tmpLogoId = _cursor.getString(19);
        final int _tmpWalletId_1;
        _tmpWalletId_1 = _cursor.getInt(20);
        final String _tmpNetwork;
        // Columns 21 to 23 are fiat_short_name, fiat_symbol and fiat_to_usd_rate from the selected
        // fiat row. They are null when no fiat is selected.
        if (_cursor.isNull(21)) {
          _tmpNetwork = null;
        } else {
          _tmpNetwork = _cursor.getString(21);
        }
        final String _tmpFull;
        if (_cursor.isNull(22)) {
          _tmpFull = null;
        } else {
          _tmpFull = _cursor.getString(22);
        }
        final BigDecimal _tmpFiatRate;
        final String _tmp_3;
        if (_cursor.isNull(23)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(23);
        }
        _tmpFiatRate = this.dao.converters.toBigDecimal(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(24)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(24);
        }
        // change_24h is converted but not passed on
        this.dao.converters.toBigDecimal(_tmp_4);
        final BigDecimal _tmpPrice;
        final String _tmp_5;
        if (_cursor.isNull(25)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(25);
        }
        // price, column 25, comes from coin_usd_rates and is null when the token asset has no rate
        // row. The null string is handed to toBigDecimal as it is.
        _tmpPrice = this.dao.converters.toBigDecimal(_tmp_5);
        // Arguments follow the constructor's order, which here matches column order with
        // change_24h left out.
        _result.add(new TransactionWithAssets(_tmpContractAddress, _tmpValue, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpTransactionHash, _tmpFee, _tmpConfirmations, _tmpTxType, _tmpWalletId, _tmpTokenAssetId, _tmpWalletAssetId, _tmpCrypto, _tmpShortname, _tmpLightLogo, _tmpDarkLogo, _tmpFiatId, _tmpFullName, _tmpWallet, _tmpLogoId, _tmpWalletId_1, _tmpNetwork, _tmpFull, _tmpFiatRate, _tmpPrice));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Until this runs, the same bound query serves every re-run of the Flowable.
   */
  @Override
  public void finalize() {
    this.query.release();
  }
}
