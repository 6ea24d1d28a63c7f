package app.deps;

import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.coinrate.CredentialDaoImpl;
import app.decoder.BitcoinTransactionDecoder;
import bitcoin.decode.TransactionMapperDeps;
import btc.api.BtcApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory of the Bitcoin transaction mapper's dependencies (TransactionMapperDeps), as
 * app.gateway.WalletProvider reads them for TxReceiptProcessor: each get() builds a new holder with
 * a new decoder and the current DAOs and API.
 */
public final class WalletDependenciesProvider implements Factory<TransactionMapperDeps> {
    public final Provider<CredentialDaoImpl> credentialDaoProvider;
    public final Provider<CoinPriceDao> coinUsdRateDaoProvider;
    public final Provider<AssetDao> assetDaoProvider;
    public final Provider<BtcApi> btcApiProvider;

    public WalletDependenciesProvider(Provider<CredentialDaoImpl> credentialDaoProvider,
                                      Provider<CoinPriceDao> coinUsdRateDaoProvider,
                                      Provider<AssetDao> assetDaoProvider,
                                      Provider<BtcApi> btcApiProvider) {
        this.credentialDaoProvider = credentialDaoProvider;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.btcApiProvider = btcApiProvider;
    }

    @Override
    public TransactionMapperDeps get() {
        return new TransactionMapperDeps(new BitcoinTransactionDecoder(), credentialDaoProvider.get(),
                coinUsdRateDaoProvider.get(), assetDaoProvider.get(), btcApiProvider.get());
    }
}
