package io.noone.androidwallet.data.database;

import androidx.room.InvalidationTracker;

import assets.AssetDao;
import assets.AssetDaoImpl;
import assets.DefiExchangeTransactionDao;
import assets.DefiExchangeTransactionDaoImpl;
import assets.EvmErc20TokenDao;
import assets.EvmErc20TokenDaoImpl;
import assets.EvmTokenTransactionDao;
import assets.EvmTokenTransactionDaoImpl;
import app.database.dao.EvmWalletDao;
import assets.EvmWalletDaoImpl;
import assets.MarketFavoriteDao;
import assets.MarketFavoriteDaoImpl;
import wallet.assets.TonTokenDao;
import wallet.assets.TonTokenDaoImpl;

import atm.AtmDaoImpl;

import bitcoincash.BchTransactionDao;
import bitcoincash.BchTransactionDaoImpl;
import bitcoincash.BchWalletDao;
import bitcoincash.BchWalletDaoImpl;

import app.data.buy.BuyTransactionDaoImpl;

import app.wallet.dao.AdaTransactionDaoImpl;
import cardano.AdaWalletDaoImpl;
import app.wallet.dao.CardanoNftDao;
import cardano.CardanoNftDaoImpl;
import cardano.CardanoNftTransactionDao;
import cardano.CardanoNftTransactionDaoImpl;
import cardano.CardanoStakePoolDao;
import cardano.CardanoStakePoolDaoImpl;
import app.wallet.dao.CardanoTokenDao;
import cardano.CardanoTokenDaoImpl;
import cardano.CardanoTokenTransactionDao;
import cardano.CardanoTokenTransactionDaoImpl;

import common.AssetAppearanceDaoImpl;
import common.BitcoinTransactionDao;
import common.BitcoinTransactionDaoImpl;
import common.BtcWalletDaoImpl;
import common.CentralizedExchangeDaoImpl;
import common.CredentialDao;
import app.coinrate.CredentialDaoImpl;
import app.coinrate.CryptoOperationPresetDao;
import common.CryptoOperationPresetDaoImpl;
import app.database.dao.EvmInternalTransactionDao;
import app.database.dao.EvmInternalTransactionDaoImpl;
import common.LimitDao;
import app.coinrate.LimitDaoImpl;
import common.WalletDao;
import common.WalletDaoImpl;

import currency.CoinUsdRateDaoImpl;
import currency.FiatCurrencyDaoImpl;

import detected.DetectedAssetBalanceDao;
import detected.DetectedAssetBalanceDaoImpl;

import dao.DogeTransactionDaoImpl;
import dao.DogeWalletDaoImpl;

import java.util.HashMap;
import java.util.Set;

import litecoin.LitecoinTransactionDao;
import litecoin.LitecoinTransactionDaoImpl;
import data.dao.LitecoinWalletDao;
import litecoin.LitecoinWalletDaoImpl;

import market.MarketDao;
import market.MarketDaoImpl;

import ripple.RippleTransactionDao;
import app.ripple.RippleTransactionDaoImpl;
import ripple.RippleWalletDao;
import app.ripple.RippleWalletDaoImpl;

import solana.SolanaTokenDao;
import solana.SolanaTokenDaoImpl;
import solana.SolanaTokenTransactionDao;
import solana.SolanaTokenTransactionDaoImpl;
import solana.SolanaTransactionDao;
import solana.SolanaTransactionDaoImpl;
import solana.SolanaWalletDao;
import solana.SolanaWalletDaoImpl;

import ton.TonTransactionDaoImpl;
import app.wallet.model4.TonWalletDaoImpl;

import app.database.dao.EvmTransactionDao;
import transactions.EvmTransactionDaoImpl;

import tron.Trc20TokenDaoImpl;
import tron.Trc20TokenTransactionDaoImpl;
import tron.TronTransactionDaoImpl;
import tron.token.dao.TronWalletDaoImpl;

import xdc.XdcTransactionDaoImpl;
import xdc.XdcWalletDaoImpl;

