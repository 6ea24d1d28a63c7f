package app.di2;

import app.assets.store.AssetStore;
import app.balances.BalanceCache;
import app.wallet.sync.SyncManager;
import app.prices.PriceCache;
import app.security.KeyStore;
import app.sessions.SessionCache;
import app.tokens.TokenCache;
import app.transaction.preview.TransactionPreviewPm;
import app.transaction.preview.TxDetailsFragment;
import app.transactions.cache.TransactionCache;
import app.transactions.ui.PoolManager;
import app.transactions.ui.TransactionItemsMapper;
import app.wallet.balance.BalanceProvider;
import app.wallet.balance.WalletFactory;
import app.wallet.sync.FetchTransactionUseCase;
import app.wallet.sync.SignerHelper;
import app.wallet.sync.TokenManager;
import app.wallet.sync.TransactionShareUseCase;
import listeners.ResultCallback;

/**
 * Assembles a transaction preview presenter for one wallet id and transaction id pair.
 */
public final class HandlerModule implements ResultCallback {
    public final AppComponent component;
    public final String transactionId;
    public final String walletId;

    /**
     * The constructor takes the wallet id before the transaction id. FetchTransactionUseCase takes
     * them the other way round, transaction id first.
     */
    public HandlerModule(AppComponent component, String walletId, String transactionId) {
        this.component = component;
        this.transactionId = transactionId;
        this.walletId = walletId;
    }

    @Override
    public final void onResult(TxDetailsFragment txDetailsFragment) {
        AppComponent component = this.component;
        KeyStore keyStore = component.keyStore.get();
        PriceCache priceCache = component.priceCache.get();
        TransactionCache transactionCache = component.transactionCache.get();
        AssetStore assetStore = component.assetStore.get();
        BalanceCache balanceCache = component.balanceCache.get();
        SessionCache sessionCache = component.sessionCache.get();
        // The create* helpers are called on every injection, so each fragment gets new instances
        // from them.
        PoolManager poolManager = component.createPoolManager();
        TokenCache tokenCache = component.tokenCache.get();
        String transactionId = this.transactionId;
        String walletId = this.walletId;
        FetchTransactionUseCase fetchTransactionUseCase = new FetchTransactionUseCase(transactionId, walletId, keyStore, priceCache, transactionCache, assetStore, balanceCache, sessionCache, poolManager, tokenCache);
        SignerHelper signerHelper = component.createSignerHelper();
        WalletFactory walletFactory = component.createWalletFactory();
        SyncManager dataStore = component.dataStoreProvider.get();
        TransactionItemsMapper transactionItemsMapper = new TransactionItemsMapper(dataStore);
        fetchTransactionUseCase.itemsMapper = transactionItemsMapper;
        // The share use case asks the data store provider for its own value, separate from the one
        // the mapper uses.
        SyncManager shareDataStore = component.dataStoreProvider.get();
        BalanceProvider balanceProvider = component.createBalanceProvider();
        // Two token managers are created: one goes into the share use case, the other straight
        // into the presenter.
        TokenManager shareTokenManager = component.createTokenManager();
        TransactionShareUseCase transactionShareUseCase = new TransactionShareUseCase(shareDataStore, balanceProvider, shareTokenManager);
        TokenManager tokenManager = component.createTokenManager();
        txDetailsFragment.presenter = new TransactionPreviewPm(fetchTransactionUseCase, signerHelper, walletFactory, transactionItemsMapper, transactionShareUseCase, tokenManager);
    }
}
