/*
 * Builds the presentation model for a transaction details fragment from a wallet id and a
 * transaction id fixed at construction. onResult gathers per-chain gateways from the app component
 * into a FetchTransactionUseCase and attaches a TransactionItemsMapper to it. It then builds a
 * share use case and an address resolver and passes all of them to a new TransactionPreviewPm.
 * Nothing is kept between calls, so each fragment gets its own set of objects.
 */
package app.di2;

import doge.gateway.DogeGateway;
import renlelix.domain.RenleLixGateway;
import resources.ResourcesRepository;
import app.litecoin.data.LtcDataGateway;
import gateway.BitcoinGateway;
import app.wallet3.AssetBalanceRepository;
import app.evm.data.EvmDataGateway;
import app.transaction.preview.TransactionPreviewPm;
import app.transaction.preview.TxDetailsFragment;
import app.bitcoincash.BitcoinCashGateway;
import app.transactions.ui.TxViewModelMapper;
import app.transactions.ui.TransactionItemsMapper;
import app.wallet.balance.ReceiveAddressUseCase;
import app.text.DialogTextProvider;
import app.wallet.sync.FetchTransactionUseCase;
import app.wallet.sync.SupportEmailProvider;
import app.wallet.sync.TxAddressResolver;
import app.wallet.sync.TransactionShareUseCase;
import listeners.ResultCallback;

public final class HandlerModule implements ResultCallback {
    public final AppComponent component;
    public final String transactionId;
    public final String walletId;

    /**
     * The constructor takes walletId before transactionId, while FetchTransactionUseCase takes
     * transactionId first; the named fields keep the two apart.
     */
    public HandlerModule(AppComponent component, String walletId, String transactionId) {
        this.component = component;
        this.transactionId = transactionId;
        this.walletId = walletId;
    }

    @Override
    public final void onResult(TxDetailsFragment txDetailsFragment) {
        AppComponent component = this.component;
        // The Bitcoin gateway comes from a factory function over the component rather than a
        // provider field, unlike the other chain gateways below.
        BitcoinGateway keyStore = app.di.ComponentFactoryKt.bitcoinTransactionGateway(component);
        LtcDataGateway priceCache = component.litecoinGatewayProvider.get();
        BitcoinCashGateway transactionCache = component.bitcoinCashGatewayProvider.get();
        DogeGateway assetStore = component.dogeGatewayProvider.get();
        RenleLixGateway balanceCache = component.renleLixGatewayProvider.get();
        AssetBalanceRepository sessionCache = component.sessionCache.get();
        TxViewModelMapper poolManager = component.createPoolManager();
        EvmDataGateway tokenCache = component.evmGatewayProvider.get();
        String transactionId = this.transactionId;
        String walletId = this.walletId;
        // The ten arguments are positional: the two ids, then the Bitcoin, Litecoin, Bitcoin Cash,
        // Doge, RenleLix gateways, the session cache, the pool manager and the EVM gateway.
        FetchTransactionUseCase fetchTransactionUseCase = new FetchTransactionUseCase(transactionId, walletId, keyStore, priceCache, transactionCache, assetStore, balanceCache, sessionCache, poolManager, tokenCache);
        SupportEmailProvider signerHelper = component.createSignerHelper();
        DialogTextProvider walletFactory = component.createWalletFactory();
        ResourcesRepository dataStore = component.resourcesRepository;
        TransactionItemsMapper transactionItemsMapper = new TransactionItemsMapper(dataStore);
        // The mapper is set on the use case after construction, and this same mapper instance also
        // goes to the presenter, so both work with one mapper.
        fetchTransactionUseCase.itemsMapper = transactionItemsMapper;
        ResourcesRepository shareDataStore = component.resourcesRepository;
        ReceiveAddressUseCase balanceProvider = component.createBalanceProvider();
        // The share use case and the presenter each get their own TxAddressResolver, and each
        // resolver makes its own createExplorerGateway and createBalanceProvider calls, separate
        // from the balanceProvider above.
        TxAddressResolver shareTokenManager = new TxAddressResolver(component.createExplorerGateway(), component.createBalanceProvider());
        TransactionShareUseCase transactionShareUseCase = new TransactionShareUseCase(shareDataStore, balanceProvider, shareTokenManager);
        TxAddressResolver tokenManager = new TxAddressResolver(component.createExplorerGateway(), component.createBalanceProvider());
        txDetailsFragment.txDetailsPm = new TransactionPreviewPm(fetchTransactionUseCase, signerHelper, walletFactory, transactionItemsMapper, transactionShareUseCase, tokenManager);
    }
}
