package app.factories

import app.presentation.OfflineStatusMapper
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** Makes the offline status mapper over the app's texts. */
class OfflineStatusMapperFactory(private val resourcesRepository: Provider<ResourcesRepository>) : Factory<OfflineStatusMapper> {
    override fun get(): OfflineStatusMapper = OfflineStatusMapper(resourcesRepository.get())
}
