/*
 * Supplies this database's data-access objects and its three configuration hooks to the base
 * class. Every accessor follows the same path: it reads its volatile field without locking, and
 * only if the field is null enters a block synchronized on this database instance. Inside the
 * block it checks the field again, builds the implementation with this instance as the argument,
 * stores it and returns it. All accessors lock the same monitor, so first-time creations of
 * different DAOs wait for one another, while calls made after a field is set return without
 * locking. The hook methods share no state with the accessors and build a new collection on every
 * call.
 */
package io.noone.androidwallet.data.database;

import accounts.AccountAddressDao;
import accounts.AccountBalanceDao;
import accounts.AccountDao;
import accounts.AccountDao_Impl;
import accounts.AccountGroupDao;
import accounts.AccountGroupDao_Impl;
import accounts.AccountHistoryDao;
import accounts.AccountHistoryDao_Impl;
import accounts.AccountLabelDao;
import accounts.AccountSettingsDao;

import addressbook.AddressBookDao;
import addressbook.AddressLabelDao;

import assets.AssetBalanceDao;
import assets.AssetBalanceDao_Impl;
import assets.AssetDao;
import assets.AssetDao_Impl;

import backup.BackupDao;
import backup.BackupDao_Impl;

import browser.DappDao_Impl;

import contacts.ContactAddressDao;
import contacts.ContactDao;

import core.BlockDao;
import core.ChainDao;
import core.CoinDao;
import core.CurrencyDao;
import core.CurrencyDao_Impl;
import core.MetadataDao;
import core.MetadataDao_Impl;
import core.NetworkDao;
import core.NetworkDao_Impl;
import core.NodeDao;
import core.NodeDao_Impl;
import core.SyncStateDao;
import core.SyncStateDao_Impl;
import core.WalletDao;

import dapps.DappDao;

import fees.FeeDao;
import fees.FeeDao_Impl;
import fees.FeeEstimateDao;
import fees.FeeEstimateDao_Impl;

import history.HistoryDao;
import history.HistoryDao_Impl;
import history.HistoryFilterDao;
import history.HistoryFilterDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.wallet.dao.NftDao;
import nfts.NftDao_Impl;

import notifications.NotificationDao;

import rates.FiatRateDao;
import rates.FiatRateDao_Impl;
import rates.RateDao;
import rates.RateDao_Impl;

import settings.PreferenceDao;
import settings.SettingDao;

import staking.RewardDao;
import staking.StakeDao;
import app.wallet.dao.StakePoolDao;
import staking.ValidatorDao;

import swaps.SwapDao;

import tokens.TokenBalanceDao;
import tokens.TokenBalanceDao_Impl;
import app.wallet.dao.TokenDao;
import tokens.TokenDao_Impl;
import tokens.TokenListDao;
import tokens.TokenListDao_Impl;
import tokens.TokenPriceDao;
import tokens.TokenPriceDao_Impl;

import transactions.PendingTransactionDao;
import transactions.PendingTransactionDao_Impl;
import transactions.ReplaceTransactionDao;
import transactions.ReplaceTransactionDao_Impl;
import transactions.TransactionDao;
import transactions.TransactionDao_Impl;
import transactions.TransactionFeeDao;
import transactions.TransactionFeeDao_Impl;
import transactions.TransactionNoteDao;
import transactions.TransactionNoteDao_Impl;
import transactions.TransactionStatusDao;
import transactions.TransferDao;
import transactions.TransferDao_Impl;

