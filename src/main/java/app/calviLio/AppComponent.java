/*
 * Read-only accessor interface exposing eight repository, factory and use-case objects, and
 * implementers decide whether each call returns a shared or a fresh instance. getWalletsRepository
 * returns a BalanceRepository and getWalletsRepositoryCache returns a WalletsDataRepository.
 */
package app.calviLio;

import app.wallet.mapping.SyncRepository;
import app.wallet.mapping.WalletsDataRepository;

import app.wallet.request.RequestFactory;

import app.wallet.sync.AssetsUseCase;

import app.gateway.ConfigRepository;

import resources.ResourcesRepository;

import app.balance.BalanceRepository;

import wallets.WalletRepository;

public interface AppComponent {
    AssetsUseCase getAssetsUseCase();

    ConfigRepository getConfigRepository();

    RequestFactory getRequestFactory();

    ResourcesRepository getResourcesRepository();

    SyncRepository getSyncRepository();

    WalletRepository getWalletRepository();

    BalanceRepository getWalletsRepository();

    WalletsDataRepository getWalletsRepositoryCache();
}
