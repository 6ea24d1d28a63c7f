/*
 * A Provider that builds a new SendTon on every get call, from a WalletDataSource, a SendState and
 * a LiteClient. Each of the three is taken from its own provider, which is asked again on every
 * call.
 */
package app.ton.send;

import app.exchange4.SendState;

import org.ton.lite.client.LiteClient;

import wallet.data2.WalletDataSource;

public final class AltModelProvider implements javax.inject.Provider {

    public final javax.inject.Provider<WalletDataSource> sourceProvider;

    public final javax.inject.Provider<SendState> networkProvider;

    public final javax.inject.Provider walletProvider;

    /**
     * The first argument is the LiteClient provider, stored as walletProvider. The second feeds
     * the WalletDataSource and the third the SendState.
     */
    public AltModelProvider(javax.inject.Provider factory, javax.inject.Provider source, javax.inject.Provider network) {
        this.sourceProvider = source;
        this.networkProvider = network;
        this.walletProvider = factory;
    }

    @Override
    public Object get() {
        WalletDataSource vaultAccess = this.sourceProvider.get();
        SendState membersResponse = this.networkProvider.get();
        // walletProvider is raw, so a provider of another type fails here with ClassCastException.
        LiteClient base64Encoder = (LiteClient) this.walletProvider.get();
        SendTon tonTransactionService = new SendTon(vaultAccess, membersResponse, base64Encoder);
        return tonTransactionService;
    }
}
