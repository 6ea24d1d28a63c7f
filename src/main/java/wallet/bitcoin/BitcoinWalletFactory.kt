/*
 * Builds a BitcoinDataGateway from eight providers. Each get() call asks every provider for its
 * instance and passes them all to the gateway constructor. So every call creates a new gateway,
 * while whether the dependencies are shared between gateways depends on what each provider
 * returns.
 */
package wallet.bitcoin

import app.bitcoin.gateway.BitcoinDataGateway
import app.bitcoin.room.TransactionDao
import app.bitcoin.room.WalletDao
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrencyGateway
import btc.api.BtcApi
import factory.Factory
import inject.Provider
import wallet.api2.XpubService

class BitcoinWalletFactory(
    private val blockBookApi: Provider<XpubService>,
    private val bitcoinWalletDao: Provider<WalletDao>,
    private val bitcoinTransactionDao: Provider<TransactionDao>,
    private val coinUsdRateDao: Provider<CoinPriceDao>,
    private val credentialDao: Provider<CoinUsdRateDaoContract>,
    private val assetDao: Provider<AssetDao>,
    private val fiatCurrencyGateway: Provider<FiatCurrencyGateway>,
    private val btcApi: Provider<BtcApi>
) : Factory<BitcoinDataGateway> {

    /**
     * The providers are asked in argument order. If one of them throws, the build stops there and
     * no gateway is returned.
     */
    override fun get(): BitcoinDataGateway {

        // Arguments are positional and must stay in the constructor's parameter order.
        return BitcoinDataGateway(
            blockBookApi.get(),
            bitcoinWalletDao.get(),
            bitcoinTransactionDao.get(),
            coinUsdRateDao.get(),
            credentialDao.get(),
            assetDao.get(),
            fiatCurrencyGateway.get(),
            btcApi.get()
        )
    }
}
