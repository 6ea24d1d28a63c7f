package app.di

import activityfilter.activityFilterInteractor
import app.home.BalanceViewModel
import app.home.FilterCalendarFragment
import app.home.FilterCalendarPm
import io.noone.androidwallet.App

/**
 * Makes the calendar's model over the app's one filter state (the activity filter's); kept in
 * App.componentManager while the calendar lives (the fragment releases it in onDestroy).
 */
class FilterCalendarComponent private constructor(private val presenter: FilterCalendarPm) {

    fun inject(fragment: FilterCalendarFragment) {
        fragment.filterCalendarPm = presenter
    }

    companion object {
        fun create(fragment: FilterCalendarFragment): FilterCalendarComponent {
            val root = App.appComponent
            return FilterCalendarComponent(BalanceViewModel(root.resourcesRepository, root.activityFilterInteractor()))
        }
    }
}
