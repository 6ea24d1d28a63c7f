package lanrifen.di

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.asset4.Asset
import app.di2.LanriFenMembersInjector
import common.Optional
import dagger.internal.InstanceFactory
import io.noone.androidwallet.App
import javax.inject.Provider
import lanrifen.LanriFenDialog
import lanrifen.LanriFenPresenter
import quotes.QuoteEntityMapper
import send.SendDependencyProvider

/**
 * The asset notice dialog's component: its presenter is built by the first commit's binding for it,
 * send.SendDependencyProvider kind 1, for the asset passed in the dialog's arguments under "asset"
 * (none: an empty asset, so the dialog closes) with the app's resources.
 */
class LanriFenComponent private constructor(private val injector: MembersInjector) {

    fun inject(dialog: LanriFenDialog) = injector.injectMembers(dialog)

    companion object {
        fun create(dialog: LanriFenDialog): LanriFenComponent {
            val args: Bundle? = dialog.arguments
            val asset = Optional(args?.let { BundleCompat.getParcelable(it, "asset", Asset::class.java) })
            val presenter = SendDependencyProvider(QuoteEntityMapper(), InstanceFactory.create(asset) as InstanceFactory<*>, App.appComponent.resourcesRepositoryProvider)
            return LanriFenComponent(LanriFenMembersInjector().apply {
                valueProvider = Provider { presenter.get() as LanriFenPresenter }
            })
        }
    }
}
