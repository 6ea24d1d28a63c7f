package app.di

import app.cylevan.CyleVanDialog
import app.cylevan.SendViewModel
import app.di2.AppComponent
import app.exchange4.SendState
import io.noone.androidwallet.App

/**
 * Builds the CyleVan sheet's component when App.componentManager holds none for it yet (kind 1: the
 * transaction replacement sheet, [CyleVanDialog]): its [SendViewModel] made from what App's graph gives,
 * each send and fee dependency over the one [SendState] of the sheet.
 */
class ComponentFactory(private val dialog: CyleVanDialog, private val kind: Int) : () -> ComponentFactory.SheetComponent? {

    /** Hands the sheet its model (CyleVanDialog.onPreCreate, before the model is read). */
    class SheetComponent(val model: SendViewModel) {
        fun attach(dialog: CyleVanDialog) {
            dialog.replaceTransactionPm = model
        }
    }

    override fun invoke(): SheetComponent? = when (kind) {
        1 -> SheetComponent(App.appComponent.sendSheetModel())
        else -> null
    }
}

/** The send sheet's model: one send state shared by its fee estimator, its per-chain senders and its checks. */
fun AppComponent.sendSheetModel(): SendViewModel {
    val sendState = SendState()
    val db = appDatabaseProvider.get()
    val walletsRepository = walletsRepositoryProvider.get()
    // The TON node client, as the send screen's sender makes it (send.flow.WalletSender).
    val liteClient = org.ton.lite.client.LiteClient(app.network.NetworkModule.walletBaseUrl() + "tonlite/")
    val tonWallets = tonGatewayProvider.get()
    val feeEstimator = sendFeeEstimator(liteClient)
    val moduleRegistry = app.wallet.balance.ModuleRegistry(
        sendState,
        currency3.SendDependencies(bitcoinTransactionGateway(), sendState, dataStoreGatewayProvider.get(), bitcoinGatewayProvider.get()),
        app.send2.SendDependencies(dogeGatewayProvider.get(), sendState),
        app.erc20.send.SendDependencies2(sendState, evmGatewayProvider.get()),
        bch.SendBchTransactionUseCase(bitcoinCashGatewayProvider.get(), sendState),
        app.erc20.send.SendDependencies(sendState, evmGatewayProvider.get()),
        app.wallet.ada.SendTransactionUseCase(cardanoGatewayProvider.get(), app.balance2.TransactionService(cardanoGatewayProvider.get()), sendState),
        app.wallet.ada.SendAdaUseCase(cardanoGatewayProvider.get(), app.balance2.AdaSender(cardanoGatewayProvider.get()), sendState),
        app.wallet.litecoin.LitecoinSendContext(litecoinGatewayProvider.get(), sendState),
        app.crypto.hmac.SendXdcTransactionUseCase(renleLixGatewayProvider.get(), sendState, receiveAddressUseCase()),
        app.sendlimit.ReceiptTransactionUseCase(txReceiptProcessor()),
        app.tron.TronSendDependencies(tronGatewayProvider.get(), sendState),
        app.tron.Trc20SendDependencies(tronGatewayProvider.get(), sendState),
        app.util2.SolanaSendDeps2(solanaGatewayProvider.get(), sendState),
        app.util2.SolanaSendDeps(solanaGatewayProvider.get(), sendState),
        app.wallet.ripple.RippleSendContext(rippleGatewayProvider.get(), sendState),
        app.ton.send.SendTon(tonWallets, sendState, liteClient),
        app.ton.send.SendJetton(tonWallets, sendState, liteClient),
    )
    return SendViewModel(
        sendState,
        feeEstimator,
        app.wallet.sync.SyncStateFactory(resourcesRepository, walletsRepository),
        app.wallet.balance.CexPriceSource(app.gateway.ListProvider({ db.credentialDao }, { app.mappers.DataMappers(app.di2.CryptoUtils(), storage.AppStorage()) },
            { app.mapper.OrderMapper(storage.AppStorage()) }, { db.centralizedExchangeDao },
            { retrofitProvider.get().create(exchange.api.ExchangeOrderService::class.java) }, { db.assetDao }).get() as app.gateway.CexOrderGateway),
        app.wallet4.WalletAssetMapper(application, java.util.Locale.getDefault()),
        moduleRegistry,
        dogeGatewayProvider.get(),
        // The sheet opens inside the unlocked app.
        app.alerts2.CardanoWallet.Unlocked,
        app.send.SendStateCombiner(
            // What the send screen checks a wallet's chain against (app.exchange4.SendScreenCallback).
            send.flow.WalletSender(
                tronGatewayProvider.get(), solanaGatewayProvider.get(), rippleGatewayProvider.get() as app.ripple.data.RippleDataGateway,
                renleLixGatewayProvider.get(), bitcoinCashGatewayProvider.get(), bitcoinGatewayProvider.get(), dataStoreGatewayProvider.get(),
                evmGatewayProvider.get(), dogeGatewayProvider.get(), litecoinGatewayProvider.get(), cardanoGatewayProvider.get(), tonGatewayProvider.get(),
            ),
            app.sendlimit.DailyLimitsHolderFactory(sendLimitGatewayProvider, { appDatabaseProvider.get().coinUsdRateDao }).get(),
            walletsRepository,
            sendState,
        ),
        resourcesRepository,
    )
}

