package time

import dagger.internal.Factory

/** The Dagger factory of the clock (app.wallet3.AppStateProvider's clockSource): the device clock. */
class ServiceProviderFactory : Factory<TimeProvider> {
    override fun get(): TimeProvider = DeviceTimeProvider
}

/** The clock AppStateProvider hands; nothing reads it. */
object DeviceTimeProvider : TimeProvider
