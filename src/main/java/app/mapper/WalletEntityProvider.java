/*
 * Dagger Factory that returns a new WalletMapper on every get call. Holder keeps one shared
 * provider, created when Holder is first accessed.
 */
package app.mapper;

import app.coin.AssetRepository.WalletMapper;
import dagger.internal.Factory;

public final class WalletEntityProvider implements Factory<WalletMapper> {
  @Override
  public final WalletMapper get() {
    WalletMapper walletMapper = new WalletMapper();
    return walletMapper;
  }

  public static final class Holder {
    public static final WalletEntityProvider instance = new WalletEntityProvider();
  }
}
