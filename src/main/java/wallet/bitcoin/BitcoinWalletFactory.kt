package wallet.bitcoin

import app.addressbalance.AddressBalanceMapper
import app.addressbalance.TransactionMapper
import app.assets.AppStorage
import app.bitcoin.gateway.BitcoinDataGateway
import app.bitcoin.room.TransactionDao
import app.bitcoin.room.WalletDao
import app.coinrate.AssetDao
import app.coinrate.CoinUsdRateDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrencyGateway
import btc.api.BtcApi
import dagger.internal.Factory
import javax.inject.Provider
import module.WalletModule
import wallet.api2.XpubService
import wallet.mapping.TransactionEntityMapper
import wallet.mapping.WalletMapper

class BitcoinWalletFactory(
    module: WalletModule,
    private val blockBookApi: Provider<XpubService>,
    private val bitcoinWalletDao: Provider<WalletDao>,
    private val bitcoinTransactionDao: Provider<TransactionDao>,
    private val coinUsdRateDao: Provider<CoinUsdRateDao>,
    private val credentialDao: Provider<CoinUsdRateDaoContract>,
    private val assetDao: Provider<AssetDao>,
    private val transactionsResponseMapper: Provider<TransactionMapper>,
    private val uTXOMapper: Factory<AddressBalanceMapper>,
    private val fiatCurrencyGateway: Provider<FiatCurrencyGateway>,
    private val dbAssetMapper: Provider<AppStorage>,
    private val btcApi: Provider<BtcApi>
) : Factory<BitcoinDataGateway> {

    /**
     * Resolves every provider anew on each call, so each gateway gets whatever instances those
     * providers hand out at that moment.
     */
    override fun get(): BitcoinDataGateway {

        // Arguments are positional and must stay in the constructor's parameter order; several
        // share provider-like types, so a swap may still compile. WalletMapper and
        // TransactionEntityMapper are created fresh here rather than injected.
        return BitcoinDataGateway(
            blockBookApi.get(),
            bitcoinWalletDao.get(),
            bitcoinTransactionDao.get(),
            coinUsdRateDao.get(),
            credentialDao.get(),
            assetDao.get(),
            transactionsResponseMapper.get(),
            uTXOMapper.get(),
            fiatCurrencyGateway.get(),
            WalletMapper(),
            TransactionEntityMapper(),
            dbAssetMapper.get(),
            btcApi.get()
        )
    }
}
