package app.di2

import dagger.MembersInjector
import filter.parameter.FilterParameterFragment
import filter.parameter.ResourceFilterParameterPresenter
import javax.inject.Provider

/**
 * Sets the activity filter parameter screen's presenter from [stateProvider]; [viewModelProvider] gives its rows'
 * mapper (app.brarenia.LazyProvider kind 2 builds both).
 */
class ViewModelInjector : MembersInjector<FilterParameterFragment> {
    @JvmField var viewModelProvider: Provider<*>? = null
    @JvmField var stateProvider: Provider<*>? = null

    override fun injectMembers(instance: FilterParameterFragment) {
        instance.presenter = stateProvider!!.get() as ResourceFilterParameterPresenter
    }
}
