package app.ton.send;

import app.exchange4.SendState;

import client.LiteClient;

import wallet.data2.WalletDataSource;

public final class RootModelProvider implements J8.c_2 {

    public final Xn.a_2<WalletDataSource> sourceProvider;

    public final Xn.a_2<SendState> networkProvider;

    public final J8.c_2 walletProvider;

    /**
     * Note the argument order: the LiteClient factory comes first, then the two typed providers.
     */
    public RootModelProvider(J8.c_2 factory, Xn.a_2 source, Xn.a_2 network) {
        this.sourceProvider = source;
        this.networkProvider = network;
        this.walletProvider = factory;
    }

    @Override
    public Object get() {
        WalletDataSource vaultAccess = this.sourceProvider.get();
        SendState membersResponse = this.networkProvider.get();
        // The factory is untyped, so it must yield a LiteClient or this cast throws
        // ClassCastException.
        LiteClient base64Encoder = (LiteClient) this.walletProvider.get();
        // Every get() builds a new SendJetton; nothing is cached.
        SendJetton tonTransactionService = new SendJetton(vaultAccess, membersResponse, base64Encoder);
        return tonTransactionService;
    }
}
