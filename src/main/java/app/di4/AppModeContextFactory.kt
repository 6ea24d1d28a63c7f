package app.di4

import android.content.Context
import app.buy.Holder
import dagger.internal.Factory

/**
 * The application module's context factory under the name app.di4.PrefsWcFactory gives it (kind 0 opens the "app_mode"
 * preferences with the context it gives): the application's context from [holder], the root's app.buy.Holder of the App,
 * as ContextProvider kind 0 gives it.
 */
class AppModeContextFactory(@JvmField val holder: Any) : Factory<Context> {
    override fun get(): Context = contextOf(holder as Holder)

    companion object {
        @JvmStatic
        fun contextOf(holder: Holder): Context = ContextProvider.provideContext(holder)
    }
}
