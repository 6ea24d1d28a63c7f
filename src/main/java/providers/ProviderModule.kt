package providers

import android.content.Context
import common.PermissionChecker
import dagger.internal.Factory
import javax.inject.Provider

/** The permission checker binding of the price alert editor's graph (app.rx4.ScreenStateProvider): the app context's runtime permissions. */
class ProviderModule(private val context: Provider<out Context>) : Factory<PermissionChecker> {
    override fun get(): PermissionChecker = PermissionChecker(context.get())
}