// Each DAO is created on first use and cached in a volatile field; the
// migration and type-converter hooks return empty collections.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Fields hold the implementation types while the accessors return the interfaces. Each field
  // stays null until its accessor's first call. Volatile makes a write done under the lock visible
  // to another thread's unlocked first read.
  public volatile HistoryDao_Impl historyDao;
  public volatile HistoryFilterDao_Impl historyFilterDao;
  public volatile RateDao_Impl rateDao;
  public volatile FiatRateDao_Impl fiatRateDao;
  public volatile NodeDao_Impl nodeDao;
  public volatile TokenDao_Impl tokenDao;
  public volatile TokenBalanceDao_Impl tokenBalanceDao;
  public volatile TokenPriceDao_Impl tokenPriceDao;
  public volatile TokenListDao_Impl tokenListDao;
  public volatile SyncStateDao_Impl syncStateDao;
  public volatile NftDao_Impl nftDao;
  public volatile DappDao_Impl dappDao;
  public volatile MetadataDao_Impl metadataDao;
  public volatile FeeDao_Impl feeDao;
  public volatile FeeEstimateDao_Impl feeEstimateDao;
  public volatile AccountHistoryDao_Impl accountHistoryDao;
  public volatile BackupDao_Impl backupDao;
  public volatile AssetDao_Impl assetDao;
  public volatile AssetBalanceDao_Impl assetBalanceDao;
  public volatile CurrencyDao_Impl currencyDao;
  public volatile NetworkDao_Impl networkDao;
  public volatile AccountDao_Impl accountDao;
  public volatile AccountGroupDao_Impl accountGroupDao;
  public volatile TransactionDao_Impl transactionDao;
  public volatile PendingTransactionDao_Impl pendingTransactionDao;
  public volatile TransactionFeeDao_Impl transactionFeeDao;
  public volatile TransactionNoteDao_Impl transactionNoteDao;
  public volatile TransferDao_Impl transferDao;
  public volatile ReplaceTransactionDao_Impl replaceTransactionDao;

  // Ignores its argument and returns a new, empty, mutable list on each call, so a caller gets no
  // entries and may add to the result without affecting later calls.
  @Override
  public final List g(LinkedHashMap map) {
    return new ArrayList<>();
  }

  // Returns a new, empty set on each call, so the caller receives no classes.
  @Override
  public final Set<Class<Object>> i() {
    return new HashSet<>();
  }

  // Builds a map keyed by DAO interface class, with each key mapped to an immutable empty list, so
  // no key carries any class.
  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    // HashMap keeps no order, so nothing may rely on the order of the puts below. A new map is
    // built on each call, so changes a caller makes to one result never reach the next.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Collections.emptyList returns an immutable list, so calling add on any value throws
    // UnsupportedOperationException. A caller that needs entries must put a new list in place of
    // the value.
    _typeConvertersMap.put(WalletDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CoinDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssetBalanceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CurrencyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NetworkDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountGroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PendingTransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TransactionFeeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TransactionNoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TransferDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReplaceTransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TransactionStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactAddressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HistoryFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PreferenceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FiatRateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChainDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountAddressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountBalanceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BlockDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NodeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountLabelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenBalanceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenPriceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SyncStateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StakeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ValidatorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RewardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StakePoolDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SwapDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NftDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DappDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AddressBookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AddressLabelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MetadataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FeeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FeeEstimateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountHistoryDao.class, Collections.<Class<?>>emptyList());
    // The map holds fifty distinct interface classes, one for each put above. Putting a class
    // again would only replace its entry with another empty list.
    _typeConvertersMap.put(BackupDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Fast path: a non-null read returns at once. Two threads arriving while the field is null both
  // miss here. The first to enter the block creates the instance. The second then finds it set at
  // the inner check and returns that same object, so this method builds only one
  // FeeEstimateDao_Impl.
  @Override
  public final FeeEstimateDao feeEstimateDao() {
    if (feeEstimateDao != null) {
      return feeEstimateDao;
    } else {
      synchronized(this) {
        // The re-check stops a second construction. Without it, a thread that waited on the lock
        // would overwrite the first instance, and earlier callers would hold a different object
        // from later ones.
        if(feeEstimateDao == null) {
          feeEstimateDao = new FeeEstimateDao_Impl(this);
        }
        // Returning inside the block reads the field under the same monitor that guarded the
        // write.
        return feeEstimateDao;
      }
    }
  }

  // The lock is this database object, so this first call waits if another accessor is building its
  // DAO at that moment.
  @Override
  public final FeeDao feeDao() {
    if (feeDao != null) {
      return feeDao;
    } else {
      synchronized(this) {
        if(feeDao == null) {
          feeDao = new FeeDao_Impl(this);
        }
        return feeDao;
      }
    }
  }

  // The implementation receives this database, so the DAO is tied to this instance. A second
  // database object would get its own TokenPriceDao_Impl.
  @Override
  public final TokenPriceDao tokenPriceDao() {
    if (tokenPriceDao != null) {
      return tokenPriceDao;
    } else {
      synchronized(this) {
        if(tokenPriceDao == null) {
          tokenPriceDao = new TokenPriceDao_Impl(this);
        }
        return tokenPriceDao;
      }
    }
  }

  // Nothing in this class clears the field, so the cached object lives as long as this database
  // instance.
  @Override
  public final TokenListDao tokenListDao() {
    if (tokenListDao != null) {
      return tokenListDao;
    } else {
      synchronized(this) {
        if(tokenListDao == null) {
          tokenListDao = new TokenListDao_Impl(this);
        }
        return tokenListDao;
      }
    }
  }

  // If the constructor throws, the field stays null and the lock is released as the exception
  // propagates. The next call then tries construction again.
  @Override
  public final TokenBalanceDao tokenBalanceDao() {
    if (tokenBalanceDao != null) {
      return tokenBalanceDao;
    } else {
      synchronized(this) {
        if(tokenBalanceDao == null) {
          tokenBalanceDao = new TokenBalanceDao_Impl(this);
        }
        return tokenBalanceDao;
      }
    }
  }

  // The field is typed TokenDao_Impl but returned as the imported TokenDao interface, which
  // compiles only if the implementation implements that interface.
  @Override
  public final TokenDao tokenDao() {
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new TokenDao_Impl(this);
        }
        return tokenDao;
      }
    }
  }

  // This field and cache are separate from rateDao, so creating one of the two never creates the
  // other.
  @Override
  public final FiatRateDao fiatRateDao() {
    if (fiatRateDao != null) {
      return fiatRateDao;
    } else {
      synchronized(this) {
        if(fiatRateDao == null) {
          fiatRateDao = new FiatRateDao_Impl(this);
        }
        return fiatRateDao;
      }
    }
  }

  // Follows the same check, lock and re-check order. Reading the field before locking keeps later
  // calls free of lock waits.
  @Override
  public final RateDao rateDao() {
    if (rateDao != null) {
      return rateDao;
    } else {
      synchronized(this) {
        if(rateDao == null) {
          rateDao = new RateDao_Impl(this);
        }
        return rateDao;
      }
    }
  }

  // The lookup does no database work. It only creates or returns the DAO object, so repeated calls
  // are cheap once the field is set.
  @Override
  public final TransactionDao transactionDao() {
    if (transactionDao != null) {
      return transactionDao;
    } else {
      synchronized(this) {
        if(transactionDao == null) {
          transactionDao = new TransactionDao_Impl(this);
        }
        return transactionDao;
      }
    }
  }

  // Each call made after the first returns the identical PendingTransactionDao_Impl object, so
  // callers may compare results by reference.
  @Override
  public final PendingTransactionDao pendingTransactionDao() {
    if (pendingTransactionDao != null) {
      return pendingTransactionDao;
    } else {
      synchronized(this) {
        if(pendingTransactionDao == null) {
          pendingTransactionDao = new PendingTransactionDao_Impl(this);
        }
        return pendingTransactionDao;
      }
    }
  }

  // If two threads call this and another accessor at the same moment for the first time, they take
  // turns on the shared monitor, and each DAO is still built once.
  @Override
  public final SyncStateDao syncStateDao() {
    if (syncStateDao != null) {
      return syncStateDao;
    } else {
      synchronized(this) {
        if(syncStateDao == null) {
          syncStateDao = new SyncStateDao_Impl(this);
        }
        return syncStateDao;
      }
    }
  }

  // The created DAO is published only through the volatile field, so another thread never sees it
  // through this method before the constructor has returned.
  @Override
  public final CurrencyDao currencyDao() {
    if (currencyDao != null) {
      return currencyDao;
    } else {
      synchronized(this) {
        if(currencyDao == null) {
          currencyDao = new CurrencyDao_Impl(this);
        }
        return currencyDao;
      }
    }
  }

  // The field type comes from the browser package, while the returned interface is dapps.DappDao.
  @Override
  public final DappDao dappDao() {
    if (dappDao != null) {
      return dappDao;
    } else {
      synchronized(this) {
        if(dappDao == null) {
          dappDao = new DappDao_Impl(this);
        }
        return dappDao;
      }
    }
  }

  // Follows the same order as the other accessors: the outer check avoids locking, and the inner
  // check under the lock prevents a duplicate instance.
  @Override
  public final NodeDao nodeDao() {
    if (nodeDao != null) {
      return nodeDao;
    } else {
      synchronized(this) {
        if(nodeDao == null) {
          nodeDao = new NodeDao_Impl(this);
        }
        return nodeDao;
      }
    }
  }

  // HistoryFilterDao_Impl and HistoryDao_Impl are cached in separate fields, so each is created on
  // its own first call.
  @Override
  public final HistoryFilterDao historyFilterDao() {
    if (historyFilterDao != null) {
      return historyFilterDao;
    } else {
      synchronized(this) {
        if(historyFilterDao == null) {
          historyFilterDao = new HistoryFilterDao_Impl(this);
        }
        return historyFilterDao;
      }
    }
  }

  // The outer read of the volatile field is the only cost once the DAO exists, since the
  // synchronized block is skipped.
  @Override
  public final HistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }

  // Holding the lock while constructing means a slow constructor here delays the first calls of
  // every other accessor.
  @Override
  public final AssetBalanceDao assetBalanceDao() {
    if (assetBalanceDao != null) {
      return assetBalanceDao;
    } else {
      synchronized(this) {
        if(assetBalanceDao == null) {
          assetBalanceDao = new AssetBalanceDao_Impl(this);
        }
        return assetBalanceDao;
      }
    }
  }

  // AssetDao_Impl and AssetBalanceDao_Impl are separate objects, each cached in its own field.
  @Override
  public final AssetDao assetDao() {
    if (assetDao != null) {
      return assetDao;
    } else {
      synchronized(this) {
        if(assetDao == null) {
          assetDao = new AssetDao_Impl(this);
        }
        return assetDao;
      }
    }
  }

  // Returns the app.wallet.dao NftDao interface backed by nfts.NftDao_Impl. Like the other
  // accessors, it creates at most one instance per database object.
  @Override
  public final NftDao nftDao() {
    if (nftDao != null) {
      return nftDao;
    } else {
      synchronized(this) {
        if(nftDao == null) {
          nftDao = new NftDao_Impl(this);
        }
        return nftDao;
      }
    }
  }
}
