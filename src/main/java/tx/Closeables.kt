package tx

import android.view.View
import app.alerts2.AlertScreenSource
import app.analytics.Analytics
import app.domain.interactors.PriceAlertAnalyticsTracker
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** View events as streams. */
object Closeables {
    /** This object, under the constructor call app.actions.InitSupplier (kind 5) hands the scan component. */
    operator fun invoke() = this

    /** One Unit per click on the view, while subscribed. */
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    /**
     * The price alert screens' analytics tracker (app.gateway.NotificationsModuleProvider's second binding): events go to
     * [analytics], as the root's tracker (app.di4.MiscDaoFactory kind 2) sends them.
     */
    fun providePriceAlertAnalyticsTracker(alertScreenSource: AlertScreenSource, analytics: Analytics): PriceAlertAnalyticsTracker =
        PriceAlertAnalyticsTracker(analytics)

    /** The object itself, in the constructor form doge.fee.TransactionBuilder hands it to tx.RawTxBuilder with. */
    operator fun invoke(@Suppress("UNUSED_PARAMETER") kind: Int): Closeables = this
}
