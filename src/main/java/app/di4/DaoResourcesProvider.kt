package app.di4

import app.ui.send2.ValidationErrorMapper
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/**
 * The XRP send form's words for the problems its check finds (wallet.asset.WalletAssetFactory casts it),
 * over the app's resources.
 */
class DaoResourcesProvider(private val resources: Provider<ResourcesRepository>) : Factory<Any> {
    override fun get(): Any = ValidationErrorMapper(resources.get())
}
