/*
 * Defines the app's Room database: the SQLite schema of 50 tables for credentials, wallets,
 * per-chain transactions, tokens, rates and market data; a check of an existing file against that
 * schema; and one lazily built DAO object per getter. Room calls createOpenHelper once. Its
 * delegate creates every table and the room_master_table identity row on a new file. After
 * migrations it checks the tables one by one, stopping at the first mismatch. On every open it
 * turns on foreign-key enforcement and starts the invalidation tracker. All DAO getters share one
 * lock on the database object and cache their instance in a volatile field. The table names in
 * TABLES, the tracker list and the CREATE statements must stay in step.
 */
package io.noone.androidwallet.data.database;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.db.SqlBatch;
import java.util.Arrays;
import java.util.HashSet;

import app.coinrate.AssetDao;
import app.coinrate.AssetDaoImpl2;
import app.database.dao.EvmDataGateway;
import app.database.dao.DefiExchangeDaoImpl;
import wallet.assets.TonTokenDao;
import wallet.assets.TonTokenDaoImpl;

import app.data.buy.BuyTransactionDaoImpl;

import app.wallet.dao.AdaTransactionDaoImpl;
import app.wallet.dao.WalletDao2;
import app.wallet.dao.TokenTransactionDaoImpl;

import app.coinrate.AssetDaoImpl;
import app.coinrate.CentralizedExchangeDao;
import app.coinrate.CoinUsdRateDaoContract;
import app.coinrate.CredentialDaoImpl;
import app.coinrate.CryptoOperationPresetDao;
import app.coinrate.CryptoPresetRepository;
import app.database.dao.EvmInternalTransactionDao;
import app.database.dao.EvmInternalTransactionDaoImpl;
import app.coinrate.FiatCurrencyDao;
import app.coinrate.LimitDaoImpl;

import app.coinrate.CoinUsdRateDao_Impl;
import app.coinrate.FiatCurrencyDaoImpl;

import app.asset3.DetectedAssetDao;
import app.asset3.DetectedAssetDaoImpl;

import dao.DogeTransactionDaoImpl;
import dao.DogeWalletDaoImpl;

import app.coinrate.CoinPriceDao;
import app.coinrate.PinFragment;
import app.coinrate.CurrencyDaoBase;
import app.coinrate.CoinUsdRateFlowProvider;
import dao.DogeWalletDao;
import dao.DogeTransactionDao;
import app.data.buy.BuyTransactionDao;
import app.wallet.dao.AdaTransactionDao;
import renlelix.dao.TransactionStore;
import java.util.HashMap;
import java.util.Set;

import market.MarketDao;
import market.MarketDao_Impl;

import app.ripple.BaseTransactionDao;
import app.ripple.RippleTransactionDaoImpl;

import renlelix.dao.XdcTransactionDaoImpl;

