/*
 * Reads the current analytics properties once and reports them as one identified event. An
 * immediate Unit is merged with the device gateway's parameter stream, and each emission is mapped
 * through AnalyticsPropertyMapper. firstOrError then keeps only the first mapped value, so the
 * report does not wait for a parameter change. The mapping runs on IO, and the tracking callback
 * runs on the main thread.
 */
package login

import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoSingle
import app.analytics2.AnalyticsProperty
import app.settings2.AnalyticsPropertyMapper
import app.identifiers.IdentifierTable
import io.noone.androidwallet.ui.login.LoginViewModel
import io.reactivex.rxjava3.core.Observable

fun subscribePropertyAnalytics(loginViewModel: LoginViewModel) {
    val analyticsParamsWatcherInteractor = loginViewModel.analyticsParamsWatcherInteractor

    // Observable.just emits on subscription, and merge subscribes to it first, so the mapper runs
    // at once rather than on the first gateway emission.
    val executeImmediatelyObservable = Observable.just(Unit)
    val observeParamsObservable = analyticsParamsWatcherInteractor.deviceGateway.observeParams()

    val execute = Observable.merge(executeImmediatelyObservable, observeParamsObservable)
            .map(AnalyticsPropertyMapper(analyticsParamsWatcherInteractor))
            .firstOrError().subscribeOnIoSingle().observeOnMainSingle()

    // The empty error consumer ends the chain without tracking anything if the stream or the
    // mapper fails.
    execute.subscribe({ value ->
        val property = value as AnalyticsProperty
        val analytics = loginViewModel.analytics

        // The user id becomes the identifier. Booleans and counts are sent as strings, while
        // favourite_assets_count is always the constant 0 rather than a value read from the
        // property.
        analytics.analytics.trackEvent(
            IdentifierTable(
                identifier = property.userId,
                entries = mapOf<String, String>(
                    "appearance" to property.appearance,
                    "push_system_enabled" to property.pushSystemEnabled.toString(),
                    "push_txs_enabled" to property.pushTransactionsEnabled.toString(),
                    "assets_count" to property.assetsCount.toString(),
                    "favourite_assets_count" to 0.toString(),
                    "backup_made" to property.backupMade.toString(),
                    "balance_visibility" to property.balanceVisibility,
                    "has_positive_balance" to property.balanceAboveZero.toString()
                )
            )
        )
    }, {

    })
}
