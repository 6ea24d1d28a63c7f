package app.asset2

import analytics.AnalyticsParamProvider
import app.analytics.AssetClickTracker
import app.gateway.AssetsDataGateway
import app.walletrepo.WalletRepository
import app.wallet.sync.SyncManager
import resources.ResourcesRepository

/**
 * What the asset screen's steps reach through: the wallet sync that a wallet's refresh request goes to
 * (app.asset2.WalletUpdateConsumer, AssetRequestMapper), and for its send, receive, buy and exchange actions
 * (app.asset2.WalletBalanceMapper, TransactionResultCombiner) the wallet's asset and its analytics names, the tap
 * tracker, the texts and the selected-wallet repository a buy or an exchange starts from.
 */
class ScriptPubKeyProducer(
    val walletStore: SyncManager,
    val assetsGateway: AssetsDataGateway,
    val priceStore: AnalyticsParamProvider,
    val analytics: AssetClickTracker,
    val resourceProvider: ResourcesRepository,
    val walletRepository: WalletRepository,
) {
    /** The wallet sync's events, which the asset screen follows to show a synced wallet's balance (app.asset2.MultiActionHandler kind 0). */
    val balanceUpdates: app.sync.UpdatesSource get() = app.sync.UpdatesSource(walletStore)
}
