package app.di4

import javax.inject.Provider

/**
 * A graph's provider that hands on what its delegate provides (app.di12.ProviderSwitch reads the notification
 * settings' view model through it); [kind] is the Dagger variant index it was made with.
 */
class GsonDaoProvider(val delegate: Provider<*>, val kind: Int) : Provider<Any> {
    override fun get(): Any = delegate.get()!!
}
