package buy.di

import analytics.AnalyticsParamProvider
import app.analytics.Analytics
import app.balance.BalanceRepository
import app.buy.BuyGateway
import app.buy.Holder
import app.walletrepo.WalletRepository
import navigation.Router
import resources.ResourcesRepository
import wallets.WalletsRepository

/**
 * What the buy flow's auth component (app.auth3.AuthComponentImpl) reads from the app's graph: the buy service, the
 * navigation router, the strings, the analytics and the wallets the buy screens work over (as buydi.SolroLinComponent
 * takes them from the root).
 */
interface BuyComponent {
    /** The navigation router (the component's StorageProvider; app.activity.ProviderFactory reads it as the Router). */
    fun getStorage(): Router

    fun getBuyGateway(): BuyGateway

    fun getRepository(): ResourcesRepository

    fun getCache(): AnalyticsParamProvider

    /** The selected wallet and asset the buy screen starts with. */
    fun getNetwork(): WalletRepository

    fun getSettings(): BalanceRepository

    fun getClock(): WalletsRepository

    /** The analytics events logger. */
    fun getLogger(): Analytics

    fun getHolder(): Holder
}
