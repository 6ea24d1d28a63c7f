package app.wallet.balance;

import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import app.cardano.CardanoGateway;
import app.litecoin.data.LtcDataGateway;
import app.transactions2.TronGateway;
import dagger.internal.Factory;
import doge.gateway.DogeGateway;
import javax.inject.Provider;

/**
 * Dagger factory of the wallets' address lists (WalletDataSource), as the BTC sync use case's
 * factory (app.wallet.sync.SyncRatesUseCaseFactory) and app.di4.ScreenProvider read them: each
 * get() builds a new source over the current gateways of the six chains it derives addresses for.
 */
public final class H2Factory implements Factory<WalletDataSource> {
    public final Provider<BitcoinGateway2> bitcoinGatewayProvider;
    public final Provider<CardanoGateway> cardanoGatewayProvider;
    public final Provider<DogeGateway> dogeGatewayProvider;
    public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
    public final Provider<LtcDataGateway> ltcGatewayProvider;
    public final Provider<TronGateway> tronGatewayProvider;

    public H2Factory(Provider<BitcoinGateway2> bitcoinGatewayProvider, Provider<CardanoGateway> cardanoGatewayProvider,
                     Provider<DogeGateway> dogeGatewayProvider, Provider<BitcoinCashGateway> bitcoinCashGatewayProvider,
                     Provider<LtcDataGateway> ltcGatewayProvider, Provider<TronGateway> tronGatewayProvider) {
        this.bitcoinGatewayProvider = bitcoinGatewayProvider;
        this.cardanoGatewayProvider = cardanoGatewayProvider;
        this.dogeGatewayProvider = dogeGatewayProvider;
        this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
        this.ltcGatewayProvider = ltcGatewayProvider;
        this.tronGatewayProvider = tronGatewayProvider;
    }

    @Override
    public WalletDataSource get() {
        return new WalletDataSource(bitcoinGatewayProvider.get(), cardanoGatewayProvider.get(), dogeGatewayProvider.get(),
                bitcoinCashGatewayProvider.get(), ltcGatewayProvider.get(), tronGatewayProvider.get());
    }
}
