/*
 * Reads rows from assets, each left-joined with its asset_appearance row, and returns either
 * AssetInfo objects or a list of distinct chain ids. One-shot reads are suspend calls through
 * CoroutinesRoom.execute. Observers use CoroutinesRoom.createFlow, which re-runs the query
 * whenever the assets or asset_appearance table changes. Each method acquires a pooled
 * RoomSQLiteQuery, binds its 1-based parameters and hands it to a callable that reads the cursor;
 * observeAssets does that mapping inline. The shared database field is the only state used, and
 * every query here runs with inTransaction set to false.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import converters.BigIntegerConverter;
import db.AssetInfo;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class AssetDao2 extends AssetDao{

  /**
   * The Room database that every query here runs against; its invalidation tracker is what makes
   * the Flows re-query.
   */
  public final AppDatabase_Impl database;

  public final BigIntegerConverter converter = new BigIntegerConverter();

  public AssetDao2(final AppDatabase_Impl database) {
    this.database = database;
  }

  @Override
  public Object insertAsset(final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT DISTINCT evm_chain_id FROM assets WHERE evm_chain_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh CancellationSignal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
            new LongListQuery(this, _statement), $completion);
  }

  @Override
  public Flow<List<AssetInfo>> observeAssets(final String category) {
    final String _sql = "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (category = ?) AND (evm_chain_id IS NOT NULL)";
    // One argument slot for the single category placeholder; slot indices start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    // Both table names are listed so that a change to either table re-runs the query; without
    // asset_appearance, edits to appearance rows would not be emitted until assets itself changed.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"assets","asset_appearance"}, new Callable<List<AssetInfo>>() {
      @Override
      public List<AssetInfo> call() throws Exception {
        // Runs again on every invalidation against the same bound statement, which is why the
        // statement is released only in finalize and not after each query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, but a
          // renamed or dropped column makes getColumnIndexOrThrow throw IllegalArgumentException
          // on the first emission.
          final int _cursorIndexOfIdCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "id_credential");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfAssetDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_decimals");
          final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDarkLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "dark_logo");
          final int _cursorIndexOfLightLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "light_logo");
          final int _cursorIndexOfAssetIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_index");
          final int _cursorIndexOfAssetIsCashback = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_is_cashback");
          final int _cursorIndexOfEvmChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_chain_id");
          final int _cursorIndexOfEvmFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_family");
          final int _cursorIndexOfEvmChainIconDark = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_chain_icon_dark");
          final int _cursorIndexOfEvmChainIconLight = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_chain_icon_light");
          final int _cursorIndexOfEvmFamilyShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_family_shortname");
          final int _cursorIndexOfEvmFamilyFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_family_fullname");
          final int _cursorIndexOfParentAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_asset_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfTonTokenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ton_token_code");
          final int _cursorIndexOfDarkAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "dark_angle");
          final int _cursorIndexOfDarkBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "dark_background");
          final int _cursorIndexOfDarkForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "dark_foreground");
          final int _cursorIndexOfLightAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "light_angle");
          final int _cursorIndexOfLightBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "light_background");
          final int _cursorIndexOfLightForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "light_foreground");
          // getCount only sizes the list up front; a query with no matching rows returns an empty
          // list, not null.
          final List<AssetInfo> _result = new ArrayList<AssetInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssetInfo _item;
            // id_credential is read but not passed to AssetInfo
            _cursor.getInt(_cursorIndexOfIdCredential);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAssetName;
            _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final int _tmpAssetDecimals;
            _tmpAssetDecimals = _cursor.getInt(_cursorIndexOfAssetDecimals);
            final String _tmpContract;
            _tmpContract = _cursor.getString(_cursorIndexOfContract);
            final String _tmpFamily;
            _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpDarkLogo;
            // Each nullable column is tested with isNull before it is read, because the left join
            // can leave it NULL and the value must stay null in AssetInfo.
            if (_cursor.isNull(_cursorIndexOfDarkLogo)) {
              _tmpDarkLogo = null;
            } else {
              _tmpDarkLogo = _cursor.getString(_cursorIndexOfDarkLogo);
            }
            final String _tmpLightLogo;
            if (_cursor.isNull(_cursorIndexOfLightLogo)) {
              _tmpLightLogo = null;
            } else {
              _tmpLightLogo = _cursor.getString(_cursorIndexOfLightLogo);
            }
            final int _tmpAssetIndex;
            _tmpAssetIndex = _cursor.getInt(_cursorIndexOfAssetIndex);
            final boolean _tmpAssetIsCashback;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssetIsCashback);
            // Stored as an integer: any non-zero value is true, so 1 or 2 give true and 0 gives
            // false.
            _tmpAssetIsCashback = _tmp != 0;
            final Long _tmpEvmChainId;
            // getLong returns 0 for a NULL column, so without the isNull check a missing chain id
            // could not be told apart from a real chain id of 0.
            if (_cursor.isNull(_cursorIndexOfEvmChainId)) {
              _tmpEvmChainId = null;
            } else {
              _tmpEvmChainId = _cursor.getLong(_cursorIndexOfEvmChainId);
            }
            final String _tmpEvmFamily;
            if (_cursor.isNull(_cursorIndexOfEvmFamily)) {
              _tmpEvmFamily = null;
            } else {
              _tmpEvmFamily = _cursor.getString(_cursorIndexOfEvmFamily);
            }
            final String _tmpEvmChainIconDark;
            if (_cursor.isNull(_cursorIndexOfEvmChainIconDark)) {
              _tmpEvmChainIconDark = null;
            } else {
              _tmpEvmChainIconDark = _cursor.getString(_cursorIndexOfEvmChainIconDark);
            }
            final String _tmpEvmChainIconLight;
            if (_cursor.isNull(_cursorIndexOfEvmChainIconLight)) {
              _tmpEvmChainIconLight = null;
            } else {
              _tmpEvmChainIconLight = _cursor.getString(_cursorIndexOfEvmChainIconLight);
            }
            final String _tmpEvmFamilyShortname;
            if (_cursor.isNull(_cursorIndexOfEvmFamilyShortname)) {
              _tmpEvmFamilyShortname = null;
            } else {
              _tmpEvmFamilyShortname = _cursor.getString(_cursorIndexOfEvmFamilyShortname);
            }
            final String _tmpEvmFamilyFullname;
            if (_cursor.isNull(_cursorIndexOfEvmFamilyFullname)) {
              _tmpEvmFamilyFullname = null;
            } else {
              _tmpEvmFamilyFullname = _cursor.getString(_cursorIndexOfEvmFamilyFullname);
            }
            final String _tmpParentAssetId;
            _tmpParentAssetId = _cursor.getString(_cursorIndexOfParentAssetId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpFamilyName;
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            final String _tmpTonTokenCode;
            if (_cursor.isNull(_cursorIndexOfTonTokenCode)) {
              _tmpTonTokenCode = null;
            } else {
              _tmpTonTokenCode = _cursor.getString(_cursorIndexOfTonTokenCode);
            }
            // Boxed Integer keeps NULL distinct from 0 for the angle and background values, which
            // getInt alone would flatten to 0.
            final Integer _tmpDarkAngle;
            if (_cursor.isNull(_cursorIndexOfDarkAngle)) {
              _tmpDarkAngle = null;
            } else {
              _tmpDarkAngle = _cursor.getInt(_cursorIndexOfDarkAngle);
            }
            final Integer _tmpDarkBackground;
            if (_cursor.isNull(_cursorIndexOfDarkBackground)) {
              _tmpDarkBackground = null;
            } else {
              _tmpDarkBackground = _cursor.getInt(_cursorIndexOfDarkBackground);
            }
            final List<String> _tmpDarkForeground;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDarkForeground)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDarkForeground);
            }
            // The raw text, which may be null, is turned into a List<String> by
            // BigIntegerConverter.toIntegerList; light_foreground goes through the same conversion
            // below.
            _tmpDarkForeground = BigIntegerConverter.toIntegerList(_tmp_1);
            final Integer _tmpLightAngle;
            if (_cursor.isNull(_cursorIndexOfLightAngle)) {
              _tmpLightAngle = null;
            } else {
              _tmpLightAngle = _cursor.getInt(_cursorIndexOfLightAngle);
            }
            final Integer _tmpLightBackground;
            if (_cursor.isNull(_cursorIndexOfLightBackground)) {
              _tmpLightBackground = null;
            } else {
              _tmpLightBackground = _cursor.getInt(_cursorIndexOfLightBackground);
            }
            final List<String> _tmpLightForeground;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLightForeground)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLightForeground);
            }
            _tmpLightForeground = BigIntegerConverter.toIntegerList(_tmp_2);
            // The 27 arguments are positional in the AssetInfo constructor's order, so a new
            // column needs both its read above and its argument at the matching position here.
            _item = new AssetInfo(_tmpId,_tmpAssetName,_tmpShortname,_tmpAssetDecimals,_tmpContract,_tmpFamily,_tmpCategory,_tmpDarkLogo,_tmpLightLogo,_tmpAssetIndex,_tmpAssetIsCashback,_tmpEvmChainId,_tmpEvmFamily,_tmpEvmChainIconDark,_tmpEvmChainIconLight,_tmpEvmFamilyShortname,_tmpEvmFamilyFullname,_tmpParentAssetId,_tmpStatus,_tmpFamilyName,_tmpTonTokenCode,_tmpDarkAngle,_tmpDarkBackground,_tmpDarkForeground,_tmpLightAngle,_tmpLightBackground,_tmpLightForeground);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally means a failed column lookup or conversion still leaves no open
          // cursor behind.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement to RoomSQLiteQuery's pool only when this callable is
        // garbage-collected, after the Flow can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteByWalletId(final String assetId,
      final Continuation<? super AssetInfo> $completion) {
    final String _sql = "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, assetId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new AssetByIdQuery(this, _statement),
        $completion);
  }

  @Override
  public Object updateBalance(final String category, final Long evmChainId,
      final String searchQuery, final Continuation<? super List<AssetInfo>> $completion) {
    // The search is a substring LIKE with the value between two % wildcards, so any % or _ inside
    // searchQuery also acts as a wildcard; SQLite's LIKE ignores case for ASCII letters by
    // default.
    final String _sql = "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR category = ?) AND (? IS NULL OR evm_chain_id = ?) AND (? IS NULL OR (contract LIKE '%' || ? || '%'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Slot 2 repeats slot 1, so the comparison sees the same category value that the NULL test
    // checked.
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    // category and evmChainId are bound as NULL when null, like searchQuery. Passing null here
    // reaches the IS NULL branch of the SQL.
    if (evmChainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, evmChainId);
    }
    _argIndex = 4;
    if (evmChainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, evmChainId);
    }
    _argIndex = 5;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 6;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new AssetListQuery(this, _statement),
        $completion);
  }

  @Override
  public Flow observeBalance(final String query, final Long evmChainId) {
    final String _sql = "SELECT * FROM assets left join asset_appearance on parent_asset_id = asset_appearance_parent_asset_id WHERE (? IS NULL OR category = ?) AND (? IS NULL OR evm_chain_id = ?) AND (? IS NULL OR (contract LIKE '%' || ? || '%'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Both category slots get the literal "coin", so the category filter is always on here and
    // only coin assets can be emitted.
    _statement.bindString(_argIndex, "coin");
    _argIndex = 2;
    _statement.bindString(_argIndex, "coin");
    _argIndex = 3;
    if (evmChainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, evmChainId);
    }
    _argIndex = 4;
    if (evmChainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, evmChainId);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return CoroutinesRoom.createFlow(database, false,new String[]{"assets","asset_appearance"},new AssetQuery(this,_statement));
  }
}