/**
 * Room database implementation that hands out one lazily created DAO per getter and builds the
 * invalidation tracker for every table it observes.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that a thread taking the unsynchronized fast path in a getter
   * sees a fully constructed instance once another thread has published it; without volatile, the
   * null check outside the lock could observe a reference before the object's fields are visible.
   */
  public volatile CardanoTokenTransactionDaoImpl _cardanoTokenTransactionDao;

  public volatile LitecoinWalletDaoImpl _litecoinWalletDao;

  public volatile LitecoinTransactionDaoImpl _litecoinTransactionDao;

  public volatile DogeWalletDaoImpl _dogeWalletDao;

  public volatile DogeTransactionDaoImpl _dogeTransactionDao;

  public volatile BchWalletDaoImpl _bchWalletDao;

  public volatile BchTransactionDaoImpl _bchTransactionDao;

  public volatile XdcWalletDaoImpl _xdcWalletDao;

  public volatile XdcTransactionDaoImpl _xdcTransactionDao;

  public volatile LimitDaoImpl _limitDao;

  public volatile MarketDaoImpl _marketDao;

  public volatile MarketFavoriteDaoImpl _marketFavoriteDao;

  public volatile DefiExchangeTransactionDaoImpl _defiExchangeTransactionDao;

  public volatile EvmInternalTransactionDaoImpl _evmInternalTransactionDao;

  public volatile CentralizedExchangeDaoImpl _centralizedExchangeDao;

  public volatile EvmWalletDaoImpl _evmWalletDao;

  public volatile EvmErc20TokenDaoImpl _evmErc20TokenDao;

  public volatile TronWalletDaoImpl _tronWalletDao;

  public volatile TronTransactionDaoImpl _tronTransactionDao;

  public volatile Trc20TokenDaoImpl _trc20TokenDao;

  public volatile Trc20TokenTransactionDaoImpl _trc20TokenTransactionDao;

  public volatile AssetAppearanceDaoImpl _assetAppearanceDao;

  public volatile SolanaWalletDaoImpl _solanaWalletDao;

  public volatile SolanaTransactionDaoImpl _solanaTransactionDao;

  public volatile SolanaTokenDaoImpl _solanaTokenDao;

  public volatile SolanaTokenTransactionDaoImpl _solanaTokenTransactionDao;

  public volatile DetectedAssetBalanceDaoImpl _detectedAssetBalanceDao;

  public volatile BuyTransactionDaoImpl _buyTransactionDao;

  public volatile AtmDaoImpl _atmDao;

  public volatile RippleWalletDaoImpl _rippleWalletDao;

  public volatile RippleTransactionDaoImpl _rippleTransactionDao;

  public volatile CryptoOperationPresetDaoImpl _cryptoOperationPresetDao;

  public volatile TonWalletDaoImpl _tonWalletDao;

  public volatile TonTransactionDaoImpl _tonTransactionDao;

  public volatile TonTokenDaoImpl _tonTokenDao;

  public volatile EvmTransactionDaoImpl _evmTransactionDao;

  public volatile WalletDaoImpl _walletDao;

  public volatile CredentialDaoImpl _credentialDao;

  public volatile FiatCurrencyDaoImpl _fiatCurrencyDao;

  public volatile CoinUsdRateDaoImpl _coinUsdRateDao;

  public volatile BtcWalletDaoImpl _btcWalletDao;

  public volatile BitcoinTransactionDaoImpl _bitcoinTransactionDao;

  public volatile AssetDaoImpl _assetDao;

  public volatile EvmTokenTransactionDaoImpl _evmTokenTransactionDao;

  public volatile AdaTransactionDaoImpl _adaTransactionDao;

  public volatile AdaWalletDaoImpl _adaWalletDao;

  public volatile CardanoNftDaoImpl _cardanoNftDao;

  public volatile CardanoNftTransactionDaoImpl _cardanoNftTransactionDao;

  public volatile CardanoStakePoolDaoImpl _cardanoStakePoolDao;

  public volatile CardanoTokenDaoImpl _cardanoTokenDao;

  /**
   * Double-checked lazy creation: the first check skips locking once the DAO exists, and the
   * second check inside the lock stops two threads that both saw null from each building an
   * instance. Every getter below follows the same pattern, so each DAO is created at most once per
   * database instance.
   */
  @Override
  public final CardanoNftDao getCardanoNftDao() {
    if (_cardanoNftDao != null) {
      return _cardanoNftDao;
    } else {
      // The lock is the database object itself, so all DAO getters share one monitor; creating one
      // DAO briefly blocks first-time creation of any other.
      synchronized(this) {
        if(_cardanoNftDao == null) {
          // The DAO receives this database so its queries run against the same connection pool and
          // invalidation tracker.
          _cardanoNftDao = new CardanoNftDaoImpl(this);
        }
        // Returning inside the synchronized block reads the field after the write, so the caller
        // always gets the single published instance.
        return _cardanoNftDao;
      }
    }
  }

  @Override
  public final CardanoNftTransactionDao getCardanoNftTransactionDao() {
    if (_cardanoNftTransactionDao != null) {
      return _cardanoNftTransactionDao;
    } else {
      synchronized(this) {
        if(_cardanoNftTransactionDao == null) {
          _cardanoNftTransactionDao = new CardanoNftTransactionDaoImpl(this);
        }
        return _cardanoNftTransactionDao;
      }
    }
  }

  @Override
  public final CardanoStakePoolDao getCardanoStakePoolDao() {
    if (_cardanoStakePoolDao != null) {
      return _cardanoStakePoolDao;
    } else {
      synchronized(this) {
        if(_cardanoStakePoolDao == null) {
          _cardanoStakePoolDao = new CardanoStakePoolDaoImpl(this);
        }
        return _cardanoStakePoolDao;
      }
    }
  }

  @Override
  public final CardanoTokenDao getCardanoTokenDao() {
    if (_cardanoTokenDao != null) {
      return _cardanoTokenDao;
    } else {
      synchronized(this) {
        if(_cardanoTokenDao == null) {
          _cardanoTokenDao = new CardanoTokenDaoImpl(this);
        }
        return _cardanoTokenDao;
      }
    }
  }

  @Override
  public final CardanoTokenTransactionDao getCardanoTokenTransactionDao() {
    if (_cardanoTokenTransactionDao != null) {
      return _cardanoTokenTransactionDao;
    } else {
      synchronized(this) {
        if(_cardanoTokenTransactionDao == null) {
          _cardanoTokenTransactionDao = new CardanoTokenTransactionDaoImpl(this);
        }
        return _cardanoTokenTransactionDao;
      }
    }
  }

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
   * Same double-checked pattern as the other getters; the credential DAO is built once and shared
   * by every caller.
   */
  @Override
  public final CredentialDao getCredentialDao() {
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
   * Same double-checked pattern; one WalletDaoImpl serves all callers of this database.
   */
  @Override
  public final WalletDao getWalletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDaoImpl(this);
        }
        return _walletDao;
      }
    }
  }

  @Override
  public final CryptoOperationPresetDao getCryptoOperationPresetDao() {
    if (_cryptoOperationPresetDao != null) {
      return _cryptoOperationPresetDao;
    } else {
      synchronized(this) {
        if(_cryptoOperationPresetDao == null) {
          _cryptoOperationPresetDao = new CryptoOperationPresetDaoImpl(this);
        }
        return _cryptoOperationPresetDao;
      }
    }
  }

  @Override
  public final DetectedAssetBalanceDao getDetectedAssetBalanceDao() {
    if (_detectedAssetBalanceDao != null) {
      return _detectedAssetBalanceDao;
    } else {
      synchronized(this) {
        if(_detectedAssetBalanceDao == null) {
          _detectedAssetBalanceDao = new DetectedAssetBalanceDaoImpl(this);
        }
        return _detectedAssetBalanceDao;
      }
    }
  }

  @Override
  public final LitecoinTransactionDao getLitecoinTransactionDao() {
    if (_litecoinTransactionDao != null) {
      return _litecoinTransactionDao;
    } else {
      synchronized(this) {
        if(_litecoinTransactionDao == null) {
          _litecoinTransactionDao = new LitecoinTransactionDaoImpl(this);
        }
        return _litecoinTransactionDao;
      }
    }
  }

  @Override
  public final LitecoinWalletDao getLitecoinWalletDao() {
    if (_litecoinWalletDao != null) {
      return _litecoinWalletDao;
    } else {
      synchronized(this) {
        if(_litecoinWalletDao == null) {
          _litecoinWalletDao = new LitecoinWalletDaoImpl(this);
        }
        return _litecoinWalletDao;
      }
    }
  }

  @Override
  public final MarketFavoriteDao getMarketFavoriteDao() {
    if (_marketFavoriteDao != null) {
      return _marketFavoriteDao;
    } else {
      synchronized(this) {
        if(_marketFavoriteDao == null) {
          _marketFavoriteDao = new MarketFavoriteDaoImpl(this);
        }
        return _marketFavoriteDao;
      }
    }
  }

  @Override
  public final DefiExchangeTransactionDao getDefiExchangeTransactionDao() {
    if (_defiExchangeTransactionDao != null) {
      return _defiExchangeTransactionDao;
    } else {
      synchronized(this) {
        if(_defiExchangeTransactionDao == null) {
          _defiExchangeTransactionDao = new DefiExchangeTransactionDaoImpl(this);
        }
        return _defiExchangeTransactionDao;
      }
    }
  }

  @Override
  public final EvmTokenTransactionDao getEvmTokenTransactionDao() {
    if (_evmTokenTransactionDao != null) {
      return _evmTokenTransactionDao;
    } else {
      synchronized(this) {
        if(_evmTokenTransactionDao == null) {
          _evmTokenTransactionDao = new EvmTokenTransactionDaoImpl(this);
        }
        return _evmTokenTransactionDao;
      }
    }
  }

  @Override
  public final AssetDao getAssetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDaoImpl(this);
        }
        return _assetDao;
      }
    }
  }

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

  @Override
  public final EvmErc20TokenDao getEvmErc20TokenDao() {
    if (_evmErc20TokenDao != null) {
      return _evmErc20TokenDao;
    } else {
      synchronized(this) {
        if(_evmErc20TokenDao == null) {
          _evmErc20TokenDao = new EvmErc20TokenDaoImpl(this);
        }
        return _evmErc20TokenDao;
      }
    }
  }

  /**
   * The declared return type comes from a different package than the implementation, so
   * EvmWalletDaoImpl must keep implementing that interface for this override to compile.
   */
  @Override
  public final EvmWalletDao getEvmWalletDao() {
    if (_evmWalletDao != null) {
      return _evmWalletDao;
    } else {
      synchronized(this) {
        if(_evmWalletDao == null) {
          _evmWalletDao = new EvmWalletDaoImpl(this);
        }
        return _evmWalletDao;
      }
    }
  }

  @Override
  public final BitcoinTransactionDao getBitcoinTransactionDao() {
    if (_bitcoinTransactionDao != null) {
      return _bitcoinTransactionDao;
    } else {
      synchronized(this) {
        if(_bitcoinTransactionDao == null) {
          _bitcoinTransactionDao = new BitcoinTransactionDaoImpl(this);
        }
        return _bitcoinTransactionDao;
      }
    }
  }

  @Override
  public final LimitDao getLimitDao() {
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

  @Override
  public final BchTransactionDao getBchTransactionDao() {
    if (_bchTransactionDao != null) {
      return _bchTransactionDao;
    } else {
      synchronized(this) {
        if(_bchTransactionDao == null) {
          _bchTransactionDao = new BchTransactionDaoImpl(this);
        }
        return _bchTransactionDao;
      }
    }
  }

  @Override
  public final BchWalletDao getBchWalletDao() {
    if (_bchWalletDao != null) {
      return _bchWalletDao;
    } else {
      synchronized(this) {
        if(_bchWalletDao == null) {
          _bchWalletDao = new BchWalletDaoImpl(this);
        }
        return _bchWalletDao;
      }
    }
  }

  @Override
  public final MarketDao getMarketDao() {
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDaoImpl(this);
        }
        return _marketDao;
      }
    }
  }

  @Override
  public final RippleTransactionDao getRippleTransactionDao() {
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

  @Override
  public final RippleWalletDao getRippleWalletDao() {
    if (_rippleWalletDao != null) {
      return _rippleWalletDao;
    } else {
      synchronized(this) {
        if(_rippleWalletDao == null) {
          _rippleWalletDao = new RippleWalletDaoImpl(this);
        }
        return _rippleWalletDao;
      }
    }
  }

  @Override
  public final SolanaTokenDao getSolanaTokenDao() {
    if (_solanaTokenDao != null) {
      return _solanaTokenDao;
    } else {
      synchronized(this) {
        if(_solanaTokenDao == null) {
          _solanaTokenDao = new SolanaTokenDaoImpl(this);
        }
        return _solanaTokenDao;
      }
    }
  }

  @Override
  public final SolanaTokenTransactionDao getSolanaTokenTransactionDao() {
    if (_solanaTokenTransactionDao != null) {
      return _solanaTokenTransactionDao;
    } else {
      synchronized(this) {
        if(_solanaTokenTransactionDao == null) {
          _solanaTokenTransactionDao = new SolanaTokenTransactionDaoImpl(this);
        }
        return _solanaTokenTransactionDao;
      }
    }
  }

  @Override
  public final SolanaTransactionDao getSolanaTransactionDao() {
    if (_solanaTransactionDao != null) {
      return _solanaTransactionDao;
    } else {
      synchronized(this) {
        if(_solanaTransactionDao == null) {
          _solanaTransactionDao = new SolanaTransactionDaoImpl(this);
        }
        return _solanaTransactionDao;
      }
    }
  }

  @Override
  public final SolanaWalletDao getSolanaWalletDao() {
    if (_solanaWalletDao != null) {
      return _solanaWalletDao;
    } else {
      synchronized(this) {
        if(_solanaWalletDao == null) {
          _solanaWalletDao = new SolanaWalletDaoImpl(this);
        }
        return _solanaWalletDao;
      }
    }
  }

  /**
   * Called by Room while the database is being set up; the tracker built here is the one every DAO
   * created by the getters uses for change notifications.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Initial capacity 0 because nothing is ever put into these maps.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table name listed here is watched for changes, so observable queries on a table not in
    // this list would never be notified of writes; a new entity table must be added here as well
    // as given a DAO. Both maps are empty, so no shadow tables or views are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallets","credentials","fiat_currencies","coin_usd_rates","btc_wallets","bitcoin_transactions","assets","evm_token_transactions","evm_transactions","ada_transactions","ada_wallets","cardano_nft","cardano_nft_transaction","cardano_stake_pools","cardano_tokens","cardano_token_transaction","litecoin_wallets","litecoin_transactions","doge_wallets","doge_transaction","bch_wallets","bch_transactions","xdc_wallets","xdc_transactions","limits","market","market_favorites","defi_exchange_transactions","evm_internal_transactions","centralized_exchanges","evm_wallets","evm_erc20_tokens","tron_wallets","tron_transactions","trc20_tokens","trc20_token_transactions","asset_appearance","solana_wallets","solana_transactions","solana_tokens","solana_token_transactions","detected_asset_balance","buy_transactions","atms","ripple_wallets","ripple_transactions","crypto_operation_preset_data","ton_wallets","ton_transactions","ton_tokens");
  }

  /**
   * Declared last but follows the same once-only creation as the other getters; evm_transactions
   * is among the tracked tables above.
   */
  @Override
  public final EvmTransactionDao getEvmTransactionDao() {
    if (_evmTransactionDao != null) {
      return _evmTransactionDao;
    } else {
      synchronized(this) {
        if(_evmTransactionDao == null) {
          _evmTransactionDao = new EvmTransactionDaoImpl(this);
        }
        return _evmTransactionDao;
      }
    }
  }
}