/**
 * The concrete database behind AppDatabase. Each abstract DAO getter declared there is answered
 * here with a cached instance, and the anonymous open-helper delegate in createOpenHelper owns
 * table creation, validation and opening. The class is final, so shared behaviour for the DAOs
 * belongs in AppDatabase or in the DAO classes themselves.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache slots for the DAO getters, one per getter, each starting null and typed as the class it
   * will hold. volatile makes a write done inside a getter's synchronized block visible to the
   * unlocked null check at the top of that getter, so a thread that skips the lock never sees a
   * half-built DAO.
   */
  public volatile TokenTransactionDaoImpl _cardanoTokenTransactionDao;

  public volatile DogeWalletDaoImpl _dogeWalletDao;

  public volatile DogeTransactionDaoImpl _dogeTransactionDao;

  public volatile XdcTransactionDaoImpl _xdcTransactionDao;

  public volatile LimitDaoImpl _limitDao;

  public volatile MarketDao_Impl _marketDao;

  public volatile DefiExchangeDaoImpl _defiExchangeTransactionDao;

  public volatile EvmInternalTransactionDaoImpl _evmInternalTransactionDao;

  /**
   * Holds a CentralizedExchangeDao, which getCentralizedExchangeDao hands out under the
   * PinFragment type; only the getter widens it, so code that calls the getter sees just the
   * PinFragment members.
   */
  public volatile CentralizedExchangeDao _centralizedExchangeDao;

  public volatile AssetDaoImpl _assetAppearanceDao;

  public volatile DetectedAssetDaoImpl _detectedAssetBalanceDao;

  public volatile BuyTransactionDaoImpl _buyTransactionDao;

  public volatile RippleTransactionDaoImpl _rippleTransactionDao;

  public volatile CryptoPresetRepository _cryptoOperationPresetDao;

  public volatile TonTokenDaoImpl _tonTokenDao;

  public volatile CredentialDaoImpl _credentialDao;

  public volatile FiatCurrencyDaoImpl _fiatCurrencyDao;

  public volatile CoinUsdRateDao_Impl _coinUsdRateDao;

  public volatile AssetDaoImpl2 _assetDao;

  public volatile AdaTransactionDaoImpl _adaTransactionDao;

  /**
   * The solana, tron, bitcoin and several other DAO fields from here on are written with full
   * package names because classes such as WalletDao, WalletDao2, WalletDaoImpl and
   * TransactionDaoImpl exist in more than one package used by this class.
   */
  public volatile solana.SolanaWalletDaoImpl _solanaWalletDao;

  public volatile solana.SolanaTokenDao _solanaTokenDao;

  public volatile solana.SolanaTransactionDao _solanaTokenTransactionDao;

  public volatile tron.token.dao.TronWalletDaoImpl _tronWalletDao;

  public volatile tron.token.dao.Trc20TokenDao _trc20TokenDao;

  public volatile tron.token.dao.TokenTransactionDao _trc20TokenTransactionDao;

  /**
   * Holds app.bitcoin.room.WalletDao2, not the app.wallet.dao.WalletDao2 imported at the top,
   * which is the return type of getCardanoTokenTransactionDao; the full name keeps the two apart.
   */
  public volatile app.bitcoin.room.WalletDao2 _btcWalletDao;

  public volatile app.bitcoin.room.TransactionDaoImpl _bitcoinTransactionDao;

  public volatile wallet.dao.WalletDaoImpl _xdcWalletDao;

  public volatile solana.SolanaTransactionDao2 _solanaTransactionDao;

  public volatile app.database.dao.EvmTransactionDao _evmTransactionDao;

  public volatile app.wallet.dao.WalletDaoImpl _cardanoTokenDao;

  public volatile tron.token.dao.TronTransactionDaoImpl _tronTransactionDao;

  public volatile app.wallet.model4.TonWalletDaoImpl _tonTransactionDao;

  /**
   * Yet another WalletDao2, this time from app.database.dao; getEvmErc20TokenDao returns it as
   * app.database.dao.EvmERC20TokenDao.
   */
  public volatile app.database.dao.WalletDao2 _evmErc20TokenDao;

  public volatile bitcoincash.dao.WalletDaoImpl _bchWalletDao;

  public volatile app.ripple.RippleWalletDaoImpl _rippleWalletDao;

  public volatile app.wallet.model4.WalletDaoImpl _tonWalletDao;

  public volatile app.database.dao.TokenTransactionDaoImpl _evmTokenTransactionDao;

  /**
   * app.database.dao.WalletDao, returned by getEvmWalletDao, is a different class from
   * app.wallet.dao.WalletDao in _adaWalletDao further down.
   */
  public volatile app.database.dao.WalletDao _evmWalletDao;

  public volatile bitcoincash.dao.TransactionDaoImpl _bchTransactionDao;

  public volatile app.wallet.dao.CardanoNftDao _cardanoNftDao;

  public volatile data.dao.LitecoinWalletDao _litecoinWalletDao;

  public volatile data.dao.LtcTransactionDaoImpl _litecoinTransactionDao;

  /**
   * app.coinrate.WalletDaoImpl, unrelated to the wallet.dao, bitcoincash.dao, app.wallet.dao and
   * app.wallet.model4 classes of the same simple name held in other fields.
   */
  public volatile app.coinrate.WalletDaoImpl _walletDao;

  public volatile app.wallet.dao.WalletDao _adaWalletDao;

  public volatile app.wallet.dao.StakePoolDao _stakePoolDao;

  /**
   * Returns the single TokenTransactionDaoImpl for this database under the WalletDao2 type
   * imported from app.wallet.dao, building it on first use with double-checked locking. Every
   * other getter in this class follows the same steps, so the notes inside this one apply to all
   * of them.
   */
  @Override
  public final WalletDao2 getCardanoTokenTransactionDao() {
    // Fast path. Once the field is set, callers return it without taking the lock. A single
    // volatile read is enough because nothing here ever writes the field again after the first
    // assignment under the lock.
    if (_cardanoTokenTransactionDao != null) {
      return _cardanoTokenTransactionDao;
    } else {
      // Slow path. It locks the database object itself, the same monitor every other getter here
      // uses, so two threads building different DAOs at the same moment wait briefly for each
      // other. Java monitors are reentrant, so a thread that already holds this monitor can still
      // get in.
      synchronized(this) {
        // Re-check under the lock. Another thread may have built the DAO between the unlocked read
        // and entering the monitor; without this test a second instance would overwrite the first,
        // and earlier callers would keep a different object from later ones.
        if(_cardanoTokenTransactionDao == null) {
          // The DAO is given this database and kept for the life of this object, since nothing in
          // this class sets the field back to null. If the constructor throws, the field stays
          // null, the lock is released and the next call tries again.
          _cardanoTokenTransactionDao = new TokenTransactionDaoImpl(this);
        }
        // Returning from inside the block reads the field while the lock is still held, so the
        // caller gets whichever instance was stored, whether it was built here or a moment earlier
        // by another thread.
        return _cardanoTokenTransactionDao;
      }
    }
  }

  /**
   * Same lazy, double-checked build for the EvmInternalTransactionDao type. The first caller
   * constructs an EvmInternalTransactionDaoImpl around this database, and every later caller, on
   * any thread, gets that same object straight from the volatile field without locking.
   */
  @Override
  public final EvmInternalTransactionDao getEvmInternalTransactionDao() {
    if (_evmInternalTransactionDao != null) {
      return _evmInternalTransactionDao;
    } else {
      synchronized(this) {
        if(_evmInternalTransactionDao == null) {
          _evmInternalTransactionDao = new EvmInternalTransactionDaoImpl(this);
        }
        return _evmInternalTransactionDao;
      }
    }
  }

  /**
   * Answers AppDatabase's getCredentialDao with a CredentialDaoImpl seen as
   * CoinUsdRateDaoContract. The getter name and return type come from AppDatabase, so callers
   * reach only the contract's members. The instance is created at most once per database object,
   * however many threads race on the first call.
   */
  @Override
  public final CoinUsdRateDaoContract getCredentialDao() {
    if (_credentialDao != null) {
      return _credentialDao;
    } else {
      synchronized(this) {
        if(_credentialDao == null) {
          _credentialDao = new CredentialDaoImpl(this);
        }
        return _credentialDao;
      }
    }
  }

  /**
   * Builds a CryptoPresetRepository on demand and returns it as CryptoOperationPresetDao. A null
   * field means it has not been built yet; the second null test inside the lock keeps a racing
   * thread from building and storing a second repository over the first.
   */
  @Override
  public final CryptoOperationPresetDao getCryptoOperationPresetDao() {
    if (_cryptoOperationPresetDao != null) {
      return _cryptoOperationPresetDao;
    } else {
      synchronized(this) {
        if(_cryptoOperationPresetDao == null) {
          _cryptoOperationPresetDao = new CryptoPresetRepository(this);
        }
        return _cryptoOperationPresetDao;
      }
    }
  }

  /**
   * Detected-asset getter. The DetectedAssetDaoImpl is created the first time any thread asks and
   * then reused. Because the lock is the database object, code that already synchronizes on that
   * object elsewhere can call this getter without deadlocking itself.
   */
  @Override
  public final DetectedAssetDao getDetectedAssetBalanceDao() {
    if (_detectedAssetBalanceDao != null) {
      return _detectedAssetBalanceDao;
    } else {
      synchronized(this) {
        if(_detectedAssetBalanceDao == null) {
          _detectedAssetBalanceDao = new DetectedAssetDaoImpl(this);
        }
        return _detectedAssetBalanceDao;
      }
    }
  }

  /**
   * Returns a DefiExchangeDaoImpl as the EvmDataGateway type. Construction happens under the
   * shared lock, so a slow DAO constructor here would also delay the first calls to every other
   * getter of this class until it finishes.
   */
  @Override
  public final EvmDataGateway getDefiExchangeTransactionDao() {
    if (_defiExchangeTransactionDao != null) {
      return _defiExchangeTransactionDao;
    } else {
      synchronized(this) {
        if(_defiExchangeTransactionDao == null) {
          _defiExchangeTransactionDao = new DefiExchangeDaoImpl(this);
        }
        return _defiExchangeTransactionDao;
      }
    }
  }

  /**
   * The cached object is an AssetDaoImpl2, returned as AssetDao. It lives in a different field,
   * and is a different class, from the AssetDaoImpl that getAssetAppearanceDao builds, so the two
   * getters never share an instance.
   */
  @Override
  public final AssetDao getAssetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDaoImpl2(this);
        }
        return _assetDao;
      }
    }
  }

  /**
   * TON token getter. It builds TonTokenDaoImpl lazily and returns it as TonTokenDao. The unlocked
   * read comes first, so steady-state calls cost one volatile read and never enter the monitor.
   */
  @Override
  public final TonTokenDao getTonTokenDao() {
    if (_tonTokenDao != null) {
      return _tonTokenDao;
    } else {
      synchronized(this) {
        if(_tonTokenDao == null) {
          _tonTokenDao = new TonTokenDaoImpl(this);
        }
        return _tonTokenDao;
      }
    }
  }

  /**
   * Returns a LimitDaoImpl under the FiatCurrencyDao type, while getFiatCurrencyDao returns a
   * FiatCurrencyDaoImpl under CurrencyDaoBase; each getter keeps its own cached object in its own
   * field, so the two never hand out the same instance.
   */
  @Override
  public final FiatCurrencyDao getLimitDao() {
    if (_limitDao != null) {
      return _limitDao;
    } else {
      synchronized(this) {
        if(_limitDao == null) {
          _limitDao = new LimitDaoImpl(this);
        }
        return _limitDao;
      }
    }
  }

  /**
   * Market getter. MarketDao_Impl from the market package is built once with this database and
   * returned as MarketDao. Repeated calls, including concurrent first calls, all yield the same
   * reference.
   */
  @Override
  public final MarketDao getMarketDao() {
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDao_Impl(this);
        }
        return _marketDao;
      }
    }
  }

  /**
   * Returns the RippleTransactionDaoImpl as app.ripple.BaseTransactionDao, the BaseTransactionDao
   * imported at the top. solana.BaseTransactionDao, returned by getSolanaTransactionDao, is a
   * different type, which is why that getter spells its package out.
   */
  @Override
  public final BaseTransactionDao getRippleTransactionDao() {
    if (_rippleTransactionDao != null) {
      return _rippleTransactionDao;
    } else {
      synchronized(this) {
        if(_rippleTransactionDao == null) {
          _rippleTransactionDao = new RippleTransactionDaoImpl(this);
        }
        return _rippleTransactionDao;
      }
    }
  }

  /**
   * Builds CoinUsdRateDao_Impl lazily and exposes it as CoinPriceDao. A caller that stores the
   * result may keep using it for as long as this database object lives, because the cache is never
   * cleared or replaced here.
   */
  @Override
  public final CoinPriceDao getCoinUsdRateDao() {
    if (_coinUsdRateDao != null) {
      return _coinUsdRateDao;
    } else {
      synchronized(this) {
        if(_coinUsdRateDao == null) {
          _coinUsdRateDao = new CoinUsdRateDao_Impl(this);
        }
        return _coinUsdRateDao;
      }
    }
  }

  /**
   * Returns the CentralizedExchangeDao instance under the PinFragment type that AppDatabase
   * declares for this getter. Only PinFragment's members are reachable through the result;
   * anything else the class defines would need a cast.
   */
  @Override
  public final PinFragment getCentralizedExchangeDao() {
    if (_centralizedExchangeDao != null) {
      return _centralizedExchangeDao;
    } else {
      synchronized(this) {
        if(_centralizedExchangeDao == null) {
          _centralizedExchangeDao = new CentralizedExchangeDao(this);
        }
        return _centralizedExchangeDao;
      }
    }
  }

  /**
   * Lazily creates a FiatCurrencyDaoImpl and returns it as CurrencyDaoBase. If its constructor
   * throws, the exception propagates out of the synchronized block, the field stays null, and the
   * next call makes a fresh attempt.
   */
  @Override
  public final CurrencyDaoBase getFiatCurrencyDao() {
    if (_fiatCurrencyDao != null) {
      return _fiatCurrencyDao;
    } else {
      synchronized(this) {
        if(_fiatCurrencyDao == null) {
          _fiatCurrencyDao = new FiatCurrencyDaoImpl(this);
        }
        return _fiatCurrencyDao;
      }
    }
  }

  /**
   * Returns the AssetDaoImpl kept in _assetAppearanceDao, typed as CoinUsdRateFlowProvider for
   * callers. The first call builds it under the shared lock; every later call takes the unlocked
   * fast path.
   */
  @Override
  public final CoinUsdRateFlowProvider getAssetAppearanceDao() {
    if (_assetAppearanceDao != null) {
      return _assetAppearanceDao;
    } else {
      synchronized(this) {
        if(_assetAppearanceDao == null) {
          _assetAppearanceDao = new AssetDaoImpl(this);
        }
        return _assetAppearanceDao;
      }
    }
  }

  /**
   * Doge wallet getter from the dao package. It builds DogeWalletDaoImpl on first use. The
   * companion DogeTransactionDaoImpl is cached in a separate field, so asking for one never
   * creates the other.
   */
  @Override
  public final DogeWalletDao getDogeWalletDao() {
    if (_dogeWalletDao != null) {
      return _dogeWalletDao;
    } else {
      synchronized(this) {
        if(_dogeWalletDao == null) {
          _dogeWalletDao = new DogeWalletDaoImpl(this);
        }
        return _dogeWalletDao;
      }
    }
  }

  /**
   * Returns DogeTransactionDaoImpl as DogeTransactionDao, created once. It receives this database
   * object, the same one passed to every other DAO built here, so all DAOs of this class work
   * against one database instance.
   */
  @Override
  public final DogeTransactionDao getDogeTransactionDao() {
    if (_dogeTransactionDao != null) {
      return _dogeTransactionDao;
    } else {
      synchronized(this) {
        if(_dogeTransactionDao == null) {
          _dogeTransactionDao = new DogeTransactionDaoImpl(this);
        }
        return _dogeTransactionDao;
      }
    }
  }

  /**
   * Buy-transaction getter. BuyTransactionDaoImpl from app.data.buy is created once per database
   * object and returned as BuyTransactionDao to every caller after that.
   */
  @Override
  public final BuyTransactionDao getBuyTransactionDao() {
    if (_buyTransactionDao != null) {
      return _buyTransactionDao;
    } else {
      synchronized(this) {
        if(_buyTransactionDao == null) {
          _buyTransactionDao = new BuyTransactionDaoImpl(this);
        }
        return _buyTransactionDao;
      }
    }
  }

  /**
   * Builds AdaTransactionDaoImpl lazily and returns it as AdaTransactionDao. The matching wallet
   * DAO comes from getAdaWalletDao, which builds app.wallet.dao.WalletDao, a separate class held
   * in a separate field.
   */
  @Override
  public final AdaTransactionDao getAdaTransactionDao() {
    if (_adaTransactionDao != null) {
      return _adaTransactionDao;
    } else {
      synchronized(this) {
        if(_adaTransactionDao == null) {
          _adaTransactionDao = new AdaTransactionDaoImpl(this);
        }
        return _adaTransactionDao;
      }
    }
  }

  /**
   * Returns XdcTransactionDaoImpl from renlelix.dao as TransactionStore. The matching wallet
   * getter, getXdcWalletDao, returns a wallet.dao.WalletDaoImpl as renlelix.dao.WalletStore.
   */
  @Override
  public final TransactionStore getXdcTransactionDao() {
    if (_xdcTransactionDao != null) {
      return _xdcTransactionDao;
    } else {
      synchronized(this) {
        if(_xdcTransactionDao == null) {
          _xdcTransactionDao = new XdcTransactionDaoImpl(this);
        }
        return _xdcTransactionDao;
      }
    }
  }

  /**
   * First of the solana getters, all written with full package names. This one builds
   * solana.SolanaWalletDaoImpl and returns it as solana.SolanaWalletDao, with the usual unlocked
   * check, lock and re-check.
   */
  @Override
  public final solana.SolanaWalletDao getSolanaWalletDao() {
    if (_solanaWalletDao != null) {
      return _solanaWalletDao;
    } else {
      synchronized(this) {
        if(_solanaWalletDao == null) {
          _solanaWalletDao = new solana.SolanaWalletDaoImpl(this);
        }
        return _solanaWalletDao;
      }
    }
  }

  /**
   * Returns solana.SolanaTokenDao as the solana.WalletDao type. The cached field keeps the
   * concrete class, so the widening to WalletDao happens only in the return of this getter.
   */
  @Override
  public final solana.WalletDao getSolanaTokenDao() {
    if (_solanaTokenDao != null) {
      return _solanaTokenDao;
    } else {
      synchronized(this) {
        if(_solanaTokenDao == null) {
          _solanaTokenDao = new solana.SolanaTokenDao(this);
        }
        return _solanaTokenDao;
      }
    }
  }

  /**
   * Builds solana.SolanaTransactionDao and exposes it as solana.TransactionDao. This class sits in
   * _solanaTokenTransactionDao, while solana.SolanaTransactionDao2 sits in _solanaTransactionDao;
   * the fields hold different classes and are not interchangeable.
   */
  @Override
  public final solana.TransactionDao getSolanaTokenTransactionDao() {
    if (_solanaTokenTransactionDao != null) {
      return _solanaTokenTransactionDao;
    } else {
      synchronized(this) {
        if(_solanaTokenTransactionDao == null) {
          _solanaTokenTransactionDao = new solana.SolanaTransactionDao(this);
        }
        return _solanaTokenTransactionDao;
      }
    }
  }

  /**
   * Tron wallet getter. tron.token.dao.TronWalletDaoImpl is built once with this database and
   * returned as tron.token.dao.WalletDao; concurrent first callers end up with the same instance.
   */
  @Override
  public final tron.token.dao.WalletDao getTronWalletDao() {
    if (_tronWalletDao != null) {
      return _tronWalletDao;
    } else {
      synchronized(this) {
        if(_tronWalletDao == null) {
          _tronWalletDao = new tron.token.dao.TronWalletDaoImpl(this);
        }
        return _tronWalletDao;
      }
    }
  }

  /**
   * Returns tron.token.dao.Trc20TokenDao as the WalletRepository type from the same package. The
   * first call pays for construction under the lock; later calls only read the volatile field.
   */
  @Override
  public final tron.token.dao.WalletRepository getTrc20TokenDao() {
    if (_trc20TokenDao != null) {
      return _trc20TokenDao;
    } else {
      synchronized(this) {
        if(_trc20TokenDao == null) {
          _trc20TokenDao = new tron.token.dao.Trc20TokenDao(this);
        }
        return _trc20TokenDao;
      }
    }
  }

  /**
   * Builds tron.token.dao.TokenTransactionDao and returns it as TransactionRepository. The
   * separate app.database.dao.TokenTransactionDao type is what getEvmTokenTransactionDao returns,
   * hence the full package names on both sides.
   */
  @Override
  public final tron.token.dao.TransactionRepository getTrc20TokenTransactionDao() {
    if (_trc20TokenTransactionDao != null) {
      return _trc20TokenTransactionDao;
    } else {
      synchronized(this) {
        if(_trc20TokenTransactionDao == null) {
          _trc20TokenTransactionDao = new tron.token.dao.TokenTransactionDao(this);
        }
        return _trc20TokenTransactionDao;
      }
    }
  }

  /**
   * Builds app.bitcoin.room.WalletDao2, not the imported app.wallet.dao.WalletDao2, and returns it
   * as app.bitcoin.room.WalletDao. Once built, it stays cached in _btcWalletDao for the life of
   * this database object.
   */
  @Override
  public final app.bitcoin.room.WalletDao getBtcWalletDao() {
    if (_btcWalletDao != null) {
      return _btcWalletDao;
    } else {
      synchronized(this) {
        if(_btcWalletDao == null) {
          _btcWalletDao = new app.bitcoin.room.WalletDao2(this);
        }
        return _btcWalletDao;
      }
    }
  }

  /**
   * Bitcoin transaction getter. app.bitcoin.room.TransactionDaoImpl is returned as
   * app.bitcoin.room.TransactionDao and constructed only on the first call that finds the field
   * null under the lock.
   */
  @Override
  public final app.bitcoin.room.TransactionDao getBitcoinTransactionDao() {
    if (_bitcoinTransactionDao != null) {
      return _bitcoinTransactionDao;
    } else {
      synchronized(this) {
        if(_bitcoinTransactionDao == null) {
          _bitcoinTransactionDao = new app.bitcoin.room.TransactionDaoImpl(this);
        }
        return _bitcoinTransactionDao;
      }
    }
  }

  /**
   * Returns wallet.dao.WalletDaoImpl as renlelix.dao.WalletStore. It pairs with
   * getXdcTransactionDao, but the two DAOs are built and cached independently.
   */
  @Override
  public final renlelix.dao.WalletStore getXdcWalletDao() {
    if (_xdcWalletDao != null) {
      return _xdcWalletDao;
    } else {
      synchronized(this) {
        if(_xdcWalletDao == null) {
          _xdcWalletDao = new wallet.dao.WalletDaoImpl(this);
        }
        return _xdcWalletDao;
      }
    }
  }

  /**
   * Builds solana.SolanaTransactionDao2 and returns it as solana.BaseTransactionDao. The field
   * name says solana transaction, while the token transaction getter above uses the class without
   * the 2 suffix.
   */
  @Override
  public final solana.BaseTransactionDao getSolanaTransactionDao() {
    if (_solanaTransactionDao != null) {
      return _solanaTransactionDao;
    } else {
      synchronized(this) {
        if(_solanaTransactionDao == null) {
          _solanaTransactionDao = new solana.SolanaTransactionDao2(this);
        }
        return _solanaTransactionDao;
      }
    }
  }

  /**
   * EVM transaction getter. app.database.dao.EvmTransactionDao, the class, is returned as
   * app.database.dao.TransactionTypeDao, the type AppDatabase declares for this method.
   */
  @Override
  public final app.database.dao.TransactionTypeDao getEvmTransactionDao() {
    if (_evmTransactionDao != null) {
      return _evmTransactionDao;
    } else {
      synchronized(this) {
        if(_evmTransactionDao == null) {
          _evmTransactionDao = new app.database.dao.EvmTransactionDao(this);
        }
        return _evmTransactionDao;
      }
    }
  }

  /**
   * Builds app.wallet.dao.WalletDaoImpl and returns it as app.wallet.dao.CardanoTokenDao. If two
   * threads arrive together, one constructs it while the other waits on the monitor and then
   * returns the stored object.
   */
  @Override
  public final app.wallet.dao.CardanoTokenDao getCardanoTokenDao() {
    if (_cardanoTokenDao != null) {
      return _cardanoTokenDao;
    } else {
      synchronized(this) {
        if(_cardanoTokenDao == null) {
          _cardanoTokenDao = new app.wallet.dao.WalletDaoImpl(this);
        }
        return _cardanoTokenDao;
      }
    }
  }

  /**
   * Returns tron.token.dao.TronTransactionDaoImpl as TronTransactionDao from the same package,
   * built lazily with this database and cached in _tronTransactionDao.
   */
  @Override
  public final tron.token.dao.TronTransactionDao getTronTransactionDao() {
    if (_tronTransactionDao != null) {
      return _tronTransactionDao;
    } else {
      synchronized(this) {
        if(_tronTransactionDao == null) {
          _tronTransactionDao = new tron.token.dao.TronTransactionDaoImpl(this);
        }
        return _tronTransactionDao;
      }
    }
  }

  /**
   * Builds app.wallet.model4.TonWalletDaoImpl and returns it as app.wallet.model4.WalletDaoBase,
   * even though the field and getter names speak of transactions; the TON wallet getter below
   * builds a different model4 class.
   */
  @Override
  public final app.wallet.model4.WalletDaoBase getTonTransactionDao() {
    if (_tonTransactionDao != null) {
      return _tonTransactionDao;
    } else {
      synchronized(this) {
        if(_tonTransactionDao == null) {
          _tonTransactionDao = new app.wallet.model4.TonWalletDaoImpl(this);
        }
        return _tonTransactionDao;
      }
    }
  }

  /**
   * Returns app.database.dao.WalletDao2 as app.database.dao.EvmERC20TokenDao. The instance is
   * created once, under the shared lock on this database object.
   */
  @Override
  public final app.database.dao.EvmERC20TokenDao getEvmErc20TokenDao() {
    if (_evmErc20TokenDao != null) {
      return _evmErc20TokenDao;
    } else {
      synchronized(this) {
        if(_evmErc20TokenDao == null) {
          _evmErc20TokenDao = new app.database.dao.WalletDao2(this);
        }
        return _evmErc20TokenDao;
      }
    }
  }

  /**
   * Bitcoin cash wallet getter from the bitcoincash.dao package. WalletDaoImpl there is returned
   * as that package's WalletDao; the transaction DAO of the same package has its own field and
   * getter.
   */
  @Override
  public final bitcoincash.dao.WalletDao getBchWalletDao() {
    if (_bchWalletDao != null) {
      return _bchWalletDao;
    } else {
      synchronized(this) {
        if(_bchWalletDao == null) {
          _bchWalletDao = new bitcoincash.dao.WalletDaoImpl(this);
        }
        return _bchWalletDao;
      }
    }
  }

  /**
   * Returns app.ripple.RippleWalletDaoImpl as app.ripple.BaseRippleWalletDao. Same rule as
   * everywhere here: a null field means not built, and only the locked branch ever assigns it.
   */
  @Override
  public final app.ripple.BaseRippleWalletDao getRippleWalletDao() {
    if (_rippleWalletDao != null) {
      return _rippleWalletDao;
    } else {
      synchronized(this) {
        if(_rippleWalletDao == null) {
          _rippleWalletDao = new app.ripple.RippleWalletDaoImpl(this);
        }
        return _rippleWalletDao;
      }
    }
  }

  /**
   * Builds app.wallet.model4.WalletDaoImpl and returns it as app.wallet.model4.WalletDao. It is a
   * different class from the TonWalletDaoImpl handed out by getTonTransactionDao, so each getter
   * keeps its own instance.
   */
  @Override
  public final app.wallet.model4.WalletDao getTonWalletDao() {
    if (_tonWalletDao != null) {
      return _tonWalletDao;
    } else {
      synchronized(this) {
        if(_tonWalletDao == null) {
          _tonWalletDao = new app.wallet.model4.WalletDaoImpl(this);
        }
        return _tonWalletDao;
      }
    }
  }

  /**
   * Returns app.database.dao.TokenTransactionDaoImpl as app.database.dao.TokenTransactionDao. This
   * is a different class from the TokenTransactionDaoImpl imported from app.wallet.dao and used by
   * getCardanoTokenTransactionDao.
   */
  @Override
  public final app.database.dao.TokenTransactionDao getEvmTokenTransactionDao() {
    if (_evmTokenTransactionDao != null) {
      return _evmTokenTransactionDao;
    } else {
      synchronized(this) {
        if(_evmTokenTransactionDao == null) {
          _evmTokenTransactionDao = new app.database.dao.TokenTransactionDaoImpl(this);
        }
        return _evmTokenTransactionDao;
      }
    }
  }

  /**
   * EVM wallet getter. app.database.dao.WalletDao, a class here, is returned as
   * app.database.dao.EvmWalletDao and built at most once per database object.
   */
  @Override
  public final app.database.dao.EvmWalletDao getEvmWalletDao() {
    if (_evmWalletDao != null) {
      return _evmWalletDao;
    } else {
      synchronized(this) {
        if(_evmWalletDao == null) {
          _evmWalletDao = new app.database.dao.WalletDao(this);
        }
        return _evmWalletDao;
      }
    }
  }

  /**
   * Returns bitcoincash.dao.TransactionDaoImpl as bitcoincash.dao.TransactionDao. The volatile
   * field lets later callers skip the lock entirely once the first call has stored the instance.
   */
  @Override
  public final bitcoincash.dao.TransactionDao getBchTransactionDao() {
    if (_bchTransactionDao != null) {
      return _bchTransactionDao;
    } else {
      synchronized(this) {
        if(_bchTransactionDao == null) {
          _bchTransactionDao = new bitcoincash.dao.TransactionDaoImpl(this);
        }
        return _bchTransactionDao;
      }
    }
  }

  /**
   * Builds app.wallet.dao.CardanoNftDao and returns it as app.wallet.dao.NftDao. As with the other
   * getters, the DAO is never rebuilt, so any state it keeps lasts as long as this database
   * object.
   */
  @Override
  public final app.wallet.dao.NftDao getCardanoNftDao() {
    if (_cardanoNftDao != null) {
      return _cardanoNftDao;
    } else {
      synchronized(this) {
        if(_cardanoNftDao == null) {
          _cardanoNftDao = new app.wallet.dao.CardanoNftDao(this);
        }
        return _cardanoNftDao;
      }
    }
  }

  /**
   * Returns app.wallet.dao.StakePoolDao as app.wallet.dao.StakePoolSource, built under the shared
   * lock on first call and read from the volatile field after that.
   */
  @Override
  public final app.wallet.dao.StakePoolSource getStakePoolDao() {
    if (_stakePoolDao != null) {
      return _stakePoolDao;
    } else {
      synchronized(this) {
        if(_stakePoolDao == null) {
          _stakePoolDao = new app.wallet.dao.StakePoolDao(this);
        }
        return _stakePoolDao;
      }
    }
  }

  /**
   * Builds app.wallet.dao.WalletDao and returns it as app.wallet.dao.AdaWalletDao. It is the
   * wallet-side partner of getAdaTransactionDao, but the two DAOs are constructed independently.
   */
  @Override
  public final app.wallet.dao.AdaWalletDao getAdaWalletDao() {
    if (_adaWalletDao != null) {
      return _adaWalletDao;
    } else {
      synchronized(this) {
        if(_adaWalletDao == null) {
          _adaWalletDao = new app.wallet.dao.WalletDao(this);
        }
        return _adaWalletDao;
      }
    }
  }

  /**
   * Litecoin wallet getter. data.dao.LitecoinWalletDao, the class, is returned as
   * data.dao.LtcWalletDao and created only by the first call that finds the field empty under the
   * lock.
   */
  @Override
  public final data.dao.LtcWalletDao getLitecoinWalletDao() {
    if (_litecoinWalletDao != null) {
      return _litecoinWalletDao;
    } else {
      synchronized(this) {
        if(_litecoinWalletDao == null) {
          _litecoinWalletDao = new data.dao.LitecoinWalletDao(this);
        }
        return _litecoinWalletDao;
      }
    }
  }

  /**
   * Returns data.dao.LtcTransactionDaoImpl as data.dao.LtcTransactionDao, lazily and once, like
   * the wallet getter above.
   */
  @Override
  public final data.dao.LtcTransactionDao getLitecoinTransactionDao() {
    if (_litecoinTransactionDao != null) {
      return _litecoinTransactionDao;
    } else {
      synchronized(this) {
        if(_litecoinTransactionDao == null) {
          _litecoinTransactionDao = new data.dao.LtcTransactionDaoImpl(this);
        }
        return _litecoinTransactionDao;
      }
    }
  }

  /**
   * Last DAO getter. It builds app.coinrate.WalletDaoImpl and returns it as app.coinrate.BaseDao.
   * Adding a new DAO means adding a field and a getter of this same shape, and keeping the null
   * test inside the lock.
   */
  @Override
  public final app.coinrate.BaseDao getWalletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new app.coinrate.WalletDaoImpl(this);
        }
        return _walletDao;
      }
    }
  }

  /**
   * Tells Room which tables to watch for change notifications. The names passed here are the same
   * 50, in the same order, as TABLES at the bottom of the class. Room rejects an observer for a
   * table missing from this list, so a table added to createAllTables must be added here too.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table map. createAllTables creates no FTS tables, so no table name has to be
    // mapped to a backing content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty view map. The schema creates no views; if it did, each view name would map here to the
    // tables it reads, so observers of the view would be told about those tables' changes.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker takes the database and the two empty maps, then the watched table names. Keeping
    // this list identical to TABLES makes it easy to check that both change together when the
    // schema gains or loses a table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallets","credentials","fiat_currencies","coin_usd_rates","btc_wallets","bitcoin_transactions","assets","evm_token_transactions","evm_transactions","ada_transactions","ada_wallets","cardano_nft","cardano_nft_transaction","cardano_stake_pools","cardano_tokens","cardano_token_transaction","litecoin_wallets","litecoin_transactions","doge_wallets","doge_transaction","bch_wallets","bch_transactions","xdc_wallets","xdc_transactions","limits","market","market_favorites","defi_exchange_transactions","evm_internal_transactions","centralized_exchanges","evm_wallets","evm_erc20_tokens","tron_wallets","tron_transactions","trc20_tokens","trc20_token_transactions","asset_appearance","solana_wallets","solana_transactions","solana_tokens","solana_token_transactions","detected_asset_balance","buy_transactions","atms","ripple_wallets","ripple_transactions","crypto_operation_preset_data","ton_wallets","ton_transactions","ton_tokens");
  }

  /**
   * Builds the SQLite open helper Room uses for this database. A RoomOpenHelper callback wraps the
   * anonymous Delegate that holds the schema steps. The helper itself is then made by the factory
   * carried in the Room configuration, using the context, file name and callback set up at the end
   * of this method.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate is built with version 20; the open helper compares it with the file's stored
    // version to choose between creating, upgrading and simply opening. The two strings after the
    // delegate are the identity hash and the legacy hash, both equal to the value createAllTables
    // stores in room_master_table, which Room checks on open to confirm the file matches this
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Called by Room when it has to rebuild from scratch, for example when a destructive
      // migration fallback is allowed. Every table in TABLES is dropped, and IF EXISTS lets this
      // run on a file that lacks some of them, as an older schema might. room_master_table is not
      // in TABLES and is not dropped.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Table names come from the shared TABLES array, so that array alone decides what gets
        // dropped; the backticks quote each name inside the statement.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // mCallbacks is null when no callbacks were registered with the builder, hence the guard.
        // Otherwise each callback hears about the destructive migration only after every drop has
        // run.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once on a brand-new file, after the open helper has had createAllTables build the
      // schema. This delegate adds nothing of its own and only forwards to the registered
      // callbacks, in the order they were registered.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      // Runs every time the file is opened, after any creation or migration has finished, and
      // prepares the connection before handing it to the callbacks.
      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in the RoomDatabase field first, so that the tracker setup
        // and the callbacks below reach it through the database object.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the change tracking declared in createInvalidationTracker on this connection,
        // before any callback runs, so the tracker is ready by the time callback code touches the
        // database.
        internalInitInvalidationTracker(db);
        // Callbacks come last, so they see a connection with foreign keys enforced and the tracker
        // set up.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      // Runs before Room applies migrations. The library helper drops the triggers Room keeps in
      // sync for FTS tables, so migration statements can reshape tables without those triggers in
      // the way.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Creates every table and index on a new file, then writes the identity row. The statements
      // go to SqlBatch.execute in groups. Each uses IF NOT EXISTS, so a table already present is
      // left as it is. Parents need not come first: SQLite checks foreign keys when rows change,
      // not when a table naming another table is created, so wallets may reference credentials
      // before credentials exists.
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // wallets and credentials. A wallets row belongs to a credentials row through
        // credential_id and is deleted with it, and wallet_id is the key most wallet tables point
        // at. credentials uses an AUTOINCREMENT integer key, so the id of a deleted credential is
        // never handed out again; seed is a BLOB and every column is NOT NULL.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `wallets` (`credential_id` INTEGER NOT NULL, `asset_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`credential_id`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_wallets_credential_id` ON `wallets` (`credential_id`)",
"CREATE INDEX IF NOT EXISTS `index_wallets_wallet_id` ON `wallets` (`wallet_id`)",
"CREATE TABLE IF NOT EXISTS `credentials` (`profile_email` TEXT NOT NULL, `seed` BLOB NOT NULL, `mnemonic` TEXT NOT NULL, `alias` TEXT NOT NULL, `user_id` TEXT NOT NULL, `id_credential` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backup_status` INTEGER NOT NULL, `backup_google_status` INTEGER NOT NULL, `backup_google_status_file_name` TEXT NOT NULL, `backup_status_reset_required` INTEGER NOT NULL, `pin` TEXT NOT NULL, `balance` TEXT NOT NULL, `is_biometric_enabled` INTEGER NOT NULL, `balance_change_percent` TEXT NOT NULL, `balance_change_fiat` TEXT NOT NULL, `kyc_level` INTEGER NOT NULL, `kyc_level_filter` INTEGER NOT NULL)"
        );
        // Index on credentials.profile_email, then fiat_currencies keyed by fiat_name with only
        // its two logo columns nullable, and coin_usd_rates with one row per asset_id and price
        // and change_24h kept as text. coin_usd_rates has no foreign key, so its rows survive the
        // deletion of any credential.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_credentials_profile_email` ON `credentials` (`profile_email`)",
"CREATE TABLE IF NOT EXISTS `fiat_currencies` (`fiat_name` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `fiat_short_name` TEXT NOT NULL, `fiat_symbol` TEXT NOT NULL, `fiat_to_usd_rate` TEXT NOT NULL, `fiat_light_logo` TEXT, `fiat_dark_logo` TEXT, `fiat_is_selected` INTEGER NOT NULL, PRIMARY KEY(`fiat_name`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_fiat_currencies_id_credential` ON `fiat_currencies` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `coin_usd_rates` (`asset_id` TEXT NOT NULL, `coin_short_name` TEXT NOT NULL, `price` TEXT NOT NULL, `change_24h` TEXT NOT NULL, PRIMARY KEY(`asset_id`))"
        );
        // btc_wallets is keyed by the pair (id_credential, address_type) and hangs off wallets
        // through wallet_id. bitcoin_transactions uses that same pair as its foreign key, so with
        // enforcement on, a transaction row must name an existing wallet pair. assets is keyed by
        // id and tied to credentials; its evm_* columns, both logos and ton_token_code are the
        // nullable ones.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `btc_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `block_height` TEXT NOT NULL, `availableBalance` TEXT NOT NULL, `unavailableBalance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `bitcoin_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `raw` TEXT, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `btc_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_bitcoin_transactions_id_credential` ON `bitcoin_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `assets` (`id_credential` INTEGER NOT NULL, `id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, `asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, `evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, `evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, `evm_family_fullname` TEXT, `parent_asset_id` TEXT NOT NULL, `status` TEXT NOT NULL, `family_name` TEXT NOT NULL, `ton_token_code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // evm_token_transactions has primary key (transaction_hash, contract_address), so there is
        // one row per hash and contract whatever chain_id it holds, yet its foreign key to
        // evm_erc20_tokens uses (contract_address, chain_id), which is that table's key. Deleting
        // a token row therefore removes its transfer rows.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_assets_id_credential` ON `assets` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `evm_token_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `coin_name` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `raw` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), FOREIGN KEY(`contract_address`, `chain_id`) REFERENCES `evm_erc20_tokens`(`contract_address`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_evm_token_transactions_id_credential` ON `evm_token_transactions` (`id_credential`)",
"CREATE INDEX IF NOT EXISTS `index_evm_token_transactions_contract_address` ON `evm_token_transactions` (`contract_address`)"
        );
        // evm_transactions is keyed by transaction_hash alone and points at evm_wallets through
        // (wallet_id, chain_id). ada_transactions is created here, before ada_wallets which it
        // references; that works because SQLite defers the parent check to the time rows are
        // written.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `evm_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `raw` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`, `chain_id`) REFERENCES `evm_wallets`(`wallet_id`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_evm_transactions_id_credential` ON `evm_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `ada_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `type` INTEGER NOT NULL, `stake_pool_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `ada_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_ada_transactions_id_credential` ON `ada_transactions` (`id_credential`)"
        );
        // ada_wallets repeats the (id_credential, address_type) key shape and adds the stake_*
        // columns, with only stake_apy_string nullable. cardano_nft and cardano_nft_transaction
        // both point at ada_wallets through (id_credential, address_type), even though
        // address_type is not part of their own keys, so their rows go when that wallet pair goes.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `ada_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `stake_is_active` INTEGER NOT NULL, `stake_address` TEXT NOT NULL, `stake_reward` TEXT NOT NULL, `stake_pool_id` TEXT NOT NULL, `stake_apy` TEXT NOT NULL, `stake_apy_string` TEXT, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `cardano_nft` (`id_credential` INTEGER NOT NULL, `asset` TEXT NOT NULL, `policy_id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `balance` TEXT NOT NULL, `name` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `image` TEXT NOT NULL, `image_b64` TEXT NOT NULL, `project_name` TEXT NOT NULL, `address_type` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `asset`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `ada_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `cardano_nft_transaction` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `asset` TEXT NOT NULL, `policy_id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `value` TEXT NOT NULL, `ada_value` TEXT NOT NULL, `coin_name` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `asset`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `ada_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_cardano_nft_transaction_id_credential` ON `cardano_nft_transaction` (`id_credential`)"
        );
        // cardano_stake_pools is keyed by hex and tied directly to credentials, not to a wallet,
        // with its metadata_* and apy_* columns nullable. cardano_tokens has two parents,
        // ada_wallets and wallets, and is deleted when either goes. cardano_token_transaction
        // points at cardano_tokens through (id_credential, asset), which is exactly that table's
        // key.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `cardano_stake_pools` (`id_credential` INTEGER NOT NULL, `hex` TEXT NOT NULL, `vrfkey` TEXT NOT NULL, `block_minted` INTEGER NOT NULL, `live_stake` TEXT NOT NULL, `live_size` TEXT NOT NULL, `live_saturation` TEXT NOT NULL, `live_delegation` INTEGER NOT NULL, `active_stake` TEXT NOT NULL, `active_size` TEXT NOT NULL, `declared_pledge` TEXT NOT NULL, `live_pledge` TEXT NOT NULL, `margin_cost` TEXT NOT NULL, `fixed_cost` TEXT NOT NULL, `reward_discount` TEXT NOT NULL, `owners` TEXT NOT NULL, `registration` TEXT NOT NULL, `retrirement` TEXT NOT NULL, `roa` TEXT NOT NULL, `metadata_hex` TEXT NOT NULL, `metadata_url` TEXT, `metadata_hash` TEXT, `metadata_ticker` TEXT, `metadata_name` TEXT, `metadata_description` TEXT, `metadata_homepage` TEXT, `pool_id` TEXT NOT NULL, `apy_url` TEXT, `apy_data` TEXT, PRIMARY KEY(`hex`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `cardano_tokens` (`id_credential` INTEGER NOT NULL, `asset` TEXT NOT NULL, `address_type` TEXT NOT NULL, `balance` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `decimals` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `asset`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `ada_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `cardano_token_transaction` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `asset` TEXT NOT NULL, `policy_id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `value` TEXT NOT NULL, `ada_value` TEXT NOT NULL, `coin_name` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `type` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `asset`), FOREIGN KEY(`id_credential`, `asset`) REFERENCES `cardano_tokens`(`id_credential`, `asset`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_cardano_token_transaction_id_credential` ON `cardano_token_transaction` (`id_credential`)"
        );
        // litecoin_wallets and doge_wallets share the btc_wallets key shape but keep a single
        // balance column. litecoin_transactions names its type column type_tx rather than tx_type,
        // and the validator later compares column names exactly, so both spellings must stay as
        // they are.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `litecoin_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `litecoin_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `type_tx` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `litecoin_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_litecoin_transactions_id_credential` ON `litecoin_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `doge_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // doge_transaction is singular, and that exact spelling must appear in TABLES and in the
        // tracker list. Among the tables keyed by (id_credential, address_type), bch_wallets is
        // the only one without a description column.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `doge_transaction` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `type_tx` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `doge_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_doge_transaction_id_credential` ON `doge_transaction` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `bch_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `bch_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `type_tx` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `bch_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // xdc_wallets is keyed by id_credential alone, so it holds at most one row per credential.
        // xdc_transactions points at it by id_credential, so deleting that wallet row removes
        // every xdc transaction of the credential, whatever its wallet_id column says.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_bch_transactions_id_credential` ON `bch_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `xdc_wallets` (`id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `xdc_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `is_send` INTEGER NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`id_credential`) REFERENCES `xdc_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_xdc_transactions_id_credential` ON `xdc_transactions` (`id_credential`)"
        );
        // limits is keyed by type only, so there is one limit_usd row per type across all
        // credentials. market is keyed by an integer id, with market_growth_24h and
        // market_growth_7d as REAL and its cap, volume and supply columns nullable; both tables
        // cascade from credentials.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `limits` (`type` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `limit_usd` TEXT NOT NULL, PRIMARY KEY(`type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_limits_id_credential` ON `limits` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `market` (`id` INTEGER NOT NULL, `id_credential` INTEGER NOT NULL, `market_asset_id` TEXT NOT NULL, `market_name` TEXT NOT NULL, `market_shortname` TEXT NOT NULL, `market_price` TEXT NOT NULL, `market_growth_24h` REAL NOT NULL, `market_growth_7d` REAL NOT NULL, `market_dark_icon_url` TEXT NOT NULL, `market_light_icon_url` TEXT NOT NULL, `market_rating` INTEGER NOT NULL, `market_cap` TEXT, `market_volume_24h` TEXT, `market_max_supply` TEXT, `market_total_supply` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_market_id_credential` ON `market` (`id_credential`)"
        );
        // market_favorites is keyed by favorites_asset_id alone. defi_exchange_transactions has
        // two foreign keys into wallets, one for the send side and one for the receive side, and
        // deleting either wallet deletes the row. evm_internal_transactions has columns named from
        // and to, both SQL keywords, which only work because every name is backtick-quoted.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `market_favorites` (`favorites_asset_id` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, PRIMARY KEY(`favorites_asset_id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_market_favorites_id_credential` ON `market_favorites` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `defi_exchange_transactions` (`defi_exchange_tx_hash` TEXT NOT NULL, `date` INTEGER NOT NULL, `send_contract` TEXT NOT NULL, `receive_contract` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `send_decimals` INTEGER NOT NULL, `receive_decimals` INTEGER NOT NULL, `send_amount` TEXT NOT NULL, `receive_amount` TEXT NOT NULL, `send_shortname` TEXT NOT NULL, `receive_shortname` TEXT NOT NULL, `send_light_icon_url` TEXT NOT NULL, `send_dark_icon_url` TEXT NOT NULL, `receive_light_icon_url` TEXT NOT NULL, `receive_dark_icon_url` TEXT NOT NULL, `send_wallet_id` TEXT NOT NULL, `receive_wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`defi_exchange_tx_hash`, `id_credential`), FOREIGN KEY(`send_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`receive_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `evm_internal_transactions` (`id_credential` INTEGER NOT NULL, `block_number` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `hash` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `value` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `input` TEXT NOT NULL, `type` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`hash`), FOREIGN KEY(`wallet_id`, `chain_id`) REFERENCES `evm_wallets`(`wallet_id`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // centralized_exchanges is keyed by (order_id, credential_id), with hash_to its only
        // nullable column and two wallet foreign keys like the DeFi table. evm_wallets is keyed by
        // (wallet_id, chain_id), so one wallets row can own several chain rows, all deleted along
        // with it.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_evm_internal_transactions_id_credential` ON `evm_internal_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `centralized_exchanges` (`order_id` TEXT NOT NULL, `credential_id` INTEGER NOT NULL, `hash_from` TEXT NOT NULL, `hash_to` TEXT, `order_status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `amount_from` TEXT NOT NULL, `amount_to` TEXT NOT NULL, `asset_id_from` TEXT NOT NULL, `asset_id_to` TEXT NOT NULL, `rate` TEXT NOT NULL, `wallet_id_from` TEXT NOT NULL, `wallet_id_to` TEXT NOT NULL, PRIMARY KEY(`order_id`, `credential_id`), FOREIGN KEY(`wallet_id_from`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id_to`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_centralized_exchanges_credential_id` ON `centralized_exchanges` (`credential_id`)",
"CREATE TABLE IF NOT EXISTS `evm_wallets` (`evm_wallets_id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `evm_wallets_asset_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`wallet_id`, `chain_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // Three single-column indexes on evm_wallets, then evm_erc20_tokens keyed by
        // (contract_address, chain_id). Its foreign key to evm_wallets lists (chain_id,
        // wallet_id), the reverse of that table's key order; the validator expects the same order,
        // so any edit must change both places together.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_evm_wallets_wallet_id` ON `evm_wallets` (`wallet_id`)",
"CREATE INDEX IF NOT EXISTS `index_evm_wallets_evm_wallets_asset_id` ON `evm_wallets` (`evm_wallets_asset_id`)",
"CREATE INDEX IF NOT EXISTS `index_evm_wallets_chain_id` ON `evm_wallets` (`chain_id`)",
"CREATE TABLE IF NOT EXISTS `evm_erc20_tokens` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `token_wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`, `chain_id`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chain_id`, `wallet_id`) REFERENCES `evm_wallets`(`chain_id`, `wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // Three indexes on evm_erc20_tokens, then tron_wallets keyed by wallet_id, with its
        // energy_*, net_* and frozen_for_* amounts kept as text and the row removed with its
        // wallets parent.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_evm_erc20_tokens_contract_address` ON `evm_erc20_tokens` (`contract_address`)",
"CREATE INDEX IF NOT EXISTS `index_evm_erc20_tokens_chain_id` ON `evm_erc20_tokens` (`chain_id`)",
"CREATE INDEX IF NOT EXISTS `index_evm_erc20_tokens_wallet_id` ON `evm_erc20_tokens` (`wallet_id`)",
"CREATE TABLE IF NOT EXISTS `tron_wallets` (`id_credential` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `tron_wallets_asset_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `energy_total` TEXT NOT NULL, `energy_available` TEXT NOT NULL, `net_total` TEXT NOT NULL, `net_available` TEXT NOT NULL, `frozen_for_energy` TEXT NOT NULL, `frozen_for_net` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // tron_transactions point at tron_wallets through wallet_id. trc20_tokens is keyed by
        // contract_address alone, so there is one row per contract however many tron wallets
        // exist. It has two parents, wallets through token_wallet_id and tron_wallets through
        // wallet_id.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_tron_wallets_tron_wallets_asset_id` ON `tron_wallets` (`tron_wallets_asset_id`)",
"CREATE TABLE IF NOT EXISTS `tron_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `is_updated` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `tron_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_tron_transactions_id_credential` ON `tron_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `trc20_tokens` (`id_credential` INTEGER NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `balance` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `token_wallet_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `tron_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // trc20_token_transactions lists contract_address before transaction_hash among its
        // columns, but its key is (transaction_hash, contract_address): key position follows the
        // PRIMARY KEY clause, not column order. asset_appearance has no foreign key or index and
        // keeps dark and light angle, background and foreground values per parent asset id.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_trc20_tokens_contract_address` ON `trc20_tokens` (`contract_address`)",
"CREATE TABLE IF NOT EXISTS `trc20_token_transactions` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `transaction_hash` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `wallet_asset_id` TEXT NOT NULL, `is_updated` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), FOREIGN KEY(`contract_address`) REFERENCES `trc20_tokens`(`contract_address`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_trc20_token_transactions_contract_address` ON `trc20_token_transactions` (`contract_address`)",
"CREATE TABLE IF NOT EXISTS `asset_appearance` (`asset_appearance_parent_asset_id` TEXT NOT NULL, `dark_angle` INTEGER NOT NULL, `dark_background` INTEGER NOT NULL, `dark_foreground` TEXT NOT NULL, `light_angle` INTEGER NOT NULL, `light_background` INTEGER NOT NULL, `light_foreground` TEXT NOT NULL, PRIMARY KEY(`asset_appearance_parent_asset_id`))"
        );
        // solana_wallets is keyed by wallet_id and cascades from wallets, with an index on its
        // asset id. solana_transactions is keyed by transaction_hash, carries a nonce and points
        // at solana_wallets, plus an index on id_credential.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `solana_wallets` (`id_credential` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `solana_wallets_asset_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_solana_wallets_solana_wallets_asset_id` ON `solana_wallets` (`solana_wallets_asset_id`)",
"CREATE TABLE IF NOT EXISTS `solana_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `solana_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_solana_transactions_id_credential` ON `solana_transactions` (`id_credential`)"
        );
        // solana_tokens mirrors trc20_tokens: keyed by contract_address, with parents in wallets
        // and solana_wallets. solana_token_transactions is keyed by (transaction_hash,
        // contract_address) and removed with its token row; both tables get a contract_address
        // index.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `solana_tokens` (`id_credential` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `balance` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `token_wallet_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `solana_tokens_asset_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `solana_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_solana_tokens_contract_address` ON `solana_tokens` (`contract_address`)",
"CREATE TABLE IF NOT EXISTS `solana_token_transactions` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `transaction_hash` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `wallet_asset_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), FOREIGN KEY(`contract_address`) REFERENCES `solana_tokens`(`contract_address`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_solana_token_transactions_contract_address` ON `solana_token_transactions` (`contract_address`)"
        );
        // detected_asset_balance is keyed by (detected_asset_id, account_id) and tied to
        // credentials through credential_id. buy_transactions is keyed by (id_credential,
        // order_id), with parents in both credentials and wallets. atms is keyed by atm_id with
        // lat and lng as REAL and cascades from credentials.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `detected_asset_balance` (`detected_asset_id` TEXT NOT NULL, `balance` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `credential_id` INTEGER NOT NULL, `balance_fiat` TEXT NOT NULL, PRIMARY KEY(`detected_asset_id`, `account_id`), FOREIGN KEY(`credential_id`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `buy_transactions` (`id_credential` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `provider_page` TEXT NOT NULL, `status` TEXT NOT NULL, `provider` TEXT NOT NULL, `crypto_purchase_amount` TEXT NOT NULL, `fiat_purchase_amount` TEXT NOT NULL, `fiat_purchase_symbol` TEXT NOT NULL, `fiat_purchase_name` TEXT NOT NULL, `fiat_amount` TEXT NOT NULL, `fiat_symbol` TEXT NOT NULL, `fiat_icon_dark` TEXT NOT NULL, `fiat_icon_light` TEXT NOT NULL, `buy_transactions_asset_id` TEXT NOT NULL, `buy_transactions_wallet_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `order_id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`buy_transactions_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `atms` (`id_credential` INTEGER NOT NULL, `atm_id` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `schedule` TEXT NOT NULL, `images` TEXT NOT NULL, PRIMARY KEY(`atm_id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_atms_id_credential` ON `atms` (`id_credential`)"
        );
        // ripple_wallets uses prefixed column names, ripple_wallets_id_credential and
        // ripple_wallets_asset_id, around a plain wallet_id key. ripple_transactions points at it
        // through ripple_transactions_wallet_id, and destination_tag is its one nullable column.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `ripple_wallets` (`ripple_wallets_id_credential` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `ripple_wallets_asset_id` TEXT NOT NULL, `balance` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_ripple_wallets_ripple_wallets_asset_id` ON `ripple_wallets` (`ripple_wallets_asset_id`)",
"CREATE TABLE IF NOT EXISTS `ripple_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `ripple_tx_type` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `confirmed` INTEGER NOT NULL, `value` TEXT NOT NULL, `fee` TEXT NOT NULL, `ripple_transactions_wallet_id` TEXT NOT NULL, `ripple_transactions_asset_id` TEXT NOT NULL, `destination_tag` INTEGER, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`ripple_transactions_wallet_id`) REFERENCES `ripple_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_ripple_transactions_id_credential` ON `ripple_transactions` (`id_credential`)"
        );
        // crypto_operation_preset_data is keyed by type alone and cascades from credentials.
        // ton_wallets is keyed by wallet_id and indexed on its asset id. ton_transactions is keyed
        // by transaction_hash with an integer confirmed column, and points at ton_wallets.
        SqlBatch.execute(db,
"CREATE TABLE IF NOT EXISTS `crypto_operation_preset_data` (`type` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `amount` TEXT NOT NULL, `data_to_send` TEXT NOT NULL, `data_to_receive` TEXT NOT NULL, `additional_data` TEXT NOT NULL, PRIMARY KEY(`type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE TABLE IF NOT EXISTS `ton_wallets` (`id_credential` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `ton_wallets_asset_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_ton_wallets_ton_wallets_asset_id` ON `ton_wallets` (`ton_wallets_asset_id`)",
"CREATE TABLE IF NOT EXISTS `ton_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `ton_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // Index on ton_transactions.id_credential, then ton_tokens keyed by contract_address with
        // parents wallets, through token_wallet_id, and ton_wallets, through parent_wallet_id,
        // plus indexes on contract_address and parent_wallet_id.
        SqlBatch.execute(db,
"CREATE INDEX IF NOT EXISTS `index_ton_transactions_id_credential` ON `ton_transactions` (`id_credential`)",
"CREATE TABLE IF NOT EXISTS `ton_tokens` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `token_asset_id` TEXT NOT NULL, `token_wallet_id` TEXT NOT NULL, `parent_wallet_id` TEXT NOT NULL, `token_contract_code` TEXT NOT NULL, PRIMARY KEY(`contract_address`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_wallet_id`) REFERENCES `ton_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
"CREATE INDEX IF NOT EXISTS `index_ton_tokens_contract_address` ON `ton_tokens` (`contract_address`)",
"CREATE INDEX IF NOT EXISTS `index_ton_tokens_parent_wallet_id` ON `ton_tokens` (`parent_wallet_id`)"
        );
        // Room's bookkeeping table. It is not in TABLES, so dropAllTables and clearAllTables both
        // leave it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that RoomOpenHelper was given. On later opens Room reads
        // this row back and refuses a file whose stored hash differs. INSERT OR REPLACE keeps a
        // single row at that id even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bce93ae9eee82b5a47e37bf0dcc2d611')");
      }

      // Checks each table of the file against the expected shape: every column's type, nullability
      // and key position, plus foreign keys and indexes. It goes table by table in a fixed order
      // and returns at the first mismatch with a message showing both shapes, which Room's open
      // helper turns into an IllegalStateException. Success is reported only after all 48 tables
      // here and the two in validateTonTables match.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // wallets: three columns. The fourth Column argument is the key position, 1 for wallet_id
        // and 0, meaning not part of the key, for the other two. The capacity given to each map is
        // just the number of columns about to be added.
        final HashMap<String, TableInfo.Column> _columnsWallets = new HashMap<String, TableInfo.Column>(3);
        _columnsWallets.put("credential_id", new TableInfo.Column("credential_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Foreign keys are kept in a HashSet, so their order does not matter when comparing,
        // unlike the order of the columns inside each key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallets = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments run: parent table, ON DELETE action, ON UPDATE action, child
        // columns, parent columns. Here credential_id maps to credentials.id_credential with
        // CASCADE and NO ACTION, matching the CREATE statement.
        _foreignKeysWallets.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("credential_id"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesWallets = new HashSet<TableInfo.Index>(2);
        // Index arguments: name, unique flag, columns, sort orders. Both wallets indexes are
        // non-unique and ascending, which is what a plain CREATE INDEX produces.
        _indicesWallets.add(new TableInfo.Index("index_wallets_credential_id", false, Arrays.asList("credential_id"), Arrays.asList("ASC")));
        _indicesWallets.add(new TableInfo.Index("index_wallets_wallet_id", false, Arrays.asList("wallet_id"), Arrays.asList("ASC")));
        final TableInfo _infoWallets = new TableInfo("wallets", _columnsWallets, _foreignKeysWallets, _indicesWallets);
        // Reads the file's actual columns, foreign keys and indexes for wallets from SQLite. A
        // missing table reads back as an empty description, so it fails the comparison below
        // rather than throwing.
        final TableInfo _existingWallets = TableInfo.read(db, "wallets");
        // equals compares the expected and found descriptions as a whole; any one difference in a
        // column, key or index is enough to fail.
        if (!_infoWallets.equals(_existingWallets)) {
          // The message starts with the table name and its entity class, then prints the expected
          // and found descriptions, and this text ends up in the exception Room throws.
          return new RoomOpenHelper.ValidationResult(false, "wallets(com.example.databasecore.entity.DbWallet).\n"
                  + " Expected:\n" + _infoWallets + "\n"
                  + " Found:\n" + _existingWallets);
        }
        // credentials: 17 columns with id_credential the only key column. AUTOINCREMENT is not
        // part of a column description, so it is not checked here, while the INTEGER type, NOT
        // NULL and key position are.
        final HashMap<String, TableInfo.Column> _columnsCredentials = new HashMap<String, TableInfo.Column>(17);
        _columnsCredentials.put("profile_email", new TableInfo.Column("profile_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("seed", new TableInfo.Column("seed", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("mnemonic", new TableInfo.Column("mnemonic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("backup_status", new TableInfo.Column("backup_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("backup_google_status", new TableInfo.Column("backup_google_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("backup_google_status_file_name", new TableInfo.Column("backup_google_status_file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("backup_status_reset_required", new TableInfo.Column("backup_status_reset_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("is_biometric_enabled", new TableInfo.Column("is_biometric_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("balance_change_percent", new TableInfo.Column("balance_change_percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("balance_change_fiat", new TableInfo.Column("balance_change_fiat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("kyc_level", new TableInfo.Column("kyc_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentials.put("kyc_level_filter", new TableInfo.Column("kyc_level_filter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // credentials references no other table, so an empty foreign-key set is expected; it is
        // the parent that most other tables cascade from.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCredentials = new HashSet<TableInfo.Index>(1);
        // The single credentials index, on profile_email, non-unique and ascending.
        _indicesCredentials.add(new TableInfo.Index("index_credentials_profile_email", false, Arrays.asList("profile_email"), Arrays.asList("ASC")));
        final TableInfo _infoCredentials = new TableInfo("credentials", _columnsCredentials, _foreignKeysCredentials, _indicesCredentials);
        final TableInfo _existingCredentials = TableInfo.read(db, "credentials");
        if (!_infoCredentials.equals(_existingCredentials)) {
          return new RoomOpenHelper.ValidationResult(false, "credentials(com.example.databasecore.entity.DbCredential).\n"
                  + " Expected:\n" + _infoCredentials + "\n"
                  + " Found:\n" + _existingCredentials);
        }
        // fiat_currencies: eight columns with fiat_name as key. The two logo columns are the only
        // ones with false in the not-null slot, so a file where either logo is NOT NULL would fail
        // this check.
        final HashMap<String, TableInfo.Column> _columnsFiatCurrencies = new HashMap<String, TableInfo.Column>(8);
        _columnsFiatCurrencies.put("fiat_name", new TableInfo.Column("fiat_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("fiat_short_name", new TableInfo.Column("fiat_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("fiat_symbol", new TableInfo.Column("fiat_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("fiat_to_usd_rate", new TableInfo.Column("fiat_to_usd_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("fiat_light_logo", new TableInfo.Column("fiat_light_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("fiat_dark_logo", new TableInfo.Column("fiat_dark_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiatCurrencies.put("fiat_is_selected", new TableInfo.Column("fiat_is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiatCurrencies = new HashSet<TableInfo.ForeignKey>(1);
        // id_credential points at the column of the same name in credentials, deleting on cascade.
        _foreignKeysFiatCurrencies.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesFiatCurrencies = new HashSet<TableInfo.Index>(1);
        _indicesFiatCurrencies.add(new TableInfo.Index("index_fiat_currencies_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoFiatCurrencies = new TableInfo("fiat_currencies", _columnsFiatCurrencies, _foreignKeysFiatCurrencies, _indicesFiatCurrencies);
        final TableInfo _existingFiatCurrencies = TableInfo.read(db, "fiat_currencies");
        if (!_infoFiatCurrencies.equals(_existingFiatCurrencies)) {
          return new RoomOpenHelper.ValidationResult(false, "fiat_currencies(com.example.databasecore.entity.DbFiatCurrency).\n"
                  + " Expected:\n" + _infoFiatCurrencies + "\n"
                  + " Found:\n" + _existingFiatCurrencies);
        }
        // coin_usd_rates: four text columns, asset_id the key, and both the foreign-key and index
        // sets empty, matching a table created with neither.
        final HashMap<String, TableInfo.Column> _columnsCoinUsdRates = new HashMap<String, TableInfo.Column>(4);
        _columnsCoinUsdRates.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinUsdRates.put("coin_short_name", new TableInfo.Column("coin_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinUsdRates.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinUsdRates.put("change_24h", new TableInfo.Column("change_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinUsdRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinUsdRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinUsdRates = new TableInfo("coin_usd_rates", _columnsCoinUsdRates, _foreignKeysCoinUsdRates, _indicesCoinUsdRates);
        final TableInfo _existingCoinUsdRates = TableInfo.read(db, "coin_usd_rates");
        if (!_infoCoinUsdRates.equals(_existingCoinUsdRates)) {
          return new RoomOpenHelper.ValidationResult(false, "coin_usd_rates(com.example.databasecore.entity.DbCoinUsdPrice).\n"
                  + " Expected:\n" + _infoCoinUsdRates + "\n"
                  + " Found:\n" + _existingCoinUsdRates);
        }
        // btc_wallets: composite key with id_credential at position 1 and address_type at position
        // 2. Swapping the two positions would fail even with the same columns, since key position
        // is part of each column's description.
        final HashMap<String, TableInfo.Column> _columnsBtcWallets = new HashMap<String, TableInfo.Column>(15);
        _columnsBtcWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("availableBalance", new TableInfo.Column("availableBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("unavailableBalance", new TableInfo.Column("unavailableBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtcWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBtcWallets = new HashSet<TableInfo.ForeignKey>(1);
        // btc_wallets is tied to wallets through wallet_id, a column outside its own key.
        _foreignKeysBtcWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        // No CREATE INDEX exists for btc_wallets, so an empty set is expected; an extra index in
        // the file would fail the check.
        final HashSet<TableInfo.Index> _indicesBtcWallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBtcWallets = new TableInfo("btc_wallets", _columnsBtcWallets, _foreignKeysBtcWallets, _indicesBtcWallets);
        final TableInfo _existingBtcWallets = TableInfo.read(db, "btc_wallets");
        if (!_infoBtcWallets.equals(_existingBtcWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "btc_wallets(io.noone.android.currency.bitcoin.data.room.entity.DbBitcoinWallet).\n"
                  + " Expected:\n" + _infoBtcWallets + "\n"
                  + " Found:\n" + _existingBtcWallets);
        }
        // bitcoin_transactions: 12 columns, key (transaction_hash, address_type), and raw the only
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsBitcoinTransactions = new HashMap<String, TableInfo.Column>(12);
        _columnsBitcoinTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcoinTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBitcoinTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Two-column foreign key. Both lists are ordered and must pair id_credential with
        // id_credential and address_type with address_type, as the CREATE statement does.
        _foreignKeysBitcoinTransactions.add(new TableInfo.ForeignKey("btc_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesBitcoinTransactions = new HashSet<TableInfo.Index>(1);
        _indicesBitcoinTransactions.add(new TableInfo.Index("index_bitcoin_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoBitcoinTransactions = new TableInfo("bitcoin_transactions", _columnsBitcoinTransactions, _foreignKeysBitcoinTransactions, _indicesBitcoinTransactions);
        final TableInfo _existingBitcoinTransactions = TableInfo.read(db, "bitcoin_transactions");
        if (!_infoBitcoinTransactions.equals(_existingBitcoinTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "bitcoin_transactions(io.noone.android.currency.bitcoin.data.room.entity.DbBitcoinTransaction).\n"
                  + " Expected:\n" + _infoBitcoinTransactions + "\n"
                  + " Found:\n" + _existingBitcoinTransactions);
        }
        // assets: 22 columns keyed by id. Nine are nullable: both logos, the six evm_* columns and
        // ton_token_code. Every other column is marked not-null, and a file that differs on any
        // one of them fails.
        final HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<String, TableInfo.Column>(22);
        _columnsAssets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("shortname", new TableInfo.Column("shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("asset_decimals", new TableInfo.Column("asset_decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("contract", new TableInfo.Column("contract", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("family", new TableInfo.Column("family", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("dark_logo", new TableInfo.Column("dark_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("light_logo", new TableInfo.Column("light_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("asset_index", new TableInfo.Column("asset_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("asset_is_cashback", new TableInfo.Column("asset_is_cashback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("evm_chain_id", new TableInfo.Column("evm_chain_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("evm_family", new TableInfo.Column("evm_family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("evm_chain_icon_dark", new TableInfo.Column("evm_chain_icon_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("evm_chain_icon_light", new TableInfo.Column("evm_chain_icon_light", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("evm_family_shortname", new TableInfo.Column("evm_family_shortname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("evm_family_fullname", new TableInfo.Column("evm_family_fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("parent_asset_id", new TableInfo.Column("parent_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("family_name", new TableInfo.Column("family_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("ton_token_code", new TableInfo.Column("ton_token_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<TableInfo.ForeignKey>(1);
        // assets cascades from credentials through id_credential.
        _foreignKeysAssets.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesAssets = new HashSet<TableInfo.Index>(1);
        _indicesAssets.add(new TableInfo.Index("index_assets_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoAssets = new TableInfo("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
        final TableInfo _existingAssets = TableInfo.read(db, "assets");
        if (!_infoAssets.equals(_existingAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "assets(com.example.databasecore.entity.DbAsset).\n"
                  + " Expected:\n" + _infoAssets + "\n"
                  + " Found:\n" + _existingAssets);
        }
        // evm_token_transactions: 18 columns, transaction_hash at key position 1 and
        // contract_address at 2, with chain_id outside the key.
        final HashMap<String, TableInfo.Column> _columnsEvmTokenTransactions = new HashMap<String, TableInfo.Column>(18);
        _columnsEvmTokenTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("coin_name", new TableInfo.Column("coin_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("raw", new TableInfo.Column("raw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("light_icon", new TableInfo.Column("light_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("dark_icon", new TableInfo.Column("dark_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("token_asset_id", new TableInfo.Column("token_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTokenTransactions.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvmTokenTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // The foreign key uses (contract_address, chain_id) on both sides, the key of
        // evm_erc20_tokens, so a token deletion reaches its transfer rows.
        _foreignKeysEvmTokenTransactions.add(new TableInfo.ForeignKey("evm_erc20_tokens", "CASCADE", "NO ACTION",Arrays.asList("contract_address","chain_id"),Arrays.asList("contract_address","chain_id")));
        // Two indexes are expected, on id_credential and on contract_address; both are
        // single-column and non-unique.
        final HashSet<TableInfo.Index> _indicesEvmTokenTransactions = new HashSet<TableInfo.Index>(2);
        _indicesEvmTokenTransactions.add(new TableInfo.Index("index_evm_token_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        _indicesEvmTokenTransactions.add(new TableInfo.Index("index_evm_token_transactions_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        final TableInfo _infoEvmTokenTransactions = new TableInfo("evm_token_transactions", _columnsEvmTokenTransactions, _foreignKeysEvmTokenTransactions, _indicesEvmTokenTransactions);
        final TableInfo _existingEvmTokenTransactions = TableInfo.read(db, "evm_token_transactions");
        if (!_infoEvmTokenTransactions.equals(_existingEvmTokenTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "evm_token_transactions(io.noone.androidcore.evm_based.data.database.DbEvmTokenTransaction).\n"
                  + " Expected:\n" + _infoEvmTokenTransactions + "\n"
                  + " Found:\n" + _existingEvmTokenTransactions);
        }
        // evm_transactions: 14 columns with transaction_hash the only key column; nonce and
        // chain_id are not-null integers.
        final HashMap<String, TableInfo.Column> _columnsEvmTransactions = new HashMap<String, TableInfo.Column>(14);
        _columnsEvmTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("raw", new TableInfo.Column("raw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("nonce", new TableInfo.Column("nonce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmTransactions.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvmTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Points at evm_wallets through the pair (wallet_id, chain_id), in the order of that
        // table's own key.
        _foreignKeysEvmTransactions.add(new TableInfo.ForeignKey("evm_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id","chain_id"),Arrays.asList("wallet_id","chain_id")));
        final HashSet<TableInfo.Index> _indicesEvmTransactions = new HashSet<TableInfo.Index>(1);
        _indicesEvmTransactions.add(new TableInfo.Index("index_evm_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoEvmTransactions = new TableInfo("evm_transactions", _columnsEvmTransactions, _foreignKeysEvmTransactions, _indicesEvmTransactions);
        final TableInfo _existingEvmTransactions = TableInfo.read(db, "evm_transactions");
        if (!_infoEvmTransactions.equals(_existingEvmTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "evm_transactions(io.noone.androidcore.evm_based.data.database.DbEvmTransaction).\n"
                  + " Expected:\n" + _infoEvmTransactions + "\n"
                  + " Found:\n" + _existingEvmTransactions);
        }
        // ada_transactions: 12 columns, key (transaction_hash, address_type), every column
        // not-null, including stake_pool_id.
        final HashMap<String, TableInfo.Column> _columnsAdaTransactions = new HashMap<String, TableInfo.Column>(12);
        _columnsAdaTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("stake_pool_id", new TableInfo.Column("stake_pool_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdaTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from ada_wallets through (id_credential, address_type), the same pair that keys
        // ada_wallets.
        _foreignKeysAdaTransactions.add(new TableInfo.ForeignKey("ada_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesAdaTransactions = new HashSet<TableInfo.Index>(1);
        _indicesAdaTransactions.add(new TableInfo.Index("index_ada_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoAdaTransactions = new TableInfo("ada_transactions", _columnsAdaTransactions, _foreignKeysAdaTransactions, _indicesAdaTransactions);
        final TableInfo _existingAdaTransactions = TableInfo.read(db, "ada_transactions");
        if (!_infoAdaTransactions.equals(_existingAdaTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "ada_transactions(com.example.cardano.data.database.entity.DbAdaTransaction).\n"
                  + " Expected:\n" + _infoAdaTransactions + "\n"
                  + " Found:\n" + _existingAdaTransactions);
        }
        // ada_wallets: 21 columns keyed by (id_credential, address_type); stake_apy_string is the
        // only nullable one.
        final HashMap<String, TableInfo.Column> _columnsAdaWallets = new HashMap<String, TableInfo.Column>(21);
        _columnsAdaWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("stake_is_active", new TableInfo.Column("stake_is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("stake_address", new TableInfo.Column("stake_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("stake_reward", new TableInfo.Column("stake_reward", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("stake_pool_id", new TableInfo.Column("stake_pool_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("stake_apy", new TableInfo.Column("stake_apy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("stake_apy_string", new TableInfo.Column("stake_apy_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdaWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdaWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAdaWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        // No index is created for ada_wallets, so an empty set is expected.
        final HashSet<TableInfo.Index> _indicesAdaWallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdaWallets = new TableInfo("ada_wallets", _columnsAdaWallets, _foreignKeysAdaWallets, _indicesAdaWallets);
        final TableInfo _existingAdaWallets = TableInfo.read(db, "ada_wallets");
        if (!_infoAdaWallets.equals(_existingAdaWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "ada_wallets(com.example.cardano.data.database.entity.DbAdaWallet).\n"
                  + " Expected:\n" + _infoAdaWallets + "\n"
                  + " Found:\n" + _existingAdaWallets);
        }
        // cardano_nft: 11 columns keyed by (id_credential, asset). address_type is a plain column,
        // used only in the foreign key below.
        final HashMap<String, TableInfo.Column> _columnsCardanoNft = new HashMap<String, TableInfo.Column>(11);
        _columnsCardanoNft.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("asset", new TableInfo.Column("asset", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("policy_id", new TableInfo.Column("policy_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("image_b64", new TableInfo.Column("image_b64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("project_name", new TableInfo.Column("project_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNft.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardanoNft = new HashSet<TableInfo.ForeignKey>(1);
        // Links to ada_wallets through (id_credential, address_type), so an NFT row is removed
        // when its wallet pair is deleted.
        _foreignKeysCardanoNft.add(new TableInfo.ForeignKey("ada_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesCardanoNft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardanoNft = new TableInfo("cardano_nft", _columnsCardanoNft, _foreignKeysCardanoNft, _indicesCardanoNft);
        final TableInfo _existingCardanoNft = TableInfo.read(db, "cardano_nft");
        if (!_infoCardanoNft.equals(_existingCardanoNft)) {
          return new RoomOpenHelper.ValidationResult(false, "cardano_nft(com.example.cardano.data.database.entity.DbCardanoNft).\n"
                  + " Expected:\n" + _infoCardanoNft + "\n"
                  + " Found:\n" + _existingCardanoNft);
        }
        // cardano_nft_transaction: 16 columns keyed by (transaction_hash, asset), all not-null,
        // with both value and ada_value kept as text.
        final HashMap<String, TableInfo.Column> _columnsCardanoNftTransaction = new HashMap<String, TableInfo.Column>(16);
        _columnsCardanoNftTransaction.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("asset", new TableInfo.Column("asset", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("policy_id", new TableInfo.Column("policy_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("ada_value", new TableInfo.Column("ada_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("coin_name", new TableInfo.Column("coin_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoNftTransaction.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardanoNftTransaction = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from ada_wallets like cardano_nft, not from cardano_nft; deleting an NFT row
        // leaves its transaction rows in place.
        _foreignKeysCardanoNftTransaction.add(new TableInfo.ForeignKey("ada_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesCardanoNftTransaction = new HashSet<TableInfo.Index>(1);
        _indicesCardanoNftTransaction.add(new TableInfo.Index("index_cardano_nft_transaction_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoCardanoNftTransaction = new TableInfo("cardano_nft_transaction", _columnsCardanoNftTransaction, _foreignKeysCardanoNftTransaction, _indicesCardanoNftTransaction);
        final TableInfo _existingCardanoNftTransaction = TableInfo.read(db, "cardano_nft_transaction");
        if (!_infoCardanoNftTransaction.equals(_existingCardanoNftTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "cardano_nft_transaction(com.example.cardano.data.database.entity.DbCardanoNftTransaction).\n"
                  + " Expected:\n" + _infoCardanoNftTransaction + "\n"
                  + " Found:\n" + _existingCardanoNftTransaction);
        }
        // cardano_stake_pools: 29 columns keyed by hex. Eight are nullable: the six metadata_*
        // columns other than metadata_hex, plus apy_url and apy_data. Column names are compared
        // exactly as written, including retrirement.
        final HashMap<String, TableInfo.Column> _columnsCardanoStakePools = new HashMap<String, TableInfo.Column>(29);
        _columnsCardanoStakePools.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("hex", new TableInfo.Column("hex", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("vrfkey", new TableInfo.Column("vrfkey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("block_minted", new TableInfo.Column("block_minted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("live_stake", new TableInfo.Column("live_stake", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("live_size", new TableInfo.Column("live_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("live_saturation", new TableInfo.Column("live_saturation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("live_delegation", new TableInfo.Column("live_delegation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("active_stake", new TableInfo.Column("active_stake", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("active_size", new TableInfo.Column("active_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("declared_pledge", new TableInfo.Column("declared_pledge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("live_pledge", new TableInfo.Column("live_pledge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("margin_cost", new TableInfo.Column("margin_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("fixed_cost", new TableInfo.Column("fixed_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("reward_discount", new TableInfo.Column("reward_discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("owners", new TableInfo.Column("owners", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("registration", new TableInfo.Column("registration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("retrirement", new TableInfo.Column("retrirement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("roa", new TableInfo.Column("roa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_hex", new TableInfo.Column("metadata_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_url", new TableInfo.Column("metadata_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_hash", new TableInfo.Column("metadata_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_ticker", new TableInfo.Column("metadata_ticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_name", new TableInfo.Column("metadata_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_description", new TableInfo.Column("metadata_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("metadata_homepage", new TableInfo.Column("metadata_homepage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("pool_id", new TableInfo.Column("pool_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("apy_url", new TableInfo.Column("apy_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoStakePools.put("apy_data", new TableInfo.Column("apy_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardanoStakePools = new HashSet<TableInfo.ForeignKey>(1);
        // Tied to credentials rather than to a wallet, so stake-pool rows go only when the
        // credential goes.
        _foreignKeysCardanoStakePools.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesCardanoStakePools = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardanoStakePools = new TableInfo("cardano_stake_pools", _columnsCardanoStakePools, _foreignKeysCardanoStakePools, _indicesCardanoStakePools);
        final TableInfo _existingCardanoStakePools = TableInfo.read(db, "cardano_stake_pools");
        if (!_infoCardanoStakePools.equals(_existingCardanoStakePools)) {
          return new RoomOpenHelper.ValidationResult(false, "cardano_stake_pools(com.example.cardano.data.database.entity.DbCardanoStakePool).\n"
                  + " Expected:\n" + _infoCardanoStakePools + "\n"
                  + " Found:\n" + _existingCardanoStakePools);
        }
        // cardano_tokens: 14 columns keyed by (id_credential, asset); address_type and wallet_id
        // are plain columns used by the two foreign keys.
        final HashMap<String, TableInfo.Column> _columnsCardanoTokens = new HashMap<String, TableInfo.Column>(14);
        _columnsCardanoTokens.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("asset", new TableInfo.Column("asset", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("light_icon", new TableInfo.Column("light_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("dark_icon", new TableInfo.Column("dark_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokens.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected. Because they sit in a set, the order of the two add calls
        // does not matter, only their contents.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardanoTokens = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCardanoTokens.add(new TableInfo.ForeignKey("ada_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        _foreignKeysCardanoTokens.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesCardanoTokens = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardanoTokens = new TableInfo("cardano_tokens", _columnsCardanoTokens, _foreignKeysCardanoTokens, _indicesCardanoTokens);
        final TableInfo _existingCardanoTokens = TableInfo.read(db, "cardano_tokens");
        if (!_infoCardanoTokens.equals(_existingCardanoTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "cardano_tokens(com.example.cardano.data.database.entity.DbCardanoToken).\n"
                  + " Expected:\n" + _infoCardanoTokens + "\n"
                  + " Found:\n" + _existingCardanoTokens);
        }
        // cardano_token_transaction: 19 columns keyed by (transaction_hash, asset), with both icon
        // columns and token_asset_id not-null.
        final HashMap<String, TableInfo.Column> _columnsCardanoTokenTransaction = new HashMap<String, TableInfo.Column>(19);
        _columnsCardanoTokenTransaction.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("asset", new TableInfo.Column("asset", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("policy_id", new TableInfo.Column("policy_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("ada_value", new TableInfo.Column("ada_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("coin_name", new TableInfo.Column("coin_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("light_icon", new TableInfo.Column("light_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("dark_icon", new TableInfo.Column("dark_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardanoTokenTransaction.put("token_asset_id", new TableInfo.Column("token_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardanoTokenTransaction = new HashSet<TableInfo.ForeignKey>(1);
        // Points at cardano_tokens through (id_credential, asset), matching that table's key order
        // exactly.
        _foreignKeysCardanoTokenTransaction.add(new TableInfo.ForeignKey("cardano_tokens", "CASCADE", "NO ACTION",Arrays.asList("id_credential","asset"),Arrays.asList("id_credential","asset")));
        final HashSet<TableInfo.Index> _indicesCardanoTokenTransaction = new HashSet<TableInfo.Index>(1);
        _indicesCardanoTokenTransaction.add(new TableInfo.Index("index_cardano_token_transaction_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoCardanoTokenTransaction = new TableInfo("cardano_token_transaction", _columnsCardanoTokenTransaction, _foreignKeysCardanoTokenTransaction, _indicesCardanoTokenTransaction);
        final TableInfo _existingCardanoTokenTransaction = TableInfo.read(db, "cardano_token_transaction");
        if (!_infoCardanoTokenTransaction.equals(_existingCardanoTokenTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "cardano_token_transaction(com.example.cardano.data.database.entity.DbCardanoTokenTransaction).\n"
                  + " Expected:\n" + _infoCardanoTokenTransaction + "\n"
                  + " Found:\n" + _existingCardanoTokenTransaction);
        }
        // litecoin_wallets: 15 columns, the same shape as doge_wallets, keyed by (id_credential,
        // address_type) and cascading from wallets.
        final HashMap<String, TableInfo.Column> _columnsLitecoinWallets = new HashMap<String, TableInfo.Column>(15);
        _columnsLitecoinWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLitecoinWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLitecoinWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesLitecoinWallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLitecoinWallets = new TableInfo("litecoin_wallets", _columnsLitecoinWallets, _foreignKeysLitecoinWallets, _indicesLitecoinWallets);
        final TableInfo _existingLitecoinWallets = TableInfo.read(db, "litecoin_wallets");
        if (!_infoLitecoinWallets.equals(_existingLitecoinWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "litecoin_wallets(io.noone.android.currency.litecoin.data.database.model.DbLtcWalletEntity).\n"
                  + " Expected:\n" + _infoLitecoinWallets + "\n"
                  + " Found:\n" + _existingLitecoinWallets);
        }
        // litecoin_transactions: 11 columns keyed by (transaction_hash, address_type); the type
        // column is type_tx, and the check would fail on a file that spells it tx_type.
        final HashMap<String, TableInfo.Column> _columnsLitecoinTransactions = new HashMap<String, TableInfo.Column>(11);
        _columnsLitecoinTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("type_tx", new TableInfo.Column("type_tx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLitecoinTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLitecoinTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from litecoin_wallets through the pair (id_credential, address_type).
        _foreignKeysLitecoinTransactions.add(new TableInfo.ForeignKey("litecoin_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesLitecoinTransactions = new HashSet<TableInfo.Index>(1);
        _indicesLitecoinTransactions.add(new TableInfo.Index("index_litecoin_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoLitecoinTransactions = new TableInfo("litecoin_transactions", _columnsLitecoinTransactions, _foreignKeysLitecoinTransactions, _indicesLitecoinTransactions);
        final TableInfo _existingLitecoinTransactions = TableInfo.read(db, "litecoin_transactions");
        if (!_infoLitecoinTransactions.equals(_existingLitecoinTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "litecoin_transactions(io.noone.android.currency.litecoin.data.database.model.DbLtcTransactionEntity).\n"
                  + " Expected:\n" + _infoLitecoinTransactions + "\n"
                  + " Found:\n" + _existingLitecoinTransactions);
        }
        // doge_wallets: 15 columns, column for column the same as litecoin_wallets, each not-null.
        final HashMap<String, TableInfo.Column> _columnsDogeWallets = new HashMap<String, TableInfo.Column>(15);
        _columnsDogeWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDogeWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDogeWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesDogeWallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDogeWallets = new TableInfo("doge_wallets", _columnsDogeWallets, _foreignKeysDogeWallets, _indicesDogeWallets);
        final TableInfo _existingDogeWallets = TableInfo.read(db, "doge_wallets");
        if (!_infoDogeWallets.equals(_existingDogeWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "doge_wallets(com.example.dogecoin.data.database.model.DbDogeWalletEntity).\n"
                  + " Expected:\n" + _infoDogeWallets + "\n"
                  + " Found:\n" + _existingDogeWallets);
        }
        // doge_transaction: 11 columns keyed by (transaction_hash, address_type); the table name
        // is singular here too.
        final HashMap<String, TableInfo.Column> _columnsDogeTransaction = new HashMap<String, TableInfo.Column>(11);
        _columnsDogeTransaction.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("type_tx", new TableInfo.Column("type_tx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDogeTransaction.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDogeTransaction = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from doge_wallets through (id_credential, address_type).
        _foreignKeysDogeTransaction.add(new TableInfo.ForeignKey("doge_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesDogeTransaction = new HashSet<TableInfo.Index>(1);
        _indicesDogeTransaction.add(new TableInfo.Index("index_doge_transaction_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoDogeTransaction = new TableInfo("doge_transaction", _columnsDogeTransaction, _foreignKeysDogeTransaction, _indicesDogeTransaction);
        final TableInfo _existingDogeTransaction = TableInfo.read(db, "doge_transaction");
        if (!_infoDogeTransaction.equals(_existingDogeTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "doge_transaction(com.example.dogecoin.data.database.model.DbDogeTransactionEntity).\n"
                  + " Expected:\n" + _infoDogeTransaction + "\n"
                  + " Found:\n" + _existingDogeTransaction);
        }
        // bch_wallets: 14 columns, the litecoin and doge shape minus description, so a file
        // holding a description column here would fail.
        final HashMap<String, TableInfo.Column> _columnsBchWallets = new HashMap<String, TableInfo.Column>(14);
        _columnsBchWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBchWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBchWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesBchWallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBchWallets = new TableInfo("bch_wallets", _columnsBchWallets, _foreignKeysBchWallets, _indicesBchWallets);
        final TableInfo _existingBchWallets = TableInfo.read(db, "bch_wallets");
        if (!_infoBchWallets.equals(_existingBchWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "bch_wallets(co.example.bitcoincash.data.database.model.DbBchWalletModel).\n"
                  + " Expected:\n" + _infoBchWallets + "\n"
                  + " Found:\n" + _existingBchWallets);
        }
        // bch_transactions: 11 columns keyed by (transaction_hash, address_type), with type_tx as
        // the type column.
        final HashMap<String, TableInfo.Column> _columnsBchTransactions = new HashMap<String, TableInfo.Column>(11);
        _columnsBchTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("type_tx", new TableInfo.Column("type_tx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBchTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBchTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from bch_wallets through (id_credential, address_type).
        _foreignKeysBchTransactions.add(new TableInfo.ForeignKey("bch_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential","address_type"),Arrays.asList("id_credential","address_type")));
        final HashSet<TableInfo.Index> _indicesBchTransactions = new HashSet<TableInfo.Index>(1);
        _indicesBchTransactions.add(new TableInfo.Index("index_bch_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoBchTransactions = new TableInfo("bch_transactions", _columnsBchTransactions, _foreignKeysBchTransactions, _indicesBchTransactions);
        final TableInfo _existingBchTransactions = TableInfo.read(db, "bch_transactions");
        if (!_infoBchTransactions.equals(_existingBchTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "bch_transactions(co.example.bitcoincash.data.database.model.DbBchTransactionModel).\n"
                  + " Expected:\n" + _infoBchTransactions + "\n"
                  + " Found:\n" + _existingBchTransactions);
        }
        // xdc_wallets: 13 columns with id_credential the only key column, and is_hidden stored as
        // a not-null integer.
        final HashMap<String, TableInfo.Column> _columnsXdcWallets = new HashMap<String, TableInfo.Column>(13);
        _columnsXdcWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcWallets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXdcWallets = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from wallets through wallet_id, although wallet_id is not part of this table's
        // key.
        _foreignKeysXdcWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesXdcWallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXdcWallets = new TableInfo("xdc_wallets", _columnsXdcWallets, _foreignKeysXdcWallets, _indicesXdcWallets);
        final TableInfo _existingXdcWallets = TableInfo.read(db, "xdc_wallets");
        if (!_infoXdcWallets.equals(_existingXdcWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "xdc_wallets(com.example.renlelix.data.database.model.DbXdcWalletModel).\n"
                  + " Expected:\n" + _infoXdcWallets + "\n"
                  + " Found:\n" + _existingXdcWallets);
        }
        // xdc_transactions: 12 columns keyed by transaction_hash, with is_send and tx_type both
        // not-null integers.
        final HashMap<String, TableInfo.Column> _columnsXdcTransactions = new HashMap<String, TableInfo.Column>(12);
        _columnsXdcTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXdcTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXdcTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // A single-column foreign key on id_credential into xdc_wallets, the whole of that table's
        // key.
        _foreignKeysXdcTransactions.add(new TableInfo.ForeignKey("xdc_wallets", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesXdcTransactions = new HashSet<TableInfo.Index>(1);
        _indicesXdcTransactions.add(new TableInfo.Index("index_xdc_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoXdcTransactions = new TableInfo("xdc_transactions", _columnsXdcTransactions, _foreignKeysXdcTransactions, _indicesXdcTransactions);
        final TableInfo _existingXdcTransactions = TableInfo.read(db, "xdc_transactions");
        if (!_infoXdcTransactions.equals(_existingXdcTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "xdc_transactions(com.example.renlelix.data.database.model.DbXdcTransactionsModel).\n"
                  + " Expected:\n" + _infoXdcTransactions + "\n"
                  + " Found:\n" + _existingXdcTransactions);
        }
        // limits: three columns keyed by type; limit_usd is text.
        final HashMap<String, TableInfo.Column> _columnsLimits = new HashMap<String, TableInfo.Column>(3);
        _columnsLimits.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimits.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimits.put("limit_usd", new TableInfo.Column("limit_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLimits = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLimits.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesLimits = new HashSet<TableInfo.Index>(1);
        _indicesLimits.add(new TableInfo.Index("index_limits_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoLimits = new TableInfo("limits", _columnsLimits, _foreignKeysLimits, _indicesLimits);
        final TableInfo _existingLimits = TableInfo.read(db, "limits");
        if (!_infoLimits.equals(_existingLimits)) {
          return new RoomOpenHelper.ValidationResult(false, "limits(com.example.databasecore.entity.DbLimit).\n"
                  + " Expected:\n" + _infoLimits + "\n"
                  + " Found:\n" + _existingLimits);
        }
        // market: 15 columns keyed by the integer id. market_growth_24h and market_growth_7d are
        // REAL, and the cap, volume and two supply columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsMarket = new HashMap<String, TableInfo.Column>(15);
        _columnsMarket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_asset_id", new TableInfo.Column("market_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_name", new TableInfo.Column("market_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_shortname", new TableInfo.Column("market_shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_price", new TableInfo.Column("market_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_growth_24h", new TableInfo.Column("market_growth_24h", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_growth_7d", new TableInfo.Column("market_growth_7d", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_dark_icon_url", new TableInfo.Column("market_dark_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_light_icon_url", new TableInfo.Column("market_light_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_rating", new TableInfo.Column("market_rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_cap", new TableInfo.Column("market_cap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_volume_24h", new TableInfo.Column("market_volume_24h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_max_supply", new TableInfo.Column("market_max_supply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_total_supply", new TableInfo.Column("market_total_supply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarket = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMarket.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesMarket = new HashSet<TableInfo.Index>(1);
        _indicesMarket.add(new TableInfo.Index("index_market_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoMarket = new TableInfo("market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        final TableInfo _existingMarket = TableInfo.read(db, "market");
        if (!_infoMarket.equals(_existingMarket)) {
          return new RoomOpenHelper.ValidationResult(false, "market(io.noone.androidwallet.data.database.entities.DbMarketItem).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket);
        }
        // market_favorites: just favorites_asset_id as key and id_credential, with a cascade from
        // credentials and an index on id_credential.
        final HashMap<String, TableInfo.Column> _columnsMarketFavorites = new HashMap<String, TableInfo.Column>(2);
        _columnsMarketFavorites.put("favorites_asset_id", new TableInfo.Column("favorites_asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketFavorites.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketFavorites = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMarketFavorites.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesMarketFavorites = new HashSet<TableInfo.Index>(1);
        _indicesMarketFavorites.add(new TableInfo.Index("index_market_favorites_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoMarketFavorites = new TableInfo("market_favorites", _columnsMarketFavorites, _foreignKeysMarketFavorites, _indicesMarketFavorites);
        final TableInfo _existingMarketFavorites = TableInfo.read(db, "market_favorites");
        if (!_infoMarketFavorites.equals(_existingMarketFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "market_favorites(io.noone.androidwallet.data.database.entities.DbMarketFavoritesModel).\n"
                  + " Expected:\n" + _infoMarketFavorites + "\n"
                  + " Found:\n" + _existingMarketFavorites);
        }
        // defi_exchange_transactions: 20 columns. id_credential is fifth among the columns but
        // second in the key, after defi_exchange_tx_hash, because key position follows the PRIMARY
        // KEY clause.
        final HashMap<String, TableInfo.Column> _columnsDefiExchangeTransactions = new HashMap<String, TableInfo.Column>(20);
        _columnsDefiExchangeTransactions.put("defi_exchange_tx_hash", new TableInfo.Column("defi_exchange_tx_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_contract", new TableInfo.Column("send_contract", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_contract", new TableInfo.Column("receive_contract", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_decimals", new TableInfo.Column("send_decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_decimals", new TableInfo.Column("receive_decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_amount", new TableInfo.Column("send_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_amount", new TableInfo.Column("receive_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_shortname", new TableInfo.Column("send_shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_shortname", new TableInfo.Column("receive_shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_light_icon_url", new TableInfo.Column("send_light_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_dark_icon_url", new TableInfo.Column("send_dark_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_light_icon_url", new TableInfo.Column("receive_light_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_dark_icon_url", new TableInfo.Column("receive_dark_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("send_wallet_id", new TableInfo.Column("send_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("receive_wallet_id", new TableInfo.Column("receive_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefiExchangeTransactions.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys into wallets, from send_wallet_id and from receive_wallet_id. They
        // differ in child column, so both stay in the set as separate entries.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefiExchangeTransactions = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDefiExchangeTransactions.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("send_wallet_id"),Arrays.asList("wallet_id")));
        _foreignKeysDefiExchangeTransactions.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("receive_wallet_id"),Arrays.asList("wallet_id")));
        // No index is created on this table, so the expected index set is empty.
        final HashSet<TableInfo.Index> _indicesDefiExchangeTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefiExchangeTransactions = new TableInfo("defi_exchange_transactions", _columnsDefiExchangeTransactions, _foreignKeysDefiExchangeTransactions, _indicesDefiExchangeTransactions);
        final TableInfo _existingDefiExchangeTransactions = TableInfo.read(db, "defi_exchange_transactions");
        if (!_infoDefiExchangeTransactions.equals(_existingDefiExchangeTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "defi_exchange_transactions(io.noone.androidcore.evm_based.data.database.DbExchangeTransaction).\n"
                  + " Expected:\n" + _infoDefiExchangeTransactions + "\n"
                  + " Found:\n" + _existingDefiExchangeTransactions);
        }
        // evm_internal_transactions: 14 columns keyed by hash. from and to are plain map keys
        // here; the quoting they need in SQL does not apply to these names.
        final HashMap<String, TableInfo.Column> _columnsEvmInternalTransactions = new HashMap<String, TableInfo.Column>(14);
        _columnsEvmInternalTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("block_number", new TableInfo.Column("block_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmInternalTransactions.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvmInternalTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from evm_wallets through (wallet_id, chain_id).
        _foreignKeysEvmInternalTransactions.add(new TableInfo.ForeignKey("evm_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id","chain_id"),Arrays.asList("wallet_id","chain_id")));
        final HashSet<TableInfo.Index> _indicesEvmInternalTransactions = new HashSet<TableInfo.Index>(1);
        _indicesEvmInternalTransactions.add(new TableInfo.Index("index_evm_internal_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoEvmInternalTransactions = new TableInfo("evm_internal_transactions", _columnsEvmInternalTransactions, _foreignKeysEvmInternalTransactions, _indicesEvmInternalTransactions);
        final TableInfo _existingEvmInternalTransactions = TableInfo.read(db, "evm_internal_transactions");
        if (!_infoEvmInternalTransactions.equals(_existingEvmInternalTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "evm_internal_transactions(io.noone.androidcore.evm_based.data.database.DbEvmInternalTransaction).\n"
                  + " Expected:\n" + _infoEvmInternalTransactions + "\n"
                  + " Found:\n" + _existingEvmInternalTransactions);
        }
        // centralized_exchanges: 13 columns keyed by (order_id, credential_id); hash_to is the
        // only nullable column.
        final HashMap<String, TableInfo.Column> _columnsCentralizedExchanges = new HashMap<String, TableInfo.Column>(13);
        _columnsCentralizedExchanges.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("credential_id", new TableInfo.Column("credential_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("hash_from", new TableInfo.Column("hash_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("hash_to", new TableInfo.Column("hash_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("order_status", new TableInfo.Column("order_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("amount_from", new TableInfo.Column("amount_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("amount_to", new TableInfo.Column("amount_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("asset_id_from", new TableInfo.Column("asset_id_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("asset_id_to", new TableInfo.Column("asset_id_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("rate", new TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("wallet_id_from", new TableInfo.Column("wallet_id_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentralizedExchanges.put("wallet_id_to", new TableInfo.Column("wallet_id_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two wallet foreign keys, from wallet_id_from and from wallet_id_to, each cascading from
        // wallets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCentralizedExchanges = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCentralizedExchanges.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id_from"),Arrays.asList("wallet_id")));
        _foreignKeysCentralizedExchanges.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id_to"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesCentralizedExchanges = new HashSet<TableInfo.Index>(1);
        _indicesCentralizedExchanges.add(new TableInfo.Index("index_centralized_exchanges_credential_id", false, Arrays.asList("credential_id"), Arrays.asList("ASC")));
        final TableInfo _infoCentralizedExchanges = new TableInfo("centralized_exchanges", _columnsCentralizedExchanges, _foreignKeysCentralizedExchanges, _indicesCentralizedExchanges);
        final TableInfo _existingCentralizedExchanges = TableInfo.read(db, "centralized_exchanges");
        if (!_infoCentralizedExchanges.equals(_existingCentralizedExchanges)) {
          return new RoomOpenHelper.ValidationResult(false, "centralized_exchanges(com.example.databasecore.entity.DbCentralizedExchange).\n"
                  + " Expected:\n" + _infoCentralizedExchanges + "\n"
                  + " Found:\n" + _existingCentralizedExchanges);
        }
        // evm_wallets: 13 columns keyed by (wallet_id, chain_id); evm_wallets_id_credential and
        // evm_wallets_asset_id carry a table prefix, and the check compares those prefixed names.
        final HashMap<String, TableInfo.Column> _columnsEvmWallets = new HashMap<String, TableInfo.Column>(13);
        _columnsEvmWallets.put("evm_wallets_id_credential", new TableInfo.Column("evm_wallets_id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("evm_wallets_asset_id", new TableInfo.Column("evm_wallets_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmWallets.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvmWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEvmWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        // Three single-column indexes are expected, on wallet_id, evm_wallets_asset_id and
        // chain_id.
        final HashSet<TableInfo.Index> _indicesEvmWallets = new HashSet<TableInfo.Index>(3);
        _indicesEvmWallets.add(new TableInfo.Index("index_evm_wallets_wallet_id", false, Arrays.asList("wallet_id"), Arrays.asList("ASC")));
        _indicesEvmWallets.add(new TableInfo.Index("index_evm_wallets_evm_wallets_asset_id", false, Arrays.asList("evm_wallets_asset_id"), Arrays.asList("ASC")));
        _indicesEvmWallets.add(new TableInfo.Index("index_evm_wallets_chain_id", false, Arrays.asList("chain_id"), Arrays.asList("ASC")));
        final TableInfo _infoEvmWallets = new TableInfo("evm_wallets", _columnsEvmWallets, _foreignKeysEvmWallets, _indicesEvmWallets);
        final TableInfo _existingEvmWallets = TableInfo.read(db, "evm_wallets");
        if (!_infoEvmWallets.equals(_existingEvmWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "evm_wallets(io.noone.androidcore.evm_based.data.database.DbEvmWallet).\n"
                  + " Expected:\n" + _infoEvmWallets + "\n"
                  + " Found:\n" + _existingEvmWallets);
        }
        // evm_erc20_tokens: 15 columns keyed by contract_address at position 1 and chain_id at
        // position 2.
        final HashMap<String, TableInfo.Column> _columnsEvmErc20Tokens = new HashMap<String, TableInfo.Column>(15);
        _columnsEvmErc20Tokens.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("light_icon", new TableInfo.Column("light_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("dark_icon", new TableInfo.Column("dark_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("token_asset_id", new TableInfo.Column("token_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("token_wallet_id", new TableInfo.Column("token_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmErc20Tokens.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvmErc20Tokens = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysEvmErc20Tokens.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("token_wallet_id"),Arrays.asList("wallet_id")));
        // The evm_wallets foreign key lists chain_id before wallet_id on both sides, as the CREATE
        // statement does; the lists are compared in order, so writing them as (wallet_id,
        // chain_id) here alone would fail.
        _foreignKeysEvmErc20Tokens.add(new TableInfo.ForeignKey("evm_wallets", "CASCADE", "NO ACTION",Arrays.asList("chain_id","wallet_id"),Arrays.asList("chain_id","wallet_id")));
        final HashSet<TableInfo.Index> _indicesEvmErc20Tokens = new HashSet<TableInfo.Index>(3);
        _indicesEvmErc20Tokens.add(new TableInfo.Index("index_evm_erc20_tokens_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        _indicesEvmErc20Tokens.add(new TableInfo.Index("index_evm_erc20_tokens_chain_id", false, Arrays.asList("chain_id"), Arrays.asList("ASC")));
        _indicesEvmErc20Tokens.add(new TableInfo.Index("index_evm_erc20_tokens_wallet_id", false, Arrays.asList("wallet_id"), Arrays.asList("ASC")));
        final TableInfo _infoEvmErc20Tokens = new TableInfo("evm_erc20_tokens", _columnsEvmErc20Tokens, _foreignKeysEvmErc20Tokens, _indicesEvmErc20Tokens);
        final TableInfo _existingEvmErc20Tokens = TableInfo.read(db, "evm_erc20_tokens");
        if (!_infoEvmErc20Tokens.equals(_existingEvmErc20Tokens)) {
          return new RoomOpenHelper.ValidationResult(false, "evm_erc20_tokens(io.noone.androidcore.evm_based.data.database.DbEvmERC20Token).\n"
                  + " Expected:\n" + _infoEvmErc20Tokens + "\n"
                  + " Found:\n" + _existingEvmErc20Tokens);
        }
        // tron_wallets: 13 columns keyed by wallet_id, with the energy_*, net_* and frozen_for_*
        // values as not-null text.
        final HashMap<String, TableInfo.Column> _columnsTronWallets = new HashMap<String, TableInfo.Column>(13);
        _columnsTronWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("tron_wallets_asset_id", new TableInfo.Column("tron_wallets_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("energy_total", new TableInfo.Column("energy_total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("energy_available", new TableInfo.Column("energy_available", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("net_total", new TableInfo.Column("net_total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("net_available", new TableInfo.Column("net_available", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("frozen_for_energy", new TableInfo.Column("frozen_for_energy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronWallets.put("frozen_for_net", new TableInfo.Column("frozen_for_net", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTronWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTronWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesTronWallets = new HashSet<TableInfo.Index>(1);
        _indicesTronWallets.add(new TableInfo.Index("index_tron_wallets_tron_wallets_asset_id", false, Arrays.asList("tron_wallets_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoTronWallets = new TableInfo("tron_wallets", _columnsTronWallets, _foreignKeysTronWallets, _indicesTronWallets);
        final TableInfo _existingTronWallets = TableInfo.read(db, "tron_wallets");
        if (!_infoTronWallets.equals(_existingTronWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "tron_wallets(io.noone.androidcore.tron.data.database.DbTronWallet).\n"
                  + " Expected:\n" + _infoTronWallets + "\n"
                  + " Found:\n" + _existingTronWallets);
        }
        // tron_transactions: 11 columns keyed by transaction_hash, with is_updated a not-null
        // integer.
        final HashMap<String, TableInfo.Column> _columnsTronTransactions = new HashMap<String, TableInfo.Column>(11);
        _columnsTronTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTronTransactions.put("is_updated", new TableInfo.Column("is_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTronTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from tron_wallets through wallet_id.
        _foreignKeysTronTransactions.add(new TableInfo.ForeignKey("tron_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesTronTransactions = new HashSet<TableInfo.Index>(1);
        _indicesTronTransactions.add(new TableInfo.Index("index_tron_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoTronTransactions = new TableInfo("tron_transactions", _columnsTronTransactions, _foreignKeysTronTransactions, _indicesTronTransactions);
        final TableInfo _existingTronTransactions = TableInfo.read(db, "tron_transactions");
        if (!_infoTronTransactions.equals(_existingTronTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "tron_transactions(io.noone.androidcore.tron.data.database.DbTronTransaction).\n"
                  + " Expected:\n" + _infoTronTransactions + "\n"
                  + " Found:\n" + _existingTronTransactions);
        }
        // trc20_tokens: nine columns keyed by contract_address alone.
        final HashMap<String, TableInfo.Column> _columnsTrc20Tokens = new HashMap<String, TableInfo.Column>(9);
        _columnsTrc20Tokens.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("token_wallet_id", new TableInfo.Column("token_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20Tokens.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two parents: wallets through token_wallet_id and tron_wallets through wallet_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrc20Tokens = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTrc20Tokens.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("token_wallet_id"),Arrays.asList("wallet_id")));
        _foreignKeysTrc20Tokens.add(new TableInfo.ForeignKey("tron_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesTrc20Tokens = new HashSet<TableInfo.Index>(1);
        _indicesTrc20Tokens.add(new TableInfo.Index("index_trc20_tokens_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        final TableInfo _infoTrc20Tokens = new TableInfo("trc20_tokens", _columnsTrc20Tokens, _foreignKeysTrc20Tokens, _indicesTrc20Tokens);
        final TableInfo _existingTrc20Tokens = TableInfo.read(db, "trc20_tokens");
        if (!_infoTrc20Tokens.equals(_existingTrc20Tokens)) {
          return new RoomOpenHelper.ValidationResult(false, "trc20_tokens(io.noone.androidcore.tron.data.database.DbTrc20Token).\n"
                  + " Expected:\n" + _infoTrc20Tokens + "\n"
                  + " Found:\n" + _existingTrc20Tokens);
        }
        // trc20_token_transactions: 14 columns. contract_address is listed first but holds key
        // position 2, and transaction_hash holds position 1, as the PRIMARY KEY clause orders
        // them.
        final HashMap<String, TableInfo.Column> _columnsTrc20TokenTransactions = new HashMap<String, TableInfo.Column>(14);
        _columnsTrc20TokenTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("token_asset_id", new TableInfo.Column("token_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("wallet_asset_id", new TableInfo.Column("wallet_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrc20TokenTransactions.put("is_updated", new TableInfo.Column("is_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrc20TokenTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from trc20_tokens through contract_address, that table's whole key.
        _foreignKeysTrc20TokenTransactions.add(new TableInfo.ForeignKey("trc20_tokens", "CASCADE", "NO ACTION",Arrays.asList("contract_address"),Arrays.asList("contract_address")));
        final HashSet<TableInfo.Index> _indicesTrc20TokenTransactions = new HashSet<TableInfo.Index>(1);
        _indicesTrc20TokenTransactions.add(new TableInfo.Index("index_trc20_token_transactions_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        final TableInfo _infoTrc20TokenTransactions = new TableInfo("trc20_token_transactions", _columnsTrc20TokenTransactions, _foreignKeysTrc20TokenTransactions, _indicesTrc20TokenTransactions);
        final TableInfo _existingTrc20TokenTransactions = TableInfo.read(db, "trc20_token_transactions");
        if (!_infoTrc20TokenTransactions.equals(_existingTrc20TokenTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "trc20_token_transactions(io.noone.androidcore.tron.data.database.DbTrc20TokenTransaction).\n"
                  + " Expected:\n" + _infoTrc20TokenTransactions + "\n"
                  + " Found:\n" + _existingTrc20TokenTransactions);
        }
        // asset_appearance: seven columns keyed by asset_appearance_parent_asset_id; both angles
        // and backgrounds are integers and both foregrounds are text.
        final HashMap<String, TableInfo.Column> _columnsAssetAppearance = new HashMap<String, TableInfo.Column>(7);
        _columnsAssetAppearance.put("asset_appearance_parent_asset_id", new TableInfo.Column("asset_appearance_parent_asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetAppearance.put("dark_angle", new TableInfo.Column("dark_angle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetAppearance.put("dark_background", new TableInfo.Column("dark_background", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetAppearance.put("dark_foreground", new TableInfo.Column("dark_foreground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetAppearance.put("light_angle", new TableInfo.Column("light_angle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetAppearance.put("light_background", new TableInfo.Column("light_background", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetAppearance.put("light_foreground", new TableInfo.Column("light_foreground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indexes, so both sets are empty and the table does not cascade from
        // anything.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetAppearance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssetAppearance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssetAppearance = new TableInfo("asset_appearance", _columnsAssetAppearance, _foreignKeysAssetAppearance, _indicesAssetAppearance);
        final TableInfo _existingAssetAppearance = TableInfo.read(db, "asset_appearance");
        if (!_infoAssetAppearance.equals(_existingAssetAppearance)) {
          return new RoomOpenHelper.ValidationResult(false, "asset_appearance(com.example.databasecore.entity.DbAssetAppearance).\n"
                  + " Expected:\n" + _infoAssetAppearance + "\n"
                  + " Found:\n" + _existingAssetAppearance);
        }
        // solana_wallets: seven columns keyed by wallet_id, cascading from wallets and indexed on
        // solana_wallets_asset_id.
        final HashMap<String, TableInfo.Column> _columnsSolanaWallets = new HashMap<String, TableInfo.Column>(7);
        _columnsSolanaWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaWallets.put("solana_wallets_asset_id", new TableInfo.Column("solana_wallets_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolanaWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSolanaWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesSolanaWallets = new HashSet<TableInfo.Index>(1);
        _indicesSolanaWallets.add(new TableInfo.Index("index_solana_wallets_solana_wallets_asset_id", false, Arrays.asList("solana_wallets_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoSolanaWallets = new TableInfo("solana_wallets", _columnsSolanaWallets, _foreignKeysSolanaWallets, _indicesSolanaWallets);
        final TableInfo _existingSolanaWallets = TableInfo.read(db, "solana_wallets");
        if (!_infoSolanaWallets.equals(_existingSolanaWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "solana_wallets(io.noone.androidcore.solana.data.database.DbSolanaWallet).\n"
                  + " Expected:\n" + _infoSolanaWallets + "\n"
                  + " Found:\n" + _existingSolanaWallets);
        }
        // solana_transactions: 11 columns keyed by transaction_hash, including a not-null nonce.
        final HashMap<String, TableInfo.Column> _columnsSolanaTransactions = new HashMap<String, TableInfo.Column>(11);
        _columnsSolanaTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("nonce", new TableInfo.Column("nonce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolanaTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from solana_wallets through wallet_id.
        _foreignKeysSolanaTransactions.add(new TableInfo.ForeignKey("solana_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesSolanaTransactions = new HashSet<TableInfo.Index>(1);
        _indicesSolanaTransactions.add(new TableInfo.Index("index_solana_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoSolanaTransactions = new TableInfo("solana_transactions", _columnsSolanaTransactions, _foreignKeysSolanaTransactions, _indicesSolanaTransactions);
        final TableInfo _existingSolanaTransactions = TableInfo.read(db, "solana_transactions");
        if (!_infoSolanaTransactions.equals(_existingSolanaTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "solana_transactions(io.noone.androidcore.solana.data.database.DbSolanaTransaction).\n"
                  + " Expected:\n" + _infoSolanaTransactions + "\n"
                  + " Found:\n" + _existingSolanaTransactions);
        }
        // solana_tokens: eight columns keyed by contract_address, with no name, decimals or alias
        // columns, unlike evm_erc20_tokens.
        final HashMap<String, TableInfo.Column> _columnsSolanaTokens = new HashMap<String, TableInfo.Column>(8);
        _columnsSolanaTokens.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("token_wallet_id", new TableInfo.Column("token_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokens.put("solana_tokens_asset_id", new TableInfo.Column("solana_tokens_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two parents, wallets through token_wallet_id and solana_wallets through wallet_id, each
        // with its own cascade.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolanaTokens = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSolanaTokens.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("token_wallet_id"),Arrays.asList("wallet_id")));
        _foreignKeysSolanaTokens.add(new TableInfo.ForeignKey("solana_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesSolanaTokens = new HashSet<TableInfo.Index>(1);
        _indicesSolanaTokens.add(new TableInfo.Index("index_solana_tokens_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        final TableInfo _infoSolanaTokens = new TableInfo("solana_tokens", _columnsSolanaTokens, _foreignKeysSolanaTokens, _indicesSolanaTokens);
        final TableInfo _existingSolanaTokens = TableInfo.read(db, "solana_tokens");
        if (!_infoSolanaTokens.equals(_existingSolanaTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "solana_tokens(io.noone.androidcore.solana.data.database.DbSolanaToken).\n"
                  + " Expected:\n" + _infoSolanaTokens + "\n"
                  + " Found:\n" + _existingSolanaTokens);
        }
        // solana_token_transactions: 13 columns, with transaction_hash at key position 1 and
        // contract_address at position 2 despite their column order.
        final HashMap<String, TableInfo.Column> _columnsSolanaTokenTransactions = new HashMap<String, TableInfo.Column>(13);
        _columnsSolanaTokenTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("confirmations", new TableInfo.Column("confirmations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("token_asset_id", new TableInfo.Column("token_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolanaTokenTransactions.put("wallet_asset_id", new TableInfo.Column("wallet_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolanaTokenTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from solana_tokens through contract_address.
        _foreignKeysSolanaTokenTransactions.add(new TableInfo.ForeignKey("solana_tokens", "CASCADE", "NO ACTION",Arrays.asList("contract_address"),Arrays.asList("contract_address")));
        final HashSet<TableInfo.Index> _indicesSolanaTokenTransactions = new HashSet<TableInfo.Index>(1);
        _indicesSolanaTokenTransactions.add(new TableInfo.Index("index_solana_token_transactions_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        final TableInfo _infoSolanaTokenTransactions = new TableInfo("solana_token_transactions", _columnsSolanaTokenTransactions, _foreignKeysSolanaTokenTransactions, _indicesSolanaTokenTransactions);
        final TableInfo _existingSolanaTokenTransactions = TableInfo.read(db, "solana_token_transactions");
        if (!_infoSolanaTokenTransactions.equals(_existingSolanaTokenTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "solana_token_transactions(io.noone.androidcore.solana.data.database.DbSolanaTokenTransaction).\n"
                  + " Expected:\n" + _infoSolanaTokenTransactions + "\n"
                  + " Found:\n" + _existingSolanaTokenTransactions);
        }
        // detected_asset_balance: six columns keyed by (detected_asset_id, account_id); wallet_id
        // is plain text with no foreign key.
        final HashMap<String, TableInfo.Column> _columnsDetectedAssetBalance = new HashMap<String, TableInfo.Column>(6);
        _columnsDetectedAssetBalance.put("detected_asset_id", new TableInfo.Column("detected_asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetectedAssetBalance.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetectedAssetBalance.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetectedAssetBalance.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetectedAssetBalance.put("credential_id", new TableInfo.Column("credential_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetectedAssetBalance.put("balance_fiat", new TableInfo.Column("balance_fiat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetectedAssetBalance = new HashSet<TableInfo.ForeignKey>(1);
        // The child column credential_id maps to credentials.id_credential; the names differ,
        // which the two lists record.
        _foreignKeysDetectedAssetBalance.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("credential_id"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesDetectedAssetBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetectedAssetBalance = new TableInfo("detected_asset_balance", _columnsDetectedAssetBalance, _foreignKeysDetectedAssetBalance, _indicesDetectedAssetBalance);
        final TableInfo _existingDetectedAssetBalance = TableInfo.read(db, "detected_asset_balance");
        if (!_infoDetectedAssetBalance.equals(_existingDetectedAssetBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "detected_asset_balance(io.noone.balance_detector.data.database.DbDetectedAssetBalanceModel).\n"
                  + " Expected:\n" + _infoDetectedAssetBalance + "\n"
                  + " Found:\n" + _existingDetectedAssetBalance);
        }
        // buy_transactions: 16 columns keyed by (id_credential, order_id), every one not-null.
        final HashMap<String, TableInfo.Column> _columnsBuyTransactions = new HashMap<String, TableInfo.Column>(16);
        _columnsBuyTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("provider_page", new TableInfo.Column("provider_page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("crypto_purchase_amount", new TableInfo.Column("crypto_purchase_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_purchase_amount", new TableInfo.Column("fiat_purchase_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_purchase_symbol", new TableInfo.Column("fiat_purchase_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_purchase_name", new TableInfo.Column("fiat_purchase_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_amount", new TableInfo.Column("fiat_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_symbol", new TableInfo.Column("fiat_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_icon_dark", new TableInfo.Column("fiat_icon_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("fiat_icon_light", new TableInfo.Column("fiat_icon_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("buy_transactions_asset_id", new TableInfo.Column("buy_transactions_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyTransactions.put("buy_transactions_wallet_id", new TableInfo.Column("buy_transactions_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two parents, credentials through id_credential and wallets through
        // buy_transactions_wallet_id; deleting either parent removes the row.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuyTransactions = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBuyTransactions.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        _foreignKeysBuyTransactions.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("buy_transactions_wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesBuyTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuyTransactions = new TableInfo("buy_transactions", _columnsBuyTransactions, _foreignKeysBuyTransactions, _indicesBuyTransactions);
        final TableInfo _existingBuyTransactions = TableInfo.read(db, "buy_transactions");
        if (!_infoBuyTransactions.equals(_existingBuyTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "buy_transactions(io.noone.buy.data.database.DbBuyTransaction).\n"
                  + " Expected:\n" + _infoBuyTransactions + "\n"
                  + " Found:\n" + _existingBuyTransactions);
        }
        // atms: eight columns keyed by atm_id, with lat and lng as REAL and images and schedule as
        // text.
        final HashMap<String, TableInfo.Column> _columnsAtms = new HashMap<String, TableInfo.Column>(8);
        _columnsAtms.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("atm_id", new TableInfo.Column("atm_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("schedule", new TableInfo.Column("schedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtms.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtms = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAtms.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesAtms = new HashSet<TableInfo.Index>(1);
        _indicesAtms.add(new TableInfo.Index("index_atms_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoAtms = new TableInfo("atms", _columnsAtms, _foreignKeysAtms, _indicesAtms);
        final TableInfo _existingAtms = TableInfo.read(db, "atms");
        if (!_infoAtms.equals(_existingAtms)) {
          return new RoomOpenHelper.ValidationResult(false, "atms(io.noone.atm_map.data.database.DbAtmModel).\n"
                  + " Expected:\n" + _infoAtms + "\n"
                  + " Found:\n" + _existingAtms);
        }
        // ripple_wallets: six columns keyed by wallet_id; the credential and asset columns carry
        // the ripple_wallets_ prefix.
        final HashMap<String, TableInfo.Column> _columnsRippleWallets = new HashMap<String, TableInfo.Column>(6);
        _columnsRippleWallets.put("ripple_wallets_id_credential", new TableInfo.Column("ripple_wallets_id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleWallets.put("ripple_wallets_asset_id", new TableInfo.Column("ripple_wallets_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRippleWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRippleWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesRippleWallets = new HashSet<TableInfo.Index>(1);
        _indicesRippleWallets.add(new TableInfo.Index("index_ripple_wallets_ripple_wallets_asset_id", false, Arrays.asList("ripple_wallets_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoRippleWallets = new TableInfo("ripple_wallets", _columnsRippleWallets, _foreignKeysRippleWallets, _indicesRippleWallets);
        final TableInfo _existingRippleWallets = TableInfo.read(db, "ripple_wallets");
        if (!_infoRippleWallets.equals(_existingRippleWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "ripple_wallets(io.noone.android.currency.ripple.data.database.DbRippleWallet).\n"
                  + " Expected:\n" + _infoRippleWallets + "\n"
                  + " Found:\n" + _existingRippleWallets);
        }
        // ripple_transactions: 13 columns keyed by transaction_hash, holding both a text
        // ripple_tx_type and an integer tx_type.
        final HashMap<String, TableInfo.Column> _columnsRippleTransactions = new HashMap<String, TableInfo.Column>(13);
        _columnsRippleTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("ripple_tx_type", new TableInfo.Column("ripple_tx_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("ripple_transactions_wallet_id", new TableInfo.Column("ripple_transactions_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRippleTransactions.put("ripple_transactions_asset_id", new TableInfo.Column("ripple_transactions_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // destination_tag is the only nullable column of the table, and an INTEGER.
        _columnsRippleTransactions.put("destination_tag", new TableInfo.Column("destination_tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRippleTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // The child column ripple_transactions_wallet_id maps to ripple_wallets.wallet_id.
        _foreignKeysRippleTransactions.add(new TableInfo.ForeignKey("ripple_wallets", "CASCADE", "NO ACTION",Arrays.asList("ripple_transactions_wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesRippleTransactions = new HashSet<TableInfo.Index>(1);
        _indicesRippleTransactions.add(new TableInfo.Index("index_ripple_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoRippleTransactions = new TableInfo("ripple_transactions", _columnsRippleTransactions, _foreignKeysRippleTransactions, _indicesRippleTransactions);
        final TableInfo _existingRippleTransactions = TableInfo.read(db, "ripple_transactions");
        if (!_infoRippleTransactions.equals(_existingRippleTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "ripple_transactions(io.noone.android.currency.ripple.data.database.DbRippleTransaction).\n"
                  + " Expected:\n" + _infoRippleTransactions + "\n"
                  + " Found:\n" + _existingRippleTransactions);
        }
        // crypto_operation_preset_data: six columns keyed by type alone, so there is one preset
        // row per type.
        final HashMap<String, TableInfo.Column> _columnsCryptoOperationPresetData = new HashMap<String, TableInfo.Column>(6);
        _columnsCryptoOperationPresetData.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoOperationPresetData.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoOperationPresetData.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoOperationPresetData.put("data_to_send", new TableInfo.Column("data_to_send", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoOperationPresetData.put("data_to_receive", new TableInfo.Column("data_to_receive", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoOperationPresetData.put("additional_data", new TableInfo.Column("additional_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCryptoOperationPresetData = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCryptoOperationPresetData.add(new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION",Arrays.asList("id_credential"),Arrays.asList("id_credential")));
        final HashSet<TableInfo.Index> _indicesCryptoOperationPresetData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCryptoOperationPresetData = new TableInfo("crypto_operation_preset_data", _columnsCryptoOperationPresetData, _foreignKeysCryptoOperationPresetData, _indicesCryptoOperationPresetData);
        final TableInfo _existingCryptoOperationPresetData = TableInfo.read(db, "crypto_operation_preset_data");
        if (!_infoCryptoOperationPresetData.equals(_existingCryptoOperationPresetData)) {
          return new RoomOpenHelper.ValidationResult(false, "crypto_operation_preset_data(com.example.databasecore.entity.DbCryptoOperationPresetData).\n"
                  + " Expected:\n" + _infoCryptoOperationPresetData + "\n"
                  + " Found:\n" + _existingCryptoOperationPresetData);
        }
        // ton_wallets: seven columns keyed by wallet_id, cascading from wallets and indexed on
        // ton_wallets_asset_id.
        final HashMap<String, TableInfo.Column> _columnsTonWallets = new HashMap<String, TableInfo.Column>(7);
        _columnsTonWallets.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonWallets.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonWallets.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonWallets.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonWallets.put("ton_wallets_asset_id", new TableInfo.Column("ton_wallets_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonWallets.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonWallets.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTonWallets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTonWallets.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesTonWallets = new HashSet<TableInfo.Index>(1);
        _indicesTonWallets.add(new TableInfo.Index("index_ton_wallets_ton_wallets_asset_id", false, Arrays.asList("ton_wallets_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoTonWallets = new TableInfo("ton_wallets", _columnsTonWallets, _foreignKeysTonWallets, _indicesTonWallets);
        final TableInfo _existingTonWallets = TableInfo.read(db, "ton_wallets");
        if (!_infoTonWallets.equals(_existingTonWallets)) {
          return new RoomOpenHelper.ValidationResult(false, "ton_wallets(io.noone.android.currency.ton.data.database.DbTonWallet).\n"
                  + " Expected:\n" + _infoTonWallets + "\n"
                  + " Found:\n" + _existingTonWallets);
        }
        // The last two TON tables are checked in the helper below, reached only when all 48 tables
        // above have matched. A failing result from it is returned unchanged, so its message still
        // names the table that differed.
        RoomOpenHelper.ValidationResult validation = validateTonTables(db);
        if (!validation.isValid) {
          return validation;
        }
        // Every table matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Checks the TON transaction and TON token tables.
      public RoomOpenHelper.ValidationResult validateTonTables(SupportSQLiteDatabase db) {
        // ton_transactions: ten columns keyed by transaction_hash, with confirmed and tx_type as
        // not-null integers.
        final HashMap<String, TableInfo.Column> _columnsTonTransactions = new HashMap<String, TableInfo.Column>(10);
        _columnsTonTransactions.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("tx_type", new TableInfo.Column("tx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTransactions.put("wallet_id", new TableInfo.Column("wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTonTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from ton_wallets through wallet_id.
        _foreignKeysTonTransactions.add(new TableInfo.ForeignKey("ton_wallets", "CASCADE", "NO ACTION",Arrays.asList("wallet_id"),Arrays.asList("wallet_id")));
        final HashSet<TableInfo.Index> _indicesTonTransactions = new HashSet<TableInfo.Index>(1);
        _indicesTonTransactions.add(new TableInfo.Index("index_ton_transactions_id_credential", false, Arrays.asList("id_credential"), Arrays.asList("ASC")));
        final TableInfo _infoTonTransactions = new TableInfo("ton_transactions", _columnsTonTransactions, _foreignKeysTonTransactions, _indicesTonTransactions);
        final TableInfo _existingTonTransactions = TableInfo.read(db, "ton_transactions");
        if (!_infoTonTransactions.equals(_existingTonTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "ton_transactions(io.noone.android.currency.ton.data.database.DbTonTransaction).\n"
                  + " Expected:\n" + _infoTonTransactions + "\n"
                  + " Found:\n" + _existingTonTransactions);
        }
        // ton_tokens: 12 columns keyed by contract_address, including a not-null
        // token_contract_code.
        final HashMap<String, TableInfo.Column> _columnsTonTokens = new HashMap<String, TableInfo.Column>(12);
        _columnsTonTokens.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("token_asset_id", new TableInfo.Column("token_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("token_wallet_id", new TableInfo.Column("token_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("parent_wallet_id", new TableInfo.Column("parent_wallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTonTokens.put("token_contract_code", new TableInfo.Column("token_contract_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two parents, wallets through token_wallet_id and ton_wallets through parent_wallet_id,
        // in a set so their order does not matter.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTonTokens = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTonTokens.add(new TableInfo.ForeignKey("wallets", "CASCADE", "NO ACTION",Arrays.asList("token_wallet_id"),Arrays.asList("wallet_id")));
        _foreignKeysTonTokens.add(new TableInfo.ForeignKey("ton_wallets", "CASCADE", "NO ACTION",Arrays.asList("parent_wallet_id"),Arrays.asList("wallet_id")));
        // Two indexes are expected, on contract_address and on parent_wallet_id.
        final HashSet<TableInfo.Index> _indicesTonTokens = new HashSet<TableInfo.Index>(2);
        _indicesTonTokens.add(new TableInfo.Index("index_ton_tokens_contract_address", false, Arrays.asList("contract_address"), Arrays.asList("ASC")));
        _indicesTonTokens.add(new TableInfo.Index("index_ton_tokens_parent_wallet_id", false, Arrays.asList("parent_wallet_id"), Arrays.asList("ASC")));
        final TableInfo _infoTonTokens = new TableInfo("ton_tokens", _columnsTonTokens, _foreignKeysTonTokens, _indicesTonTokens);
        final TableInfo _existingTonTokens = TableInfo.read(db, "ton_tokens");
        if (!_infoTonTokens.equals(_existingTonTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "ton_tokens(io.noone.android.currency.ton.data.database.tokens.DbTonToken).\n"
                  + " Expected:\n" + _infoTonTokens + "\n"
                  + " Found:\n" + _existingTonTokens);
        }
        // Both TON tables matched, so the caller returns this valid result as the result of the
        // whole check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bce93ae9eee82b5a47e37bf0dcc2d611", "bce93ae9eee82b5a47e37bf0dcc2d611");
    // The context comes from the Room configuration the builder passed in.
    final Context context = configuration.context;
    // Names the database file and attaches the RoomOpenHelper callback built above; the two false
    // flags leave the helper's optional behaviours switched off.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context,
        "graphite_db", _openCallback, false, false);
    // The helper comes from the factory in the configuration rather than a fixed class, so
    // whatever factory the builder was given is the one used.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /** Deletes every row of every table, with the foreign keys deferred until the end. */
  @Override
  public final void clearAllTables() {
    // The true flag tells the clear that the schema has foreign keys. The table list is the same
    // TABLES array that dropAllTables walks, so a new table must be added there to be cleared or
    // dropped; room_master_table is not in it and keeps its row.
    performClear(true, TABLES);
  }

  /** The 50 tables of the schema, as the invalidation tracker lists them. */
  private static final String[] TABLES = {"wallets","credentials","fiat_currencies","coin_usd_rates","btc_wallets","bitcoin_transactions","assets","evm_token_transactions","evm_transactions","ada_transactions","ada_wallets","cardano_nft","cardano_nft_transaction","cardano_stake_pools","cardano_tokens","cardano_token_transaction","litecoin_wallets","litecoin_transactions","doge_wallets","doge_transaction","bch_wallets","bch_transactions","xdc_wallets","xdc_transactions","limits","market","market_favorites","defi_exchange_transactions","evm_internal_transactions","centralized_exchanges","evm_wallets","evm_erc20_tokens","tron_wallets","tron_transactions","trc20_tokens","trc20_token_transactions","asset_appearance","solana_wallets","solana_transactions","solana_tokens","solana_token_transactions","detected_asset_balance","buy_transactions","atms","ripple_wallets","ripple_transactions","crypto_operation_preset_data","ton_wallets","ton_transactions","ton_tokens"};
}
