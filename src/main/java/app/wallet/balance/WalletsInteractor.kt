package app.wallet.balance

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import wallets.WalletsRepository

/** The wallets of every chain, for the history's wallet filter; the Wallet tab reports its cards' taps through [analytics]. */
class WalletsInteractor(private val repository: WalletsRepository, val tracker: PriceAlertAnalyticsTracker? = null) {

    fun wallets(): Flowable<List<Wallet>> = repository.observeAllWallets()

    /** Reports the event [name] to analytics. */
    fun analytics(name: String) {
        tracker?.analytics?.trackEvent(DefaultAnalyticEvent(name))
    }

    /** The stored wallets of [ids], in the order of [ids] (ids no longer stored are left out). */
    fun zipAll(ids: List<String>): io.reactivex.rxjava3.core.Single<List<Wallet>> =
        repository.observeAllWallets().firstOrError().map { all -> ids.mapNotNull { id -> all.find { it.id == id } } }
}
