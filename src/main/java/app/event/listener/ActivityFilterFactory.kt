/*
 * Builds a new ResourceFilterParameterPresenter on each get from an interactor, a resources
 * repository and a parameter mapper, drawing each from its provider at call time.
 */
package app.event.listener

import app.domain.interactors.PriceAlertState
import app.di.MetaModule
import app.inject.Factory
import app.provider.Provider
import app.resources.ResourcesRepository
import filter.parameter.ResourceFilterParameterPresenter
import filter2.ParameterModelMapper

class ActivityFilterFactory(
    val module: MetaModule,
    val activityFilterInteractorProvider: Provider<PriceAlertState>,
    val filterParameterModelMapperProvider: javax.inject.Provider<*>,
    val resourcesRepositoryProvider: Provider<ResourcesRepository>
) : Factory<Any> {

    override fun get(): Any {
        val activityFilterInteractor = activityFilterInteractorProvider.get()
        // This provider is untyped, so its value is cast, and any other type fails here with
        // ClassCastException.
        val filterParameterModelMapper = filterParameterModelMapperProvider.get() as ParameterModelMapper
        val resourcesRepository = resourcesRepositoryProvider.get()
        return ResourceFilterParameterPresenter(
            activityFilterInteractor,
            resourcesRepository,
            filterParameterModelMapper
        )
    }

}
