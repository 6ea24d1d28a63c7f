package app.di2

import app.home.FilterCalendarFragment
import app.home.FilterCalendarPm
import dagger.MembersInjector
import javax.inject.Provider

/** Sets the calendar filter screen's model from [provider] (app.jalveno.SupplierDispatch kind 4 builds it). */
class ScreenInjector : MembersInjector<FilterCalendarFragment> {
    lateinit var provider: Provider<out FilterCalendarPm>

    override fun injectMembers(instance: FilterCalendarFragment) {
        instance.filterCalendarPm = provider.get()
    }
}
