/*
 * Returns, by kind, a SharedPreferences file named app_mode (0), a new BalanceAlertMapper over
 * NotificationMappers (1), or a new GoogleAuthGateway over the App (any other kind). AppModeModule
 * is imported as HashTableUtil, and the constructor taking it fixes kind 0.
 */
package app.di4

import app.buy.Holder
import app.di.Factory
import app.di4.AppModeModule as HashTableUtil
import app.mapper.BalanceAlertMapper
import app.notification.NotificationMappers
import app.notification.NotificationMappersProvider
import backup.GoogleAuthenticationGateway as GoogleAuthGateway
import io.noone.androidwallet.App

class PrefsWcFactory(private val provider: Factory<*>, private val kind: Int) : Factory<Any> {
    constructor(marker: HashTableUtil, provider: AppModeContextFactory) : this(
        provider,
        0
    )

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val context = AppModeContextFactory.contextOf(
                    (this.provider as AppModeContextFactory).holder as Holder
                )
                // Mode 0 is Android's Context.MODE_PRIVATE.
                return context.getSharedPreferences("app_mode", 0)
            }
            1 -> {
                return BalanceAlertMapper((this.provider as NotificationMappersProvider).get() as NotificationMappers)
            }
            else -> {
                // The provider must be an EvmDataGateway whose own provider is a Holder holding
                // the App, and a mismatch at any step throws ClassCastException.
                val application = (
                    (this.provider as EvmDataGateway).provider as Holder
                    ).value as App
                return GoogleAuthGateway(application)
            }
        }
    }
}
