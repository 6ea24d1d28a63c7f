package app.di4

import app.buy.Holder
import dagger.internal.Factory

/**
 * The application's provider under the name app.di4.PrefsWcFactory gives it (its default kind reads the App from
 * [provider], the root's app.buy.Holder of the application, and builds the Google sign-in gateway over it).
 */
class EvmDataGateway(@JvmField val provider: Any) : Factory<Any> {
    override fun get(): Any = (provider as Holder).value
}
