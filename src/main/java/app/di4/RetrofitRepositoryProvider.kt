package app.di4

import app.sendlimit.DailyLimitsHolder
import app.ui.send2.SendLimitDependencies
import app.wallet.sync.SyncManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * What the XRP send form checks a send against (wallet.asset.WalletAssetFactory casts it): the wallet sync and
 * the daily send limit, built afresh on each get.
 */
class RetrofitRepositoryProvider(
    private val syncManager: Provider<SyncManager>,
    private val dailyLimits: Provider<DailyLimitsHolder>,
) : Factory<Any> {
    override fun get(): Any = SendLimitDependencies(syncManager.get(), dailyLimits.get())
}
