package dependencies

import app.di.bitcoinTransactionGateway
import app.di.receiveAddressUseCase
import app.di.sendFeeEstimator
import app.di.txReceiptProcessor
import app.di2.AppComponent
import app.source.MessageSource
import javax.inject.Provider

/**
 * The outside dependencies of the DEX swap graph (app.component3.AppComponentImpl) and the user's settings it is built with,
 * over the app's root [root]: each getter hands on the root's instance (or builds the first commit's class from the root's
 * parts where the root holds none). A getter whose type nothing in the program implements, and that no job reads, gives null.
 */
class RootDependencies(private val root: AppComponent) : AppComponentRepository, settings.UserPreferences {
    private val db get() = root.appDatabaseProvider.get()

    override fun getContext(): android.content.Context = root.application
    override fun getDatabaseProvider(): app.transaction3.WalletDao = root.evmGatewayProvider.get()
    override fun getAnalytics(): session3.Web3EventHub = root.web3EventHub
    override fun getWalletProvider(): Provider<*> = root.resourceManager

    /** The wallets' fee quotes: the first commit's app.text.FeeEstimator over the root's chain gateways, built once. */
    private val feeEstimator by lazy {
        val cardano = root.cardanoGatewayProvider.get()
        app.text.FeeEstimator(
            doge.fee.DogeFeeCalculator(root.dogeGatewayProvider.get()), app.wallet.sync.BtcFeeCalculator(root.bitcoinGatewayProvider.get()),
            app.errors.LtcFeeCalculator(root.litecoinGatewayProvider.get()), app.bitcoincash.fee.BchCalculateFee(root.bitcoinCashGatewayProvider.get()),
            root.sendFeeEstimator(org.ton.lite.client.LiteClient(app.network.NetworkModule.walletBaseUrl() + "tonlite/")),
            root.receiveAddressUseCase(), app.balance2.TransactionService(cardano), app.balance2.AdaSender(cardano), cardano.client,
            root.walletsRepositoryProvider.get() as app.wallet.mapping.WalletsDataRepository,
        )
    }

    override fun getAccountRepository(): app.text.FeeEstimator = feeEstimator
    override fun getResourcesRepository(): resources.ResourcesRepository = root.resourcesRepository
    override fun getAnalyticsParamProvider(): analytics.AnalyticsParamProvider =
        app.analytics3.AssetParamsRepositoryImpl(root.assetsGatewayProvider.get())

    override fun getWalletRepository(): wallets.WalletRepository = wallets.WalletRepository(
        root.bitcoinGatewayProvider.get(), root.bitcoinCashGatewayProvider.get(), root.litecoinGatewayProvider.get())

    override fun getTokenStore(): app.di2.TokenStore = root.tokenRepository.get()
    override fun getBalanceRepository(): app.balance.BalanceRepository = root.walletProvider.get()

    /** The exchange service's assets and options, as the root's operations gateway makes them. */
    override fun getLogger(): domain.ExchangeRepositoryContract = buy.repository.ExchangeRepository(
        root.retrofitProvider.get().create(api.ExchangeApi::class.java), app.bravivik.AssetsMapperHolder(root.storageProvider.get()),
        parser.AddressParser(), db.assetDao, root.storageProvider.get())

    override fun getSignerProvider(): tokens.TokenRepository = root.walletsRepositoryProvider.get()
    override fun getImageLoader(): repository.AssetsRepository =
        app.wallet.mapping.PriceRepository(root.priceGatewayProvider.get(), root.fiatCurrencyGatewayProvider.get())

    override fun getTransactionReceiptPoster(): app.transfer.TransactionReceiptPoster =
        app.sendlimit.ReceiptTransactionUseCase(root.txReceiptProcessor())

    override fun getTimeProvider(): retrofit2.Retrofit = root.retrofitProvider.get()
    override fun getHttpClient(): app.coinrate.AssetDao = db.assetDao
    override fun getDatabase(): storage.AppStorage = root.storageProvider.get()
    override fun getUserProfile(): providers.TokenRegistry = app.text.SendAllAmountCalculator()

    /** The exchange form opens on its own (the Swap tab), not over another screen. */
    override fun getPreferences(): MessageSource = MessageSource.DEFAULT
    override fun getPairingService(): app.viewmodel2.ItemSource = swap.WalletStateSource(root.walletsRepositoryProvider.get())
    override fun getClock(): app.gateway.ConfigRepository = app.gateway.ConfigRepository(
        root.retrofitProvider.get().create(app.wallet.api2.WalletApi::class.java), db.credentialDao)

