package app.factories

import app.assets2.AssetDetailItemsBuilder
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** Makes the price alert screen's rows builder (app.format.PriceFormatter) over the app's texts. */
class PriceFormatterFactory(private val resourcesRepository: Provider<ResourcesRepository>) : Factory<AssetDetailItemsBuilder> {
    override fun get(): AssetDetailItemsBuilder = AssetDetailItemsBuilder(resourcesRepository.get())
}
