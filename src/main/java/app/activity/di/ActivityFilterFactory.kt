/*
 * Builds a new ActivityFilterPm on each get() from an interactor pulled from one provider and a
 * mapper pulled from an untyped factory; the mapper result is cast, so that factory must return a
 * FilterActivityMapper or the cast throws.
 */
package app.activity.di

import app.di8.Factory
import inject.Provider
import activityfilter.ActivityFilterPm
import app.domain.interactors.PriceAlertState
import app.mapping.OptionalModuleUtils
import filter.FilterActivityMapper

class ActivityFilterFactory(
        val module: OptionalModuleUtils,
        val activityFilterInteractorProvider: Provider<PriceAlertState>,
        val filterActivityMapperProvider: Factory<*>
) : Factory<Any> {
    override fun get(): Any {
        val interactor = activityFilterInteractorProvider.get()
        val mapper = filterActivityMapperProvider.get() as FilterActivityMapper
        return ActivityFilterPm(interactor, mapper)
    }
}
