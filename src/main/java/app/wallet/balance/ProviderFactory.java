/*
 * Dagger factory that builds a new FiatBalanceDisplay on each get(). It first pulls the fiat
 * currency gateway, wallets use case, resources repository, account repository and data store
 * gateway from their providers, in that order.
 */
package app.wallet.balance;

import app.api3.AccountRepository;
import app.gateway.DataStoreGateway;
import app.fiat.FiatCurrencyGateway;
import resources.ResourcesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
  public final Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider;
  public final Provider<GetAllWalletsUseCase> getAllWalletsUseCaseProvider;
  public final Provider<ResourcesRepository> resourcesRepositoryProvider;
  public final Provider<AccountRepository> accountRepositoryProvider;
  public final Provider<DataStoreGateway> dataStoreGatewayProvider;

  public ProviderFactory(Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider,
      Provider<GetAllWalletsUseCase> getAllWalletsUseCaseProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DataStoreGateway> dataStoreGatewayProvider) {
    this.fiatCurrencyGatewayProvider = fiatCurrencyGatewayProvider;
    this.getAllWalletsUseCaseProvider = getAllWalletsUseCaseProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataStoreGatewayProvider = dataStoreGatewayProvider;
  }

  @Override
  public final Object get() {
    // Providers are asked on every call, so whether instances are shared depends on how each
    // provider is scoped.
    FiatCurrencyGateway fiatCurrencyGateway = fiatCurrencyGatewayProvider.get();
    GetAllWalletsUseCase getAllWalletsUseCase = (GetAllWalletsUseCase) getAllWalletsUseCaseProvider.get();
    ResourcesRepository resourcesRepository = resourcesRepositoryProvider.get();
    AccountRepository accountRepository = accountRepositoryProvider.get();
    DataStoreGateway dataStoreGateway = dataStoreGatewayProvider.get();
    // The arguments follow the field order. Keep them aligned with FiatBalanceDisplay's
    // constructor when adding a dependency.
    return new FiatBalanceDisplay(fiatCurrencyGateway, getAllWalletsUseCase, resourcesRepository, accountRepository, dataStoreGateway);
  }
}
