/*
 * Assembles the transaction details presenter for one screen module and one transaction item. The
 * constructor builds a tree of factories over the app component's gateways and mappers. It gathers
 * the chain-specific ones into a CompositeServiceFactory and passes everything to a
 * TransactionViewModelFactory wrapped in DoubleCheck, so one presenter is created on the first
 * injection and reused. childComponent gives out a new child linked to the app component, the
 * parent MainComponent and this instance.
 */
package app.di2;

import app.alerts.model.TransactionItem;
import app.api3.BalanceRepository;
import app.chooser.ChooserFactory;
import app.context.ContextFactory;
import resources.ResourcesRepository;
import app.di4.ContractRepositoryDaoFactory;
import app.di4.DaoServiceProvider;
import app.di4.DataStoreDaoFactory;
import app.di4.GatewayDaoFactory;
import app.di4.MappingDaoFactory;
import app.di4.RepositoryDaoFactory;
import app.di4.SettingsDaoFactory;
import app.di4.SwitchingDaoFactory;
import app.di4.TextDaoFactory;
import app.domain.interactors.ViewStateFactory;
import app.erc20.send.EvmDependencyFactory;
import app.erc20.send.EvmUseCaseFactory;
import app.exchange.PriceMapperFactory;
import app.exchange4.SendState;
import app.network.NetworkMonitoring;
import app.nft.NftFactory;
import app.litecoin.data.LtcDataGateway;
import screen.ScreenPresenter;
import app.screen.di.ScreenModule;
import gateway.BitcoinGateway;
import app.bitcoin.BitcoinGateway2;
import doge.gateway.DogeGateway;
import app.evm.data.EvmDataGateway;
import app.transaction.details.TransactionDetailsFragment;
import app.transaction.provider.StateFactory;
import app.transaction.provider.TransactionSubcomponent;
import app.transaction.provider.TransactionViewModelFactory;
import app.bitcoincash.BitcoinCashGateway;
import app.transactions.mapping.TransactionMapperFactory;
import app.transactions.ui.TxViewModelMapper;
import app.transactions2.TronGateway;
import app.wallet.balance.CompositeServiceFactory;
import app.wallet.balance.ServiceFactory;
import app.wallet.balance.WalletMapperFactory;
import app.wallet.creation.WalletCreationModule;
import app.wallet.sync.GatewayUseCaseFactory;

public final class ScreenComponent implements TransactionSubcomponent {
    public final ScreenComponent self = this;
    public final AppComponent component;
    public final MainComponent parent;
    public final javax.inject.Provider<SendState> storeProvider;
    public final javax.inject.Provider<ScreenPresenter> presenterProvider;

