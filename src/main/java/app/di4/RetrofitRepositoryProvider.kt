package app.di4

import app.exchange4.SendState
import app.sendlimit.DailyLimitsHolder
import app.ui.send2.SendLimitDependencies
import app.wallet.sync.SyncManager
import dagger.internal.Factory
import domain.DogeGateway
import javax.inject.Provider

/**
 * Kind 0: what the XRP send form checks a send against (wallet.asset.WalletAssetFactory casts it): the wallet sync
 * and the daily send limit. Kind 1: the Dogecoin send dependencies (app.send2.SendDependencies, the Doge slot of
 * app.callbacks4.SendTransactionFactory's ModuleRegistry): the Dogecoin gateway and the send state. Built afresh
 * on each get.
 */
class RetrofitRepositoryProvider private constructor(
    private val kind: Int,
    private val first: Provider<*>,
    private val second: Provider<*>,
) : Factory<Any> {

    constructor(syncManager: Provider<SyncManager>, dailyLimits: Provider<DailyLimitsHolder>) :
        this(0, syncManager, dailyLimits)

    /** The kind tells this constructor from the one above (both take two providers); it is 1. */
    constructor(dogeGateway: Provider<DogeGateway>, sendState: Provider<SendState>, kind: Int) :
        this(kind, dogeGateway, sendState)

    override fun get(): Any = when (kind) {
        1 -> app.send2.SendDependencies(first.get() as DogeGateway, second.get() as SendState)
        else -> SendLimitDependencies(first.get() as SyncManager, second.get() as DailyLimitsHolder)
    }
}