/** The send fee of each chain, over the root's gateways and the TON node client [liteClient] (the send sheet's and the fee screen's). */
fun AppComponent.sendFeeEstimator(liteClient: org.ton.lite.client.LiteClient): fees.FeeEstimator = fees.FeeEstimator(
    bitcoinGatewayProvider.get(),
    app.wallet.sync.BtcFeeCalculator(bitcoinGatewayProvider.get()),
    app.wallet.sync.FeeEstimator(paperWalletStore()),
    app.errors.LtcFeeCalculator(litecoinGatewayProvider.get()),
    doge.fee.DogeFeeCalculator(dogeGatewayProvider.get()),
    app.bitcoincash.fee.BchCalculateFee(bitcoinCashGatewayProvider.get()),
    cardanoGatewayProvider.get(),
    dogeGatewayProvider.get(),
    bitcoinCashGatewayProvider.get(),
    litecoinGatewayProvider.get(),
    renleLixGatewayProvider.get(),
    evmGatewayProvider.get(),
    tronGatewayProvider.get(),
    solanaGatewayProvider.get(),
    rippleGatewayProvider.get(),
    app.ton2.JettonFeeEstimator(tonGatewayProvider.get(), liteClient),
    app.ton2.EstimateJettonFeeUseCase(tonGatewayProvider.get(), liteClient),
)

/**
 * The paper wallet confirm's model (app.di2.TransactionComponent.inject): one send state shared by its sweep, fee and
 * send steps, the first commit's paper-wallet store as its Bitcoin gateway, the rest from the root's graph.
 */
fun AppComponent.wpConfirmModel(): app.elneren.confirm.WpConfirmViewModel {
    val sendState = SendState()
    val store = paperWalletStore()
    return app.elneren.confirm.WpConfirmViewModel(
        sendState, app.wprepository.WpRepository(), app.wallet.sync.SyncStateFactory(resourcesRepository, walletsRepositoryProvider.get()),
        dataStoreProvider.get(), analyticsTracker, currency3.WpSendDependencies(store, sendState), app.elneren.confirm.WpConfirmMapper(),
        app.wallet.sync.SupportEmailProvider(resourcesRepository, app.email.EmailProvider(resourcesRepository)), assetsGatewayProvider.get(),
        walletsRepositoryProvider.get() as app.wallet.mapping.WalletsDataRepository, store, send.flow.SendRepositoryHolder(sendState),
        send.flow.ResourcesHolder(resourcesRepository),
    )
}

/** A wallet's receive address on each chain (the XDC send reads its own), over the root's gateways as app.wallet.balance.WalletFactory wires them. */
fun AppComponent.receiveAddressUseCase() = app.wallet.balance.ReceiveAddressUseCase(
    litecoinGatewayProvider.get(), dogeGatewayProvider.get(), evmGatewayProvider.get(), bitcoinCashGatewayProvider.get(),
    cardanoGatewayProvider.get().client, rippleGatewayProvider.get(), tonGatewayProvider.get(), solanaGatewayProvider.get(),
    renleLixGatewayProvider.get(), bitcoinGatewayProvider.get(), tronGatewayProvider.get(),
)

/** The first commit's per-address Bitcoin gateway, over the root's database, fiat gateway and Retrofit client. */
fun AppComponent.bitcoinTransactionGateway(): app.gateway.BitcoinTransactionGateway {
    val db = appDatabaseProvider.get()
    return app.gateway.BitcoinTransactionGateway(
        retrofitProvider.get().create(btc.api.BtcApi::class.java), app.mapper.TransactionGroupMapper, app.mapping5.TransactionMapper,
        db.bitcoinTransactionDao, db.coinUsdRateDao, db.credentialDao, db.assetDao, wallet.mapping.TransactionMapper,
        fiatCurrencyGatewayProvider.get(),
    )
}

/**
 * The first commit's receipt poster (saves a sent transaction per chain), over the root's database and Retrofit client; the
 * Bitcoin route's DAOs are the database's (its credential DAO is the generated CredentialDaoImpl).
 */
internal fun AppComponent.txReceiptProcessor(): app.gateway.TxReceiptProcessor {
    val db = appDatabaseProvider.get()
    val retrofit = retrofitProvider.get()
    return app.gateway.TxReceiptProcessor(
        db.assetDao, db.credentialDao, db.coinUsdRateDao, retrofit.create(app.wallet.api2.WalletApi::class.java),
        retrofit.create(app.api.evm.EvmProxyApi::class.java), retrofit.create(com.example.cardano.data.network.ApiErrorSource::class.java),
        bitcoin.decode.TransactionMapperDeps(app.decoder.BitcoinTransactionDecoder(), db.credentialDao as app.coinrate.CredentialDaoImpl,
            db.coinUsdRateDao, db.assetDao, retrofit.create(btc.api.BtcApi::class.java)),
        // The EVM asset DAO over the app's (generated) database, as the Room implementation makes it.
        app.database.dao.AssetDao2(db as io.noone.androidwallet.data.database.AppDatabase_Impl),
    )
}

/**
 * The first commit's paper-wallet store (app.gateway.BitcoinWalletRepository), over the root's database, fiat gateway and
 * Bitcoin gateway; its address lookup is one page of the Bitcoin API's address query (as BitcoinTransactionGateway pages it).
 */
private fun AppComponent.paperWalletStore(): app.gateway.BitcoinWalletRepository {
    val db = appDatabaseProvider.get()
    val btcApi = retrofitProvider.get().create(btc.api.BtcApi::class.java)
    return app.gateway.BitcoinWalletRepository(
        db.assetDao, app.db.AppStorage(),
        { index, addresses -> btcApi.getAllTransactions(app.wallet.dto.AddressQueryRequest(addresses, 100, index)).toObservable() },
        app.mapper.TransactionGroupMapper, db.coinUsdRateDao, fiatCurrencyGatewayProvider.get(), bitcoinGatewayProvider.get(),
    )
}