    public ScreenComponent(AppComponent component, MainComponent parent, ScreenModule screenModule, TransactionItem transactionItem) {
        this.component = component;
        this.parent = parent;
        // The send state is scoped and created before the presenter factory, which takes
        // storeProvider as an argument.
        storeProvider = dagger.internal.DoubleCheck.provider(new StateFactory(screenModule, 0));
        // Binds the transaction item as a constant provider; the gateway use case factory and the
        // presenter factory both read this same provider.
        dagger.internal.InstanceFactory transactionItemFactory = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(transactionItem);
        GatewayDaoFactory gatewayDaoFactory = component.gatewayDaoFactory;
        MappingDaoFactory mappingDaoFactory = component.mappingDaoFactory;
        GatewayUseCaseFactory gatewayUseCaseFactory = new GatewayUseCaseFactory(gatewayDaoFactory, transactionItemFactory, mappingDaoFactory);
        // One resources provider feeds the DAO service, view state, data store, NFT and presenter
        // factories.
        javax.inject.Provider<ResourcesRepository> dataStoreProvider = component.resourcesProvider;
        DaoServiceProvider daoServiceProvider = new DaoServiceProvider(dataStoreProvider, 2);
        WalletMapperFactory walletMapperFactory = component.walletMapperFactory;
        SettingsDaoFactory settingsDaoFactory = component.settingsDaoFactory;
        ViewStateFactory viewStateFactory = new ViewStateFactory(dataStoreProvider, walletMapperFactory, settingsDaoFactory, 1);
        DataStoreDaoFactory dataStoreDaoFactory = new DataStoreDaoFactory(dataStoreProvider);
        javax.inject.Provider<BitcoinGateway> keyStore = component.keyStore;
        TxViewModelMapper txViewModelMapper = component.txViewModelMapper;
        javax.inject.Provider<BitcoinGateway2> secretStore = component.secretStore;
        // txViewModelMapper is shared by the service, price, text and transaction mapper
        // factories, each paired with one or two chain gateway providers.
        ServiceFactory serviceFactory = new ServiceFactory(0, txViewModelMapper, keyStore, secretStore);
        javax.inject.Provider<LtcDataGateway> priceCache = component.priceCache;
        PriceMapperFactory priceMapperFactory = new PriceMapperFactory(txViewModelMapper, priceCache);
        javax.inject.Provider<DogeGateway> textHelper = component.textHelper;
        TextDaoFactory textDaoFactory = new TextDaoFactory(textHelper, txViewModelMapper, 1);
        javax.inject.Provider<BitcoinCashGateway> transactionCache = component.transactionCache;
        TransactionMapperFactory transactionMapperFactory = new TransactionMapperFactory(txViewModelMapper, transactionCache);
        javax.inject.Provider<TronGateway> nftCache = component.nftCache;
        NftFactory nftFactory = new NftFactory(nftCache, dataStoreProvider, 1);
        // Combines the five chain-specific factories into one that the presenter factory receives
        // as a single argument.
        CompositeServiceFactory compositeServiceFactory = new CompositeServiceFactory(serviceFactory, priceMapperFactory, textDaoFactory, transactionMapperFactory, nftFactory);
        javax.inject.Provider<BalanceRepository> contractRepository = component.balanceRepositoryProvider;
        RepositoryDaoFactory repositoryDaoFactory = component.repositoryDaoFactory;
        ContractRepositoryDaoFactory contractRepositoryDaoFactory = new ContractRepositoryDaoFactory(repositoryDaoFactory, contractRepository);
        javax.inject.Provider<EvmDataGateway> tokenCache = component.tokenCache;
        // The EVM gateway provider feeds both the dependency and the use case factories, and the
        // Bitcoin secret store is reused for the switching factory; all three meet in the chooser.
        EvmDependencyFactory evmDependencyFactory = new EvmDependencyFactory(tokenCache, 0);
        EvmUseCaseFactory evmUseCaseFactory = new EvmUseCaseFactory(tokenCache, 0);
        SwitchingDaoFactory switchingDaoFactory = new SwitchingDaoFactory(secretStore, 2);
        ChooserFactory chooserFactory = new ChooserFactory(evmDependencyFactory, evmUseCaseFactory, switchingDaoFactory, 1);
        ContextFactory contextFactory = component.contextFactory;
        javax.inject.Provider<NetworkMonitoring> ledgerService = component.ledgerService;
        WalletCreationModule walletCreationModule = component.walletCreationModule;
        // The raw casts skip compile-time generic checks, so the presenter's type is checked only
        // when injectMembers assigns it.
        presenterProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) new TransactionViewModelFactory(screenModule, contextFactory, storeProvider, transactionItemFactory, gatewayUseCaseFactory, dataStoreProvider, ledgerService, daoServiceProvider, viewStateFactory, walletCreationModule, (javax.inject.Provider) settingsDaoFactory, dataStoreDaoFactory, compositeServiceFactory, contractRepositoryDaoFactory, chooserFactory));
    }

    @Override
    public final void injectMembers(TransactionDetailsFragment transactionDetailsFragment) {
        // Every TransactionDetailsFragment injected through this component gets the same presenter
        // instance.
        transactionDetailsFragment.txDetailsPm = presenterProvider.get();
    }

    /**
     * Builds a new child on each call; nothing is cached here.
     */
    @Override
    public final ScreenChildComponent childComponent() {
        return new ScreenChildComponent(component, parent, self);
    }
}