    override fun getSignerRegistry(): app.storage.SettingsStore = root.dataStoreGatewayProvider.get()
    override fun getKeyStore(): repository.OperationPresetRepository =
        app.gateway.CryptoOperationRepository(db.cryptoOperationPresetDao, mapper.CryptoOperationPresetMapper(), db.credentialDao)

    /** The exchange screens' analytics handler (its exchange click and created-order events). */
    override fun getContextProvider(): app.exchange.ExchangeHandler =
        app.exchange.ExchangeHandler(events.ExchangeAnalyticsTracker(root.analytics))

    /** The send fees: the swap's fee source over the wallets' fee quotes. */
    override fun getSessionSettings(): fees.FeeProvider = fetcher.FeeSource(feeEstimator)

    /** The preset the exchange form was opened with over another screen (the asset's wallet and amount), which it forgets on leaving. */
    override fun getChainClient(): walletstore.WalletRepository = root.selectedWalletProvider.get()

    override fun getEvmDataGateway(): app.evm.data.EvmDataGateway = root.evmGatewayProvider.get()

    /** The send router (the swap deposit's send): the first commit's app.text.CriteriaRouter over each chain's transfer step, on the root's gateways, built once. */
    private val sendRouter by lazy {
        val doge = doge.fee.FeeEstimateInput(root.dogeGatewayProvider.get(), doge.fee.DogeFeeCalculator(root.dogeGatewayProvider.get()))
        val cardano = root.cardanoGatewayProvider.get()
        val liteClient = org.ton.lite.client.LiteClient(app.network.NetworkModule.walletBaseUrl() + "tonlite/")
        app.text.CriteriaRouter(
            currency3.BtcCreateTransferTransaction(root.bitcoinTransactionGateway(), root.bitcoinGatewayProvider.get()),
            evm.transfer.EthCreateTransferTransaction(root.evmGatewayProvider.get()), app.eth.Erc20CreateTransferTransaction(root.evmGatewayProvider.get()),
            app.balance2.CardanoTransferUseCase(app.balance2.TransactionService(cardano), cardano.client),
            app.cardano.CardanoTokenTransferUseCase(cardano.client, app.balance2.AdaSender(cardano)), doge,
            app.ltc.LtcCreateTransferTransaction(root.litecoinGatewayProvider.get()),
            app.ripple.usecase.RippleTransferTransactionUseCase(root.rippleGatewayProvider.get() as app.ripple.data.RippleDataGateway),
            getTransactionReceiptPoster() as app.sendlimit.ReceiptTransactionUseCase, doge,
            app.tron.transfer.TronTransactionSender(root.tronGatewayProvider.get()), app.tron.transfer.TronTokenSender(root.tronGatewayProvider.get()),
            app.ton2.CreateTonTransferTransaction(root.tonGatewayProvider.get(), liteClient), app.ton2.CreateJettonTransferTransaction(root.tonGatewayProvider.get(), liteClient),
            app.renlelix.transfer.XdcCreateTransferTransaction(root.renleLixGatewayProvider.get()),
            app.solana.transfer.SolanaTransferUseCase(root.solanaGatewayProvider.get()), app.solana.transfer.TokenTransferUseCase(root.solanaGatewayProvider.get()),
            app.bitcoincash.fee.BchCreateTransferTransaction(root.bitcoinCashGatewayProvider.get()),
        )
    }

    override fun getCriteriaRouter(): app.text.CriteriaRouter = sendRouter

    // Implemented by nothing in the program and read by no job: the root holds none.
    override fun getBalanceStore(): balances.BalanceStore? = null
    override fun getCoinRateStore(): coinrates.CoinRateStore? = null
    override fun getAccountService(): accounts.AccountService? = null
    override fun getCoinRateRepository(): coinrates.CoinRateRepository? = null
    override fun getCoroutineContextProvider(): concurrency.CoroutineContextProvider? = null
    override fun getPairingRepository(): Any? = null
    override fun getSessionRecordStore(): Any? = null
    override fun getRelayClient(): relay.RelayClient? = null
    override fun getAuthService(): app.viewmodel2.ViewModelFactory? = null
}
